/*
 * Binds the remind_empty_view layout, holding its root LinearLayout and the single TextView at
 * add_schedule_tv. Inflating and binding an existing view both go through bind. bind fails with a
 * NullPointerException carrying the resource name if add_schedule_tv is absent.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class RemindEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addScheduleTv;

  private RemindEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addScheduleTv) {
    this.rootView = rootView;
    this.addScheduleTv = addScheduleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done separately, so the inflated root, not
    // parent, reaches bind. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.remind_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.add_schedule_tv;
      // The lookup covers rootView and its descendants. A view at that id whose class is not
      // TextView throws ClassCastException instead of raising the missing-id error.
      TextView addScheduleTv = rootView.findViewById(id);
      if (addScheduleTv == null) {
        break missingId;
      }

      return new RemindEmptyViewBinding((LinearLayout) rootView, addScheduleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
