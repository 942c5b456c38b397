/*
 * Binds the quick-login layout, whose root is a RelativeLayout, to six typed view references. The
 * inflate overloads end in bind, which checks each id in order. It then either returns a filled
 * instance or throws a NullPointerException naming the first missing id.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class ActivityLoginQuickBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView phoneWayLogin;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView wxLoginIv;

  /**
   * Private; reached only once all six lookups in bind have succeeded.
   */
  private ActivityLoginQuickBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agreeCb,
      @NonNull ImageView closeImg, @NonNull TextView phoneWayLogin, @NonNull TextView privacyTv,
      @NonNull View topView, @NonNull ImageView wxLoginIv) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.closeImg = closeImg;
    this.phoneWayLogin = phoneWayLogin;
    this.privacyTv = privacyTv;
    this.topView = topView;
    this.wxLoginIv = wxLoginIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_login_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginQuickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With close_img missing, agree_cb passes, id stays at R.id.close_img and the exception names
    // it. The views after it are not checked.
    missingId: {
      id = R.id.agree_cb;
      CheckBox agreeCb = rootView.findViewById(id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.phone_way_login;
      TextView phoneWayLogin = rootView.findViewById(id);
      if (phoneWayLogin == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.wx_login_iv;
      ImageView wxLoginIv = rootView.findViewById(id);
      if (wxLoginIv == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException after all
      // six lookups have passed.
      return new ActivityLoginQuickBinding((RelativeLayout) rootView, agreeCb, closeImg,
          phoneWayLogin, privacyTv, topView, wxLoginIv);
    }
    // Maps the failed id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
