/*
 * Binds the rv_item_history layout to typed fields. inflate loads the layout without attaching it
 * and hands its root to bind. bind looks up four child views by id and builds one holder, or
 * throws a NullPointerException naming the first id it could not find. Every field is final and
 * set once, so a holder always reflects the views found at bind time.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class RvItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View historyCircleView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  private RvItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View historyCircleView, @NonNull TextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.historyCircleView = historyCircleView;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than the parent, and bind
    // needs that root; the parent still supplies layout params. With attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.rv_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHistoryBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when a lookup fails the break leaves it naming the missing
    // view for the message below.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.history_circle_view;
      View historyCircleView = rootView.findViewById(id);
      if (historyCircleView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RvItemHistoryBinding((ConstraintLayout) rootView, bottomLine, historyCircleView,
          titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
