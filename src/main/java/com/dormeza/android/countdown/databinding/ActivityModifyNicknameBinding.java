/*
 * Wraps the activity_modify_nickname layout, rooted in a ConstraintLayout, as six typed fields,
 * among them a nested ConstraintLayout, an EditText and a TextView. A caller inflates through
 * inflate or binds an existing view through bind. Both end in bind, which finds all six IDs in
 * order before calling the private constructor. So an instance exists only when every field holds
 * a non-null view, and a missing one ends in an exception that names it.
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

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final ConstraintLayout etLayout;

  @NonNull
  public final TextView modifyTv;

  @NonNull
  public final EditText nickNameEt;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View topView;

  /**
   * Assigns each found view to its final field. The root is kept privately and exposed through
   * getRoot.
   */
  private ActivityModifyNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull ConstraintLayout etLayout,
      @NonNull TextView modifyTv, @NonNull EditText nickNameEt, @NonNull LinearLayout topLayout,
      @NonNull View topView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etLayout = etLayout;
    this.modifyTv = modifyTv;
    this.nickNameEt = nickNameEt;
    this.topLayout = topLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form. The returned root has no parent and must be added to a window or view by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching the parent's
    // type without adding it. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // IDs are checked in declaration order: action_bar, et_layout, modify_tv, nick_name_et,
    // top_layout, top_view. The first null breaks out with id still set to that ID.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_layout;
      ConstraintLayout etLayout = rootView.findViewById(id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.modify_tv;
      TextView modifyTv = rootView.findViewById(id);
      if (modifyTv == null) {
        break missingId;
      }

      id = R.id.nick_name_et;
      // A view with this ID that is not an EditText fails the implicit cast with
      // ClassCastException rather than reaching the null check.
      EditText nickNameEt = rootView.findViewById(id);
      if (nickNameEt == null) {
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

      // Needs rootView to be a ConstraintLayout, checked only here after all six lookups pass.
      return new ActivityModifyNicknameBinding((ConstraintLayout) rootView, actionBar, etLayout,
          modifyTv, nickNameEt, topLayout, topView);
    }
    // getResourceName resolves the failing ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
