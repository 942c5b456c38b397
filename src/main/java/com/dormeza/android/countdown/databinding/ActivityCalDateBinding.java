/*
 * Gives typed access to the activity_cal_date layout: a ConstraintLayout root with a
 * CommonToolBar, a SlidingTabLayout from the FlycoTabLayout library, and a ViewPager. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the given parent, and
 * then hand the root to bind. bind checks the three ids in turn and builds the binding only when
 * all are present.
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

public final class ActivityCalDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCalDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cal_date, parent, false);
    // When attachToParent is true the caller must supply a parent; the root is added as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is action_bar, tab_layout, then view_pager; the first one that is missing
    // decides which name the exception reports.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, matching the field type that getRoot returns.
      return new ActivityCalDateBinding((ConstraintLayout) rootView, actionBar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
