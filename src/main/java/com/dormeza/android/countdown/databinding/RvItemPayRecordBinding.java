/*
 * Binds the rv_item_pay_record layout. inflate loads the layout detached and passes its root to
 * bind. bind resolves nine children by id (eight TextViews and one LinearLayout) and stores them,
 * with the ConstraintLayout root, in one holder. The lookups form a single chain: the first absent
 * id aborts the rest and surfaces as a NullPointerException naming that id. No holder is built
 * unless all nine are found.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class RvItemPayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualPayAmountTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView cancelOrderTv;

  /**
   * The only bound child typed as a container. Its own children are not bound by this class, so
   * reaching them needs a lookup on this layout.
   */
  @NonNull
  public final LinearLayout continuePayingLayout;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView payOrderTv;

  @NonNull
  public final TextView recordStatusTv;

  @NonNull
  public final TextView recordTitleTv;

  @NonNull
  public final TextView timeTv;

  private RvItemPayRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualPayAmountTv, @NonNull TextView amountTv,
      @NonNull TextView cancelOrderTv, @NonNull LinearLayout continuePayingLayout,
      @NonNull TextView orderNumberTv, @NonNull TextView payOrderTv,
      @NonNull TextView recordStatusTv, @NonNull TextView recordTitleTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.actualPayAmountTv = actualPayAmountTv;
    this.amountTv = amountTv;
    this.cancelOrderTv = cancelOrderTv;
    this.continuePayingLayout = continuePayingLayout;
    this.orderNumberTv = orderNumberTv;
    this.payOrderTv = payOrderTv;
    this.recordStatusTv = recordStatusTv;
    this.recordTitleTv = recordTitleTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this row's root, not the parent, so bind gets the
    // right view; parent still provides layout params. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.rv_item_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPayRecordBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order. When several views are absent, only the first one reached
    // is reported, so correcting it may expose the next on a later run.
    missingId: {
      id = R.id.actual_pay_amount_tv;
      TextView actualPayAmountTv = rootView.findViewById(id);
      if (actualPayAmountTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.cancel_order_tv;
      TextView cancelOrderTv = rootView.findViewById(id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.continue_paying_layout;
      // findViewById is generic, so this assignment throws ClassCastException if the view carrying
      // this id is not a LinearLayout.
      LinearLayout continuePayingLayout = rootView.findViewById(id);
      if (continuePayingLayout == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumberTv = rootView.findViewById(id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.pay_order_tv;
      TextView payOrderTv = rootView.findViewById(id);
      if (payOrderTv == null) {
        break missingId;
      }

      id = R.id.record_status_tv;
      TextView recordStatusTv = rootView.findViewById(id);
      if (recordStatusTv == null) {
        break missingId;
      }

      id = R.id.record_title_tv;
      TextView recordTitleTv = rootView.findViewById(id);
      if (recordTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after every lookup has passed.
      return new RvItemPayRecordBinding((ConstraintLayout) rootView, actualPayAmountTv, amountTv,
          cancelOrderTv, continuePayingLayout, orderNumberTv, payOrderTv, recordStatusTv,
          recordTitleTv, timeTv);
    }
    // id still holds the failing lookup. For example, a missing time_tv yields a message ending in
    // id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
