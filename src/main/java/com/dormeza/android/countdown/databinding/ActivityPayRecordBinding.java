/*
 * Provides typed access to the views of the activity_pay_record layout, whose root is a
 * LinearLayout. These are a toolbar, a MultipleStatusView, a RecyclerView, a SwipeRefreshLayout
 * and two more views. inflate inflates the layout detached, adds it to a parent only on request,
 * and hands it to bind. bind resolves six IDs in a fixed order and builds the binding only if all
 * are found. If any is missing, it throws a NullPointerException carrying the first missing ID's
 * resource name.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.MultipleStatusView;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityPayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final View topView;

  /**
   * Only bind calls this, with six views it has already checked, so every field is non-null for
   * the life of the instance.
   */
  private ActivityPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout toolBar, @NonNull View topView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout params come only from the layout's own root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. attachToParent is honoured by the explicit
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRecordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Unlike most IDs in these layouts, recyclerView and swipeRefreshLayout are camel-case
    // resource names. Each lookup sets id first so the failure path can name it.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // findViewById returns the first matching view in rootView's tree. If this ID is reused, the
      // first match wins.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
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

      // The root cast to LinearLayout runs last and throws ClassCastException if the bound view
      // has another type.
      return new ActivityPayRecordBinding((LinearLayout) rootView, actionBar, multipleStatusView,
          recyclerView, swipeRefreshLayout, toolBar, topView);
    }
    // Reached only after a break. For example, a missing swipeRefreshLayout gives a message ending
    // in id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
