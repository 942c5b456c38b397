/*
 * Gives typed access to the views of the activity_add_schedule layout: a ConstraintLayout root
 * holding a CommonToolBar, a ScheduleAddTabLayout and a ViewPager. Both inflate overloads end in
 * bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * each child by id in a fixed order. It builds the binding only if every child is found; otherwise
 * it throws a NullPointerException that names the first id it could not find.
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

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;
import com.dormeza.android.countdown.view.ScheduleAddTabLayout;

public final class ActivityAddScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final ScheduleAddTabLayout scheduleTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAddScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull ScheduleAddTabLayout scheduleTabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.scheduleTabLayout = scheduleTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so bind
    // always gets the layout's own root and not the parent. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.schedule_tab_layout;
      ScheduleAddTabLayout scheduleTabLayout = rootView.findViewById(id);
      if (scheduleTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityAddScheduleBinding((ConstraintLayout) rootView, actionBar,
          scheduleTabLayout, viewPager);
    }
    // Only reached through a break, so id still holds the lookup that failed; getResourceName
    // turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
