/*
 * Binds the home_tab_layout layout, a ConstraintLayout root holding three HomeTabItem children.
 * inflate produces the tree and passes it to bind. bind resolves the three ids in a fixed order
 * and fails fast on the first one missing. The fields are final public references into that one
 * tree.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.HomeTabItem;

public final class HomeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as HomeTabItem, so the layout element with this id must be that class. Otherwise bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final HomeTabItem almanacBtn;

  @NonNull
  public final HomeTabItem countDownBtn;

  @NonNull
  public final HomeTabItem remindBtn;

  private HomeTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HomeTabItem almanacBtn,
      @NonNull HomeTabItem countDownBtn, @NonNull HomeTabItem remindBtn) {
    this.rootView = rootView;
    this.almanacBtn = almanacBtn;
    this.countDownBtn = countDownBtn;
    this.remindBtn = remindBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so layout params are computed but the view is
    // not added. The manual addView below attaches it when asked.
    View root = inflater.inflate(R.layout.home_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order here is almanac_btn, count_down_btn, remind_btn. A layout missing the last two reports
    // only count_down_btn.
    missingId: {
      id = R.id.almanac_btn;
      HomeTabItem almanacBtn = rootView.findViewById(id);
      if (almanacBtn == null) {
        break missingId;
      }

      id = R.id.count_down_btn;
      HomeTabItem countDownBtn = rootView.findViewById(id);
      if (countDownBtn == null) {
        break missingId;
      }

      id = R.id.remind_btn;
      HomeTabItem remindBtn = rootView.findViewById(id);
      if (remindBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found. Any other
      // root class throws ClassCastException here.
      return new HomeTabLayoutBinding((ConstraintLayout) rootView, almanacBtn, countDownBtn,
          remindBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
