/*
 * Binds the share style layout, a LinearLayout holding a RecyclerView and a cancel TextView, to
 * typed fields. Both inflate overloads inflate the layout unattached and then pass it to bind.
 * bind checks both ids in order and throws, naming the first one missing.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class ViewShareStyleBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so any other root class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only through bind, which has already ensured both views exist.
   */
  private ViewShareStyleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvShare,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the LinearLayout itself and uses parent only for layout params;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.view_share_style, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If rv_share is absent, id still equals R.id.rv_share at the break, and tv_cancel is never
    // searched for.
    missingId: {
      id = R.id.rv_share;
      RecyclerView rvShare = rootView.findViewById(id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ViewShareStyleBinding((LinearLayout) rootView, rvShare, tvCancel);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
