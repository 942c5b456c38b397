/*
 * Wraps the views of the comm_dialog_custom_layout resource in one object, so callers reach the
 * title, content, second message, the two button texts, the spacer and the button row through
 * fields instead of repeated lookups. Both inflate overloads create the view tree and hand it to
 * bind, which finds each child by id and builds the instance. bind can also be called on a tree
 * inflated elsewhere. All fields are final and set once, so an instance stays tied to the tree it
 * was bound from.
 */
package com.lh.compat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.R;

public final class CommDialogCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView left;

  @NonNull
  public final Space line;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView secondMsg;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private CommDialogCustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView left, @NonNull Space line, @NonNull LinearLayout llButtonContainer,
      @NonNull TextView right, @NonNull TextView secondMsg, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.left = left;
    this.line = line;
    this.llButtonContainer = llButtonContainer;
    this.right = right;
    this.secondMsg = secondMsg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false still lets parent supply the root's layout params; attaching
    // is done separately by addView. When attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.comm_dialog_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so breaking out leaves id naming the
    // first view not found. Lookups run in field order: if content is present but left is absent,
    // the exception names left and the later views are never searched.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      Space line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = rootView.findViewById(id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.second_msg;
      TextView secondMsg = rootView.findViewById(id);
      if (secondMsg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; if the root is not a LinearLayout, this cast
      // throws ClassCastException.
      return new CommDialogCustomLayoutBinding((LinearLayout) rootView, content, left, line,
          llButtonContainer, right, secondMsg, title);
    }
    // getResourceName turns the numeric id into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
