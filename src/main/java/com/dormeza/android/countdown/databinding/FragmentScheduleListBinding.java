/*
 * Binds the fragment_schedule_list layout, whose root is itself a MultipleStatusView, along with
 * the one RecyclerView inside it. With a single required child, bind uses one direct null check
 * instead of a labelled block. Both inflate overloads end in bind.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.MultipleStatusView;
import com.dormeza.android.countdown.R;

public final class FragmentScheduleListBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentScheduleListBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. It is attached manually below,
    // and only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleListBinding bind(@NonNull View rootView) {
    // The root view itself is the MultipleStatusView.
    final MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

    // The cast above happens before any lookup. A root that is not a MultipleStatusView therefore
    // fails with ClassCastException even if recyclerView is present.
    int id;
    View recyclerView;
    id = R.id.recyclerView;
    // findViewById also searches below the root, so the RecyclerView is found as a descendant of
    // the status view.
    recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and multipleStatusView end up as the same object, so getRoot and the public field
    // give the same view.
    return new FragmentScheduleListBinding((MultipleStatusView) rootView, multipleStatusView,
        (RecyclerView) recyclerView);
  }
}
