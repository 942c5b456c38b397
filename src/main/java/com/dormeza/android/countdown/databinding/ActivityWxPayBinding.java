/*
 * Binds the activity_wx_pay layout, a RelativeLayout holding one required ProgressBar. The inflate
 * overloads feed bind, which confirms the bar exists before the wrapper is built. Callers then
 * reach it through pbPay.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class ActivityWxPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPay;

  private ActivityWxPayBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbPay) {
    this.rootView = rootView;
    this.pbPay = pbPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The optional addView below does that, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wx_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be pb_pay if the block is left early, so the error
      // always names that view.
      id = R.id.pb_pay;
      ProgressBar pbPay = rootView.findViewById(id);
      if (pbPay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException before any
      // binding is returned.
      return new ActivityWxPayBinding((RelativeLayout) rootView, pbPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
