/*
 * Exposes the root RelativeLayout of the layout_share_type_two resource together with eight
 * TextViews and two ImageViews found inside it by ID. The inflate overloads funnel into bind,
 * which is also the entry point for a view that has already been inflated. bind checks the ten IDs
 * one at a time and returns a binding only when all are present. Otherwise it throws, naming the
 * first missing ID.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class LayoutShareTypeTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bubanTv;

  @NonNull
  public final TextView countDownNumTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView fangjiaTv;

  /**
   * festivalBgIv and festivalBigBgIv are two distinct ImageViews with their own IDs, and each is
   * required by bind.
   */
  @NonNull
  public final ImageView festivalBgIv;

  @NonNull
  public final ImageView festivalBigBgIv;

  @NonNull
  public final TextView festivalTv;

  @NonNull
  public final TextView lunarDateTv;

  @NonNull
  public final TextView weekDayTv;

  @NonNull
  public final TextView yearTv;

  private LayoutShareTypeTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView bubanTv,
      @NonNull TextView countDownNumTv, @NonNull TextView dateTv, @NonNull TextView fangjiaTv,
      @NonNull ImageView festivalBgIv, @NonNull ImageView festivalBigBgIv,
      @NonNull TextView festivalTv, @NonNull TextView lunarDateTv, @NonNull TextView weekDayTv,
      @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.bubanTv = bubanTv;
    this.countDownNumTv = countDownNumTv;
    this.dateTv = dateTv;
    this.fangjiaTv = fangjiaTv;
    this.festivalBgIv = festivalBgIv;
    this.festivalBigBgIv = festivalBigBgIv;
    this.festivalTv = festivalTv;
    this.lunarDateTv = lunarDateTv;
    this.weekDayTv = weekDayTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated layout root; parent, if given, only
    // supplies layout parameters, and a true attachToParent needs it to be non-null for addView.
    View root = inflater.inflate(R.layout.layout_share_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareTypeTwoBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited early by any failed lookup; because id is assigned before each search,
    // it still holds the failing ID afterwards.
    missingId: {
      id = R.id.buban_tv;
      TextView bubanTv = rootView.findViewById(id);
      if (bubanTv == null) {
        break missingId;
      }

      id = R.id.count_down_num_tv;
      TextView countDownNumTv = rootView.findViewById(id);
      if (countDownNumTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.fangjia_tv;
      TextView fangjiaTv = rootView.findViewById(id);
      if (fangjiaTv == null) {
        break missingId;
      }

      id = R.id.festival_bg_iv;
      ImageView festivalBgIv = rootView.findViewById(id);
      if (festivalBgIv == null) {
        break missingId;
      }

      id = R.id.festival_big_bg_iv;
      ImageView festivalBigBgIv = rootView.findViewById(id);
      if (festivalBigBgIv == null) {
        break missingId;
      }

      id = R.id.festival_tv;
      TextView festivalTv = rootView.findViewById(id);
      if (festivalTv == null) {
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

      id = R.id.year_tv;
      TextView yearTv = rootView.findViewById(id);
      if (yearTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a matching set of IDs under a
      // different root class still throws ClassCastException.
      return new LayoutShareTypeTwoBinding((RelativeLayout) rootView, bubanTv, countDownNumTv,
          dateTv, fangjiaTv, festivalBgIv, festivalBigBgIv, festivalTv, lunarDateTv, weekDayTv,
          yearTv);
    }
    // Reached on the first absent ID only; for example, if date_tv is missing, year_tv and the
    // later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
