/*
 * Maps the fragment_remind layout, whose root is a FrameLayout, to three typed child views. These
 * are an add-schedule text view, a NestedScrollView and a RecyclerView. inflate builds the tree
 * and passes it to bind. bind resolves the three ids in order and throws NullPointerException
 * naming the first one it cannot find.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class FragmentRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addScheduleTv;

  @NonNull
  public final NestedScrollView emptyLayout;

  @NonNull
  public final RecyclerView remindRv;

  private FragmentRemindBinding(@NonNull FrameLayout rootView, @NonNull TextView addScheduleTv,
      @NonNull NestedScrollView emptyLayout, @NonNull RecyclerView remindRv) {
    this.rootView = rootView;
    this.addScheduleTv = addScheduleTv;
    this.emptyLayout = emptyLayout;
    this.remindRv = remindRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that
    // container without adding it. Attachment, if requested, happens just below.
    View root = inflater.inflate(R.layout.fragment_remind, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only three lookups run here. If add_schedule_tv is absent, the later two are never
    // attempted.
    missingId: {
      id = R.id.add_schedule_tv;
      TextView addScheduleTv = rootView.findViewById(id);
      if (addScheduleTv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      NestedScrollView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.remind_rv;
      RecyclerView remindRv = rootView.findViewById(id);
      if (remindRv == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all three views are found. A root of any other
      // type throws ClassCastException at this point.
      return new FragmentRemindBinding((FrameLayout) rootView, addScheduleTv, emptyLayout,
          remindRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
