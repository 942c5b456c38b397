/*
 * Binds the dialog_lock_function layout: a RelativeLayout containing negative and positive text
 * buttons, a description text and a lock image. bind finds the four children in a fixed order and
 * builds the binding only when all are present. The inflate overloads reuse that check, so fields
 * are never null afterwards.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class DialogLockFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView lockIv;

  private DialogLockFunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull TextView desTv,
      @NonNull ImageView lockIv) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.desTv = desTv;
    this.lockIv = lockIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params to the inflater. Attachment, when requested, happens
    // through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lock_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is btnNegative, btnPositive, des_tv, lock_iv. For example, a missing des_tv
      // leaves its ID in id and skips lock_iv.
      id = R.id.btnNegative;
      TextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.lock_iv;
      ImageView lockIv = rootView.findViewById(id);
      if (lockIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. Otherwise ClassCastException is thrown
      // even though every child was found.
      return new DialogLockFunctionBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          desTv, lockIv);
    }
    // The failed ID is turned into its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
