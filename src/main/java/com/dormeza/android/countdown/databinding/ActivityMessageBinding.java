/*
 * Maps the activity_message layout, whose root is a ConstraintLayout, onto five typed view fields,
 * including a RecyclerView and a MultipleStatusView. Inflation goes through inflate, which defers
 * to bind. bind checks each required ID in turn and constructs the binding only when all are
 * present. It throws a NullPointerException naming the first missing resource otherwise.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.MultipleStatusView;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final View topView;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull RecyclerView messageRv,
      @NonNull MultipleStatusView multipleStatusView, @NonNull LinearLayout toolBar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.messageRv = messageRv;
    this.multipleStatusView = multipleStatusView;
    this.toolBar = toolBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. addView below does it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // A failed lookup leaves id at that lookup's value and jumps past the return. findViewById
    // searches rootView and its descendants, so these views can be nested at any depth.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.message_rv;
      RecyclerView messageRv = rootView.findViewById(id);
      if (messageRv == null) {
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

      // Casting to ConstraintLayout requires the root of the bound view to be that type; otherwise
      // it throws ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, actionBar, messageRv,
          multipleStatusView, toolBar, topView);
    }
    // Turns the numeric ID into its resource name, e.g. package:id/message_rv, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
