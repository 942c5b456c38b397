/*
 * Gives typed access to the root LinearLayout of the lunar_pickerview_layout resource and to
 * eleven views inside it: six WheelViews, a SwitchOfLunar, three TextViews and a nested
 * LinearLayout. The inflate overloads delegate to bind, and bind can also be called on a view that
 * is already inflated. bind looks up each ID in the order of the constructor parameters and gives
 * up at the first absent one. A returned binding therefore has every field non-null.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.SwitchOfLunar;

public final class LunarPickerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchOfLunar calTypeSwitch;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TextView selectedTimeTv;

  /**
   * timepicker is a LinearLayout found by ID, held apart from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  private LunarPickerviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchOfLunar calTypeSwitch, @NonNull TextView cancelTv, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull TextView okTv, @NonNull WheelView second, @NonNull TextView selectedTimeTv,
      @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.calTypeSwitch = calTypeSwitch;
    this.cancelTv = cancelTv;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.okTv = okTv;
    this.second = second;
    this.selectedTimeTv = selectedTimeTv;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LunarPickerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LunarPickerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated root rather than parent because attachToRoot is false; a true
    // attachToParent then attaches it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lunar_pickerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LunarPickerviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor parameters, so if both day and year were absent
    // the exception would report day, the earlier one.
    missingId: {
      id = R.id.cal_type_switch;
      SwitchOfLunar calTypeSwitch = rootView.findViewById(id);
      if (calTypeSwitch == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.selected_time_tv;
      TextView selectedTimeTv = rootView.findViewById(id);
      if (selectedTimeTv == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; only after all eleven lookups
      // succeed is the binding built.
      return new LunarPickerviewLayoutBinding((LinearLayout) rootView, calTypeSwitch, cancelTv,
          day, hour, min, month, okTv, second, selectedTimeTv, timepicker, year);
    }
    // getResourceName converts the last ID stored in id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
