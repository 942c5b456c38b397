/*
 * Wraps the item_choice_pop layout, a FrameLayout root that contains one RecyclerView with id
 * xrcv. inflate creates the tree and hands it to bind. bind finds the RecyclerView and returns the
 * binding, or throws NullPointerException naming the id when the view is absent.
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

public final class ItemChoicePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView xrcv;

  private ItemChoicePopBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView xrcv) {
    this.rootView = rootView;
    this.xrcv = xrcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoicePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, addView below attaches the
    // root, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choice_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoicePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xrcv;
      RecyclerView xrcv = rootView.findViewById(id);
      if (xrcv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new ItemChoicePopBinding((FrameLayout) rootView, xrcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
