/*
 * Binds the common_action_bar layout: a back button, a status-bar view, a right-hand menu button,
 * right and title texts, and the root LinearLayout. bind finds five children by ID, and the root
 * serves as both getRoot and toolbarTotalLayout. Both inflate methods route through bind, so every
 * field is checked or taken from the root before construction.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class CommonActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final View cusStatusBar;

  @NonNull
  public final ImageButton rightMenuBtn;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  /**
   * This field and rootView point to the same object, so changes made through one are seen through
   * the other.
   */
  @NonNull
  public final LinearLayout toolbarTotalLayout;

  private CommonActionBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull View cusStatusBar, @NonNull ImageButton rightMenuBtn, @NonNull TextView rightTv,
      @NonNull TextView titleTv, @NonNull LinearLayout toolbarTotalLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cusStatusBar = cusStatusBar;
    this.rightMenuBtn = rightMenuBtn;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.toolbarTotalLayout = toolbarTotalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five ID lookups run here. The sixth field needs no lookup and so can never trigger the
      // missing-view error.
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cus_status_bar;
      View cusStatusBar = rootView.findViewById(id);
      if (cusStatusBar == null) {
        break missingId;
      }

      // If right_menu_btn is absent, id holds its ID at the break, and right_tv and title_tv are
      // never searched.
      id = R.id.right_menu_btn;
      ImageButton rightMenuBtn = rootView.findViewById(id);
      if (rightMenuBtn == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself fills toolbarTotalLayout, with no findViewById call, so it reuses the same
      // LinearLayout cast as the one passed to the constructor.
      LinearLayout toolbarTotalLayout = (LinearLayout) rootView;

      return new CommonActionBarBinding((LinearLayout) rootView, backBtn, cusStatusBar,
          rightMenuBtn, rightTv, titleTv, toolbarTotalLayout);
    }
    // The resource name of the first missing child becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
