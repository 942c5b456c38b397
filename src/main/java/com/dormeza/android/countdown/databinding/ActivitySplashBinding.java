/*
 * Wraps the inflated activity_splash layout. inflate builds the view tree and hands its root to
 * bind, which looks up the fl_ad FrameLayout and keeps it next to the root. When fl_ad is absent,
 * bind throws a NullPointerException that names the resource. A layout without that id therefore
 * fails when it is bound, not later when flAd is first used.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

/**
 * Binding for activity_splash: the FrameLayout root and the fl_ad container the splash ad shows in.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind always receives the inflated root view.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path below.
    // id stays set there, so the message names the view that was not found.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, flAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
