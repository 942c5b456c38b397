/*
 * Binds the activity_share_today layout, exposing its toolbar and a frame container. inflate hands
 * the inflated root to bind, which finds both views or throws with the missing id's name.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityShareTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  /**
   * bind adds nothing to this frame; it is found exactly as laid out in the XML.
   */
  @NonNull
  public final FrameLayout shareContentContainer;

  private ActivityShareTodayBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull FrameLayout shareContentContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.shareContentContainer = shareContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, so the layout root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_share_today, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareTodayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // action_bar is checked first; if it is missing, share_content_container is never looked up
    // and the exception names action_bar.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.share_content_container;
      FrameLayout shareContentContainer = rootView.findViewById(id);
      if (shareContentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityShareTodayBinding((LinearLayout) rootView, actionBar,
          shareContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
