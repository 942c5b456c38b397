/*
 * Binds the layout_loading_dialog layout: a ConstraintLayout root with a text view, a
 * CircleProgressView and a ProgressBar. inflate creates the tree and passes it to bind. bind
 * resolves the three children by id in that order and returns a binding holding them, or throws
 * NullPointerException naming the first id not found.
 */
package com.lh.compat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.CircleProgressView;
import com.lh.compat.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingText;

  /**
   * Typed as CircleProgressView; if the view with id progress is of another class, bind throws
   * ClassCastException when it assigns that view.
   */
  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final ProgressBar progressIndeterminateTint;

  private LayoutLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingText, @NonNull CircleProgressView progress,
      @NonNull ProgressBar progressIndeterminateTint) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.progress = progress;
    this.progressIndeterminateTint = progressIndeterminateTint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the separate addView attach needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id at the failing lookup. With loadingText found but progress absent, the
    // message names progress and progressIndeterminateTint is never looked up.
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressIndeterminateTint;
      ProgressBar progressIndeterminateTint = rootView.findViewById(id);
      if (progressIndeterminateTint == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutLoadingDialogBinding((ConstraintLayout) rootView, loadingText, progress,
          progressIndeterminateTint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
