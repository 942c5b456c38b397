/*
 * Provides typed references to nine TextViews inside the root ConstraintLayout of the
 * layout_share_type_one resource. Instances come only from bind, reached either directly with an
 * already inflated view or through the inflate overloads. bind searches the root and its
 * descendants for each required ID and stops at the first one it cannot find. It then throws with
 * that ID's resource name, so a returned binding never holds a null view.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class LayoutShareTypeOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bubanTv;

  /**
   * countDownNumBlackTv and countDownNumTv are separate required views with separate IDs; both
   * must exist for bind to succeed.
   */
  @NonNull
  public final TextView countDownNumBlackTv;

  @NonNull
  public final TextView countDownNumTv;

  @NonNull
  public final TextView dataTitleBlackTv;

  @NonNull
  public final TextView dataTitleTv;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final TextView fangjiaTv;

  @NonNull
  public final TextView lunarDateTv;

  @NonNull
  public final TextView weekDayTv;

  private LayoutShareTypeOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bubanTv,
      @NonNull TextView countDownNumBlackTv, @NonNull TextView countDownNumTv,
      @NonNull TextView dataTitleBlackTv, @NonNull TextView dataTitleTv, @NonNull TextView dataTv,
      @NonNull TextView fangjiaTv, @NonNull TextView lunarDateTv, @NonNull TextView weekDayTv) {
    this.rootView = rootView;
    this.bubanTv = bubanTv;
    this.countDownNumBlackTv = countDownNumBlackTv;
    this.countDownNumTv = countDownNumTv;
    this.dataTitleBlackTv = dataTitleBlackTv;
    this.dataTitleTv = dataTitleTv;
    this.dataTv = dataTv;
    this.fangjiaTv = fangjiaTv;
    this.lunarDateTv = lunarDateTv;
    this.weekDayTv = weekDayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the inflated root, not parent, because attachToRoot is false;
    // parent only contributes layout parameters, and attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareTypeOneBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. Any break therefore carries the ID that was just
    // tried out of the block, and the error path reports exactly that view.
    missingId: {
      id = R.id.buban_tv;
      TextView bubanTv = rootView.findViewById(id);
      if (bubanTv == null) {
        break missingId;
      }

      id = R.id.count_down_num_black_tv;
      TextView countDownNumBlackTv = rootView.findViewById(id);
      if (countDownNumBlackTv == null) {
        break missingId;
      }

      id = R.id.count_down_num_tv;
      TextView countDownNumTv = rootView.findViewById(id);
      if (countDownNumTv == null) {
        break missingId;
      }

      id = R.id.data_title_black_tv;
      TextView dataTitleBlackTv = rootView.findViewById(id);
      if (dataTitleBlackTv == null) {
        break missingId;
      }

      id = R.id.data_title_tv;
      TextView dataTitleTv = rootView.findViewById(id);
      if (dataTitleTv == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = rootView.findViewById(id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.fangjia_tv;
      TextView fangjiaTv = rootView.findViewById(id);
      if (fangjiaTv == null) {
        break missingId;
      }

      id = R.id.lunar_date_tv;
      TextView lunarDateTv = rootView.findViewById(id);
      if (lunarDateTv == null) {
        break missingId;
      }

      id = R.id.week_day_tv;
      TextView weekDayTv = rootView.findViewById(id);
      if (weekDayTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; passing bind a view of another class
      // throws ClassCastException even when all nine IDs are found.
      return new LayoutShareTypeOneBinding((ConstraintLayout) rootView, bubanTv,
          countDownNumBlackTv, countDownNumTv, dataTitleBlackTv, dataTitleTv, dataTv, fangjiaTv,
          lunarDateTv, weekDayTv);
    }
    // getResourceName converts the numeric ID into its resource name, so the exception message
    // names the view by its layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
