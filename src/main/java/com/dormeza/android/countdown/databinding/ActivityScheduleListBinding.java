/*
 * Wraps the activity_schedule_list layout in an object whose fields hold its toolbar, pager and
 * tab strip. Both inflate overloads end in bind, which finds each required view under the root and
 * either builds the binding or throws naming the first id it did not find.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityScheduleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final ViewPager scheduleViewPager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private ActivityScheduleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull ViewPager scheduleViewPager,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.scheduleViewPager = scheduleViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // done separately so the view handed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_schedule_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id and skips the rest: if
    // schedule_view_pager is missing, tab_layout is never searched and the message names
    // schedule_view_pager.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.schedule_view_pager;
      ViewPager scheduleViewPager = rootView.findViewById(id);
      if (scheduleViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityScheduleListBinding((ConstraintLayout) rootView, actionBar,
          scheduleViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
