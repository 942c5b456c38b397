/*
 * Gives typed access to the normal_item_choice_pop layout: a FrameLayout root that contains one
 * RecyclerView, xrcv. The inflate overloads and bind follow the same path as the other bindings.
 * Inflation is never attached directly, the root is optionally added to a parent, and bind looks
 * up xrcv or throws a NullPointerException naming its id.
 */
package com.lh.compat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.R;

public final class NormalItemChoicePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView xrcv;

  private NormalItemChoicePopBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView xrcv) {
    this.rootView = rootView;
    this.xrcv = xrcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalItemChoicePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalItemChoicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses this library's own R, so the layout and ids come from the com.lh.compat
    // resources.
    View root = inflater.inflate(R.layout.normal_item_choice_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalItemChoicePopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, the error path can only ever report xrcv.
    missingId: {
      id = R.id.xrcv;
      RecyclerView xrcv = rootView.findViewById(id);
      if (xrcv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new NormalItemChoicePopBinding((FrameLayout) rootView, xrcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
