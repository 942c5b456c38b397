/*
 * Binds the upload_version_dialog layout: two text-view buttons, a vertical divider view and a
 * message text on a RelativeLayout root. Either inflate method ends in bind, or an existing root
 * can be passed to bind. bind checks the four children in a fixed order and constructs the binding
 * only when all are present; otherwise it throws naming the first absent ID.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class UploadVersionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * Typed as a plain View, so the divider can be any view class in the layout without breaking
   * this binding.
   */
  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView versionMsg;

  private UploadVersionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull View lineVertical,
      @NonNull TextView versionMsg) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.lineVertical = lineVertical;
    this.versionMsg = versionMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while the attachToParent flag
    // decides whether addView attaches it.
    View root = inflater.inflate(R.layout.upload_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadVersionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnNegative, btnPositive, line_vertical, version_msg. If
    // btnPositive is missing, it is reported and the divider and message are never searched for.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = rootView.findViewById(id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.version_msg;
      TextView versionMsg = rootView.findViewById(id);
      if (versionMsg == null) {
        break missingId;
      }

      // All four children are confirmed non-null here, matching the NonNull annotations on the
      // fields.
      return new UploadVersionDialogBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          lineVertical, versionMsg);
    }
    // The full resource name makes the exception identify which of the four dialog views the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
