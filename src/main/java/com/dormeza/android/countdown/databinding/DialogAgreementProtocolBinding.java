/*
 * Binds the dialog_agreement_protocol layout: a RelativeLayout holding a checkbox, negative and
 * positive text buttons, and a content text. bind looks up all four in order and constructs the
 * binding only if each exists. Callers inflate through either overload or bind a tree they already
 * hold.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class DialogAgreementProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView contentTv;

  private DialogAgreementProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreeCb, @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // agree_cb is searched first. If it is missing, the three later lookups are skipped and the
      // error names agree_cb.
      id = R.id.agree_cb;
      CheckBox agreeCb = rootView.findViewById(id);
      if (agreeCb == null) {
        break missingId;
      }

      // btnNegative and btnPositive are IDs shared with other dialog layouts. Each lookup is
      // confined to this root's own tree.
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

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout. A different root type throws ClassCastException
      // after all four children were found.
      return new DialogAgreementProtocolBinding((RelativeLayout) rootView, agreeCb, btnNegative,
          btnPositive, contentTv);
    }
    // The missing ID becomes its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
