/*
 * Gives typed access to the five child views of the hole_textview layout: two image views, a
 * label, a sub label and a plain View. inflate creates the tree and delegates to bind, which looks
 * up each child by id in a fixed order and stops at the first one not found. The resulting object
 * keeps the RelativeLayout root and its children for the life of that tree.
 */
package com.lh.compat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.R;

public final class HoleTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconTag;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubLabel;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  private HoleTextviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconTag,
      @NonNull ImageView imgNext, @NonNull TextView tvLabel, @NonNull TextView tvSubLabel,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.iconTag = iconTag;
    this.imgNext = imgNext;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent without being attached, so the root gets layout params
    // based on parent. Asking to attach while parent is null makes addView throw.
    View root = inflater.inflate(R.layout.hole_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoleTextviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the missing child. For
    // example, with iconTag and imgNext present but tvLabel absent, the exception names tvLabel.
    missingId: {
      id = R.id.iconTag;
      ImageView iconTag = rootView.findViewById(id);
      if (iconTag == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubLabel;
      TextView tvSubLabel = rootView.findViewById(id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a RelativeLayout or this cast
      // throws.
      return new HoleTextviewBinding((RelativeLayout) rootView, iconTag, imgNext, tvLabel,
          tvSubLabel, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
