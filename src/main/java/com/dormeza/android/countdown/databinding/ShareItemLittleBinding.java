/*
 * Binds the share_item_little layout in the same shape as the full-size share item: the
 * LinearLayout root doubles as shareItem, and share_img and share_label are required children.
 * Every inflate path leads to bind, which checks the image and then the label, throwing with the
 * first missing ID's name.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class ShareItemLittleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout shareItem;

  @NonNull
  public final TextView shareLabel;

  private ShareItemLittleBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareImg,
      @NonNull LinearLayout shareItem, @NonNull TextView shareLabel) {
    this.rootView = rootView;
    this.shareImg = shareImg;
    this.shareItem = shareItem;
    this.shareLabel = shareLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemLittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates share_item_little against the parent's layout params and only adds it to the parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.share_item_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemLittleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is required first; if it is absent, binding stops before the root is treated as
      // shareItem.
      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      // The root layout itself is the share item.
      LinearLayout shareItem = (LinearLayout) rootView;

      // Only the two children are checked, because the shareItem value is the root itself and
      // cannot be null here.
      id = R.id.share_label;
      TextView shareLabel = rootView.findViewById(id);
      if (shareLabel == null) {
        break missingId;
      }

      // Because shareItem and the root are the same view, click or visibility changes on either
      // affect the whole item.
      return new ShareItemLittleBinding((LinearLayout) rootView, shareImg, shareItem, shareLabel);
    }
    // id can only be share_img or share_label here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
