/*
 * Binds the remind_sub_detail_item layout to typed fields for its root LinearLayout and five child
 * views. These are a StrikeTextView at content_tv, TextViews at finish_tv, time_tv and type_tv,
 * and a plain View at left_color_view. Both inflate overloads delegate to bind, which checks the
 * ids in a fixed order and returns only when all five exist.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.StrikeTextView;

public final class RemindSubDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StrikeTextView contentTv;

  @NonNull
  public final TextView finishTv;

  /**
   * This field is typed as plain View, so any view class at left_color_view is accepted.
   */
  @NonNull
  public final View leftColorView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  /**
   * The constructor is private and performs no checks. The argument order at the call in bind must
   * match the parameter order. Three parameters share the type TextView, so swapping them would
   * compile and silently bind the wrong views.
   */
  private RemindSubDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull StrikeTextView contentTv, @NonNull TextView finishTv,
      @NonNull View leftColorView, @NonNull TextView timeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.finishTv = finishTv;
    this.leftColorView = leftColorView;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindSubDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindSubDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remind_sub_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindSubDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_tv;
      // content_tv must be a StrikeTextView or a subclass. A plain TextView at that id throws
      // ClassCastException rather than being reported as missing.
      StrikeTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = rootView.findViewById(id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.left_color_view;
      View leftColorView = rootView.findViewById(id);
      if (leftColorView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      return new RemindSubDetailItemBinding((LinearLayout) rootView, contentTv, finishTv,
          leftColorView, timeTv, typeTv);
    }
    // When both finish_tv and type_tv are absent, the message names finish_tv, because its lookup
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
