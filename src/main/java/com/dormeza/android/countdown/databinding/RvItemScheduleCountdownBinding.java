/*
 * Binds the rv_item_schedule_countdown layout, a ConstraintLayout with three TextViews and no
 * image. inflate loads the layout detached and passes its root to bind. bind resolves each
 * TextView by id in field order. If all three are found it returns a holder; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class RvItemScheduleCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView solarDataTv;

  @NonNull
  public final TextView timeLeftTv;

  @NonNull
  public final TextView titleTv;

  private RvItemScheduleCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView solarDataTv, @NonNull TextView timeLeftTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.solarDataTv = solarDataTv;
    this.timeLeftTv = timeLeftTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemScheduleCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemScheduleCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than the parent, and bind
    // needs that row. When attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.rv_item_schedule_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemScheduleCountdownBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is left holding
    // the id that returned null.
    missingId: {
      id = R.id.solar_data_tv;
      TextView solarDataTv = rootView.findViewById(id);
      if (solarDataTv == null) {
        break missingId;
      }

      id = R.id.time_left_tv;
      TextView timeLeftTv = rootView.findViewById(id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with another root type throws
      // ClassCastException here.
      return new RvItemScheduleCountdownBinding((ConstraintLayout) rootView, solarDataTv,
          timeLeftTv, titleTv);
    }
    // For example, if time_left_tv is absent, id holds that id and the message ends in
    // id/time_left_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
