/*
 * Gives typed access to the root ConstraintLayout of the layout_data_risk_tip resource and to one
 * ImageView and one TextView inside it. Both inflate overloads end in bind, and callers can also
 * pass an already inflated view to bind directly. bind looks up each child by ID and throws as
 * soon as one is absent, so a returned binding holds only non-null views.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class LayoutDataRiskTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView riskCloseBtn;

  @NonNull
  public final TextView toLoginTv;

  private LayoutDataRiskTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView riskCloseBtn, @NonNull TextView toLoginTv) {
    this.rootView = rootView;
    this.riskCloseBtn = riskCloseBtn;
    this.toLoginTv = toLoginTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataRiskTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataRiskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout parameters
    // while still returning the inflated root, which bind needs; attachToParent true therefore
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_data_risk_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataRiskTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // was not found.
    missingId: {
      id = R.id.risk_close_btn;
      ImageView riskCloseBtn = rootView.findViewById(id);
      if (riskCloseBtn == null) {
        break missingId;
      }

      id = R.id.to_login_tv;
      TextView toLoginTv = rootView.findViewById(id);
      if (toLoginTv == null) {
        break missingId;
      }

      return new LayoutDataRiskTipBinding((ConstraintLayout) rootView, riskCloseBtn, toLoginTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
