/*
 * Binds the remind_sub_item layout, whose root is itself a RemindSubItem, so the binding has no
 * child lookups and no missing-id path. Both inflate overloads end in bind, which only null-checks
 * and casts the given view.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.RemindSubItem;

public final class RemindSubItemBinding implements ViewBinding {
  @NonNull
  private final RemindSubItem rootView;

  /**
   * This field refers to the same object as rootView, since bind passes one cast view for both.
   */
  @NonNull
  public final RemindSubItem remindSubView;

  private RemindSubItemBinding(@NonNull RemindSubItem rootView,
      @NonNull RemindSubItem remindSubView) {
    this.rootView = rootView;
    this.remindSubView = remindSubView;
  }

  @Override
  @NonNull
  public RemindSubItem getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remind_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindSubItemBinding bind(@NonNull View rootView) {
    // A null view is rejected explicitly with the message rootView. A non-null view of another
    // class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RemindSubItem remindSubView = (RemindSubItem) rootView;

    return new RemindSubItemBinding((RemindSubItem) rootView, remindSubView);
  }
}
