/*
 * Binds the layout_add_schedule layout, a ConstraintLayout root with two plain Views, two
 * LinearLayouts and two TextViews. inflate builds the tree and calls bind. bind looks up the six
 * ids in a fixed order and constructs the binding only when all are present. The stored references
 * are final and belong to that single tree.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class LayoutAddScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class in the layout with this id satisfies bind.
   */
  @NonNull
  public final View bgDatView;

  @NonNull
  public final View bgMatterView;

  @NonNull
  public final LinearLayout dayTipLayout;

  @NonNull
  public final TextView dayTipTv;

  @NonNull
  public final LinearLayout matterTipLayout;

  @NonNull
  public final TextView matterTipTv;

  /**
   * Reachable only from bind, which has already null-checked each of the six children. The
   * constructor just stores them.
   */
  private LayoutAddScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDatView,
      @NonNull View bgMatterView, @NonNull LinearLayout dayTipLayout, @NonNull TextView dayTipTv,
      @NonNull LinearLayout matterTipLayout, @NonNull TextView matterTipTv) {
    this.rootView = rootView;
    this.bgDatView = bgDatView;
    this.bgMatterView = bgMatterView;
    this.dayTipLayout = dayTipLayout;
    this.dayTipTv = dayTipTv;
    this.matterTipLayout = matterTipLayout;
    this.matterTipTv = matterTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attachment is left to the addView call
    // below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddScheduleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups pair each LinearLayout with a TextView after the two plain views. If day_tip_tv and
    // matter_tip_tv are both missing, only day_tip_tv is reported.
    missingId: {
      id = R.id.bg_dat_view;
      View bgDatView = rootView.findViewById(id);
      if (bgDatView == null) {
        break missingId;
      }

      id = R.id.bg_matter_view;
      View bgMatterView = rootView.findViewById(id);
      if (bgMatterView == null) {
        break missingId;
      }

      id = R.id.day_tip_layout;
      LinearLayout dayTipLayout = rootView.findViewById(id);
      if (dayTipLayout == null) {
        break missingId;
      }

      id = R.id.day_tip_tv;
      TextView dayTipTv = rootView.findViewById(id);
      if (dayTipTv == null) {
        break missingId;
      }

      id = R.id.matter_tip_layout;
      LinearLayout matterTipLayout = rootView.findViewById(id);
      if (matterTipLayout == null) {
        break missingId;
      }

      id = R.id.matter_tip_tv;
      TextView matterTipTv = rootView.findViewById(id);
      if (matterTipTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed. A root of another class
      // throws ClassCastException here.
      return new LayoutAddScheduleBinding((ConstraintLayout) rootView, bgDatView, bgMatterView,
          dayTipLayout, dayTipTv, matterTipLayout, matterTipTv);
    }
    // id still holds the first failing value. getResourceName turns it into a package:type/entry
    // name such as id/day_tip_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
