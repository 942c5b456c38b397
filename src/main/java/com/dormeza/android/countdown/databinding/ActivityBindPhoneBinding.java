/*
 * Gives typed access to the ten views of the activity_bind_phone layout under its ConstraintLayout
 * root: the toolbar, the phone and code EditTexts with their containers, a TimingTextView, a
 * TextView, and two plain Views. Callers either inflate the layout through an inflate overload or
 * pass an existing root to bind. bind resolves every field by id before it builds the binding, so
 * a binding that was constructed never holds a null view.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.TimingTextView;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimingTextView accessCodeTv;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final TextView bindTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeEtLayout;

  @NonNull
  public final ConstraintLayout etLayout;

  @NonNull
  public final View etLine1;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View topView;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimingTextView accessCodeTv, @NonNull CommonToolBar actionBar,
      @NonNull TextView bindTv, @NonNull EditText codeEt, @NonNull LinearLayout codeEtLayout,
      @NonNull ConstraintLayout etLayout, @NonNull View etLine1, @NonNull EditText phoneEt,
      @NonNull LinearLayout topLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.accessCodeTv = accessCodeTv;
    this.actionBar = actionBar;
    this.bindTv = bindTv;
    this.codeEt = codeEt;
    this.codeEtLayout = codeEtLayout;
    this.etLayout = etLayout;
    this.etLine1 = etLine1;
    this.phoneEt = phoneEt;
    this.topLayout = topLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent itself; the parent is used only for layout params,
    // and the view is added afterwards if asked. With attachToParent true, the parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, skipping the
    // constructor. Lookups run in field order and stop at the first miss. For example, if both
    // code_et and phone_et were absent, the exception would name code_et only, because it is
    // looked up fourth and phone_et eighth. Any view with a matching id somewhere under the root
    // is accepted, not only a direct child.
    missingId: {
      id = R.id.access_code_tv;
      TimingTextView accessCodeTv = rootView.findViewById(id);
      if (accessCodeTv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bind_tv;
      TextView bindTv = rootView.findViewById(id);
      if (bindTv == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_et_layout;
      LinearLayout codeEtLayout = rootView.findViewById(id);
      if (codeEtLayout == null) {
        break missingId;
      }

      id = R.id.et_layout;
      ConstraintLayout etLayout = rootView.findViewById(id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.et_line1;
      View etLine1 = rootView.findViewById(id);
      if (etLine1 == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout; the cast fails for any other root
      // type, even when every child lookup succeeded.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, accessCodeTv, actionBar,
          bindTv, codeEt, codeEtLayout, etLayout, etLine1, phoneEt, topLayout, topView);
    }
    // id keeps the value of the failed lookup, so the message shows that view's resource name and
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
