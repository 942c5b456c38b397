/*
 * Binds the item_kind_choice_pop layout, whose CardView root contains one RecyclerView with id
 * xrcv. Both inflate overloads end in bind. bind finds that RecyclerView and keeps it with the
 * root, or throws NullPointerException with the id's resource name when the lookup returns null.
 */
package com.lh.compat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.R;

public final class ItemKindChoicePopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView xrcv;

  private ItemKindChoicePopBinding(@NonNull CardView rootView, @NonNull RecyclerView xrcv) {
    this.rootView = rootView;
    this.xrcv = xrcv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKindChoicePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKindChoicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so parent only shapes the root's layout params.
    // Attaching, when requested, is done by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_kind_choice_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKindChoicePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xrcv;
      RecyclerView xrcv = rootView.findViewById(id);
      if (xrcv == null) {
        break missingId;
      }

      // Requires a CardView root; a root of any other type throws ClassCastException.
      return new ItemKindChoicePopBinding((CardView) rootView, xrcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
