/*
 * Binds the lunar detail layout, rooted at a LinearLayout, to a toolbar, a container, a plain View
 * and a ViewStub. bind looks up the four ids in order and either returns an instance or throws a
 * NullPointerException naming the first missing one. Both inflate overloads end in bind.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityLunarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View topView;

  /**
   * Holds the stub itself. A ViewStub removes itself from its parent when inflated, so bind has to
   * run while the stub is still in the hierarchy. After that, this field refers to the detached
   * stub, not the inflated content.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Private; bind calls it only after all four views are found.
   */
  private ActivityLunarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull LinearLayout topLayout, @NonNull View topView,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.topLayout = topLayout;
    this.topView = topView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLunarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLunarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent separately. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lunar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLunarDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if top_layout is missing, action_bar passes, id stays at R.id.top_layout and
    // the exception names it.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLunarDetailBinding((LinearLayout) rootView, actionBar, topLayout, topView,
          viewStub);
    }
    // Turns the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
