/*
 * Binds the activity_world_festival layout so callers reach its toolbar, recycler view, status
 * view and two other children through typed fields rather than repeated lookups. Both inflate
 * overloads end in bind, which finds each child once, checks it is present and passes the set to
 * the private constructor. getRoot returns the LinearLayout at the top of the tree. An instance
 * exists only when every required child was found.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.MultipleStatusView;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityWorldFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final RecyclerView festivalRv;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final View topView;

  private ActivityWorldFestivalBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull RecyclerView festivalRv,
      @NonNull MultipleStatusView multipleStatusView, @NonNull LinearLayout toolBar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.festivalRv = festivalRv;
    this.multipleStatusView = multipleStatusView;
    this.toolBar = toolBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params here. Attaching
    // happens as a separate step just below.
    View root = inflater.inflate(R.layout.activity_world_festival, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldFestivalBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so an early exit leaves it holding the first child ID that was
    // not found, and later children are not searched.
    int id;
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.festival_rv;
      RecyclerView festivalRv = rootView.findViewById(id);
      if (festivalRv == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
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

      // The cast requires the root to be a LinearLayout. Any other view type throws
      // ClassCastException even when all children are present.
      return new ActivityWorldFestivalBinding((LinearLayout) rootView, actionBar, festivalRv,
          multipleStatusView, toolBar, topView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
