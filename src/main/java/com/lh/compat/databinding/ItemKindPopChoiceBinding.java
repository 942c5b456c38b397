/*
 * Binds the item_kind_pop_choice layout, a LinearLayout root with one TextView, nameTv. inflate
 * builds the tree from the layout resource and passes it to bind. bind locates nameTv by id and
 * returns a binding that holds it and the root, or throws when nameTv is absent.
 */
package com.lh.compat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.R;

public final class ItemKindPopChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  private ItemKindPopChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKindPopChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKindPopChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the root is not attached here; with attachToParent true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kind_pop_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKindPopChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemKindPopChoiceBinding((LinearLayout) rootView, nameTv);
    }
    // Reached only when nameTv is not found; getResourceName turns R.id.nameTv into its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
