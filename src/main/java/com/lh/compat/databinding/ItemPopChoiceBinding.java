/*
 * Binds the item_pop_choice layout, whose root is itself a TextView. The binding exposes that one
 * view both as the root and as nameTv, so bind performs no child lookups and fails only on a null
 * or wrongly typed root.
 */
package com.lh.compat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.R;

public final class ItemPopChoiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameTv;

  private ItemPopChoiceBinding(@NonNull TextView rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; when attachToParent is true, addView attaches the root and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_pop_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopChoiceBinding bind(@NonNull View rootView) {
    // A null root would pass both casts below, so this check throws NullPointerException with the
    // message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; nameTv and rootView end up as
    // the same object.
    TextView nameTv = (TextView) rootView;

    return new ItemPopChoiceBinding((TextView) rootView, nameTv);
  }
}
