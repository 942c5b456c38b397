/*
 * Binds the error_view layout, a RelativeLayout root plus one TextView child, both exposed as
 * final fields. inflate builds the tree from R.layout.error_view and passes it to bind, which
 * looks up the child by id and throws if it is absent. errorView and rootView refer to the same
 * object.
 */
package com.lh.compat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TextView errorViewTv;

  private ErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout errorView,
      @NonNull TextView errorViewTv) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.errorViewTv = errorViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens in the next step, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root of the wrong type throws ClassCastException
    // before the child is searched.
    RelativeLayout errorView = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.error_view_tv;
      TextView errorViewTv = rootView.findViewById(id);
      if (errorViewTv == null) {
        break missingId;
      }

      return new ErrorViewBinding(errorView, errorView, errorViewTv);
    }
    // Only the text view lookup can fail, so this message always names error_view_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
