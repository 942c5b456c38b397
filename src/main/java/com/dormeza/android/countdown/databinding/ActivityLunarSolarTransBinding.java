/*
 * Holds typed references to the views of the activity_lunar_solar_trans layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes the root to bind. bind
 * looks up five child views by ID and only then builds an instance through the private
 * constructor, so each public field is set once and is never null. Callers keep the instance,
 * reach views through its fields, and use getRoot for the inflated root.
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

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityLunarSolarTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final TextView lunarDataTv;

  @NonNull
  public final TextView solarDataTv;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final View topView;

  /**
   * Private, so bind is the only way to create an instance, and it passes in only views it has
   * already found.
   */
  private ActivityLunarSolarTransBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull TextView lunarDataTv,
      @NonNull TextView solarDataTv, @NonNull LinearLayout toolBar, @NonNull View topView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lunarDataTv = lunarDataTv;
    this.solarDataTv = solarDataTv;
    this.toolBar = toolBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLunarSolarTransBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLunarSolarTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching,
    // when asked for, happens in the next step, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_lunar_solar_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLunarSolarTransBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the ID that failed. If
    // a view with a matching ID has a different type, the implicit cast throws a
    // ClassCastException instead.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.lunar_data_tv;
      TextView lunarDataTv = rootView.findViewById(id);
      if (lunarDataTv == null) {
        break missingId;
      }

      id = R.id.solar_data_tv;
      TextView solarDataTv = rootView.findViewById(id);
      if (solarDataTv == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast needs the given root itself to be a LinearLayout, and it runs only after all five
      // lookups succeed.
      return new ActivityLunarSolarTransBinding((LinearLayout) rootView, actionBar, lunarDataTv,
          solarDataTv, toolBar, topView);
    }
    // getResourceName returns the full package:type/entry form, so a missing top_view gives a
    // message ending in id/top_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
