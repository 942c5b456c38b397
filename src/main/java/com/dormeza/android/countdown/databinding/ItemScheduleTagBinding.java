/*
 * Binds the item_schedule_tag layout, whose whole tree is a single TextView. That one view serves
 * as both the root and tagTv. bind does no child lookups; it only checks for null and casts.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class ItemScheduleTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagTv;

  /**
   * Both parameters receive the same object from bind, so the private root and the public tagTv
   * always refer to one view.
   */
  private ItemScheduleTagBinding(@NonNull TextView rootView, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The manual addView below runs when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTagBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView instead of failing
    // later at the cast or in the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, because there is no id lookup
    // to report a missing view instead.
    TextView tagTv = (TextView) rootView;

    return new ItemScheduleTagBinding((TextView) rootView, tagTv);
  }
}
