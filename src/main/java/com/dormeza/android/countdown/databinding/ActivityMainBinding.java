/*
 * Binds the activity_main layout, rooted in a LinearLayout, to five typed fields: a calendar, a
 * tab layout, a toolbar, a ViewPager and a week bar. inflate inflates the layout without attaching
 * it, optionally adds it to a parent, then calls bind. bind finds each view by ID in a fixed order
 * and either returns a fully populated instance or throws for the first ID it cannot find. No
 * state is shared beyond the final fields of each instance.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.necer.calendar.newcal.Miui10CalendarNew;
import com.necer.view.BackDownWeekBar;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.HomeActionBar;
import com.dormeza.android.countdown.view.HomeTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Miui10CalendarNew calendarLayout;

  @NonNull
  public final HomeTabLayout homeTabLayout;

  @NonNull
  public final HomeActionBar mainToolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final BackDownWeekBar weekBar;

  /**
   * Stores the already-found views. Fields are final and public, so they never change after bind
   * returns.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull Miui10CalendarNew calendarLayout, @NonNull HomeTabLayout homeTabLayout,
      @NonNull HomeActionBar mainToolbar, @NonNull ViewPager viewPager,
      @NonNull BackDownWeekBar weekBar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.homeTabLayout = homeTabLayout;
    this.mainToolbar = mainToolbar;
    this.viewPager = viewPager;
    this.weekBar = weekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToRoot is false still lets the inflater build layout params
    // of the parent's type. A null parent combined with attachToParent true would fail on addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups run in this order. If both view_pager and week_bar are missing, only view_pager is
    // reported, because the block exits at the first null.
    missingId: {
      id = R.id.calendar_layout;
      Miui10CalendarNew calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      HomeTabLayout homeTabLayout = rootView.findViewById(id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      HomeActionBar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.week_bar;
      BackDownWeekBar weekBar = rootView.findViewById(id);
      if (weekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when
      // every child was found.
      return new ActivityMainBinding((LinearLayout) rootView, calendarLayout, homeTabLayout,
          mainToolbar, viewPager, weekBar);
    }
    // Only reached through a break, so id is always the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
