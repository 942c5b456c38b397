/*
 * Binds the login screen layout, whose root is a NestedScrollView, to seventeen typed view
 * references. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each id in a fixed order and either builds an instance with all references filled or throws a
 * NullPointerException naming the first id not found. Every field is final and is set once by the
 * private constructor.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.TimingTextView;
import com.dormeza.android.countdown.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrowed NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TimingTextView accessCodeTv;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeEtLayout;

  @NonNull
  public final ConstraintLayout etLayout;

  /**
   * etLine1 and etLine2 are bound as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View etLine1;

  @NonNull
  public final View etLine2;

  @NonNull
  public final TextView loginRegisterTip;

  @NonNull
  public final TextView loginTitleTip;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final LinearLayout otherLoginWayTitle;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView wxLoginIv;

  /**
   * Called only from bind, after all seventeen lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull TimingTextView accessCodeTv, @NonNull CheckBox agreeCb, @NonNull ImageView closeImg,
      @NonNull EditText codeEt, @NonNull LinearLayout codeEtLayout,
      @NonNull ConstraintLayout etLayout, @NonNull View etLine1, @NonNull View etLine2,
      @NonNull TextView loginRegisterTip, @NonNull TextView loginTitleTip, @NonNull TextView loginTv,
      @NonNull LinearLayout otherLoginWayTitle, @NonNull EditText phoneEt,
      @NonNull TextView privacyTv, @NonNull LinearLayout topBar, @NonNull View topView,
      @NonNull ImageView wxLoginIv) {
    this.rootView = rootView;
    this.accessCodeTv = accessCodeTv;
    this.agreeCb = agreeCb;
    this.closeImg = closeImg;
    this.codeEt = codeEt;
    this.codeEtLayout = codeEtLayout;
    this.etLayout = etLayout;
    this.etLine1 = etLine1;
    this.etLine2 = etLine2;
    this.loginRegisterTip = loginRegisterTip;
    this.loginTitleTip = loginTitleTip;
    this.loginTv = loginTv;
    this.otherLoginWayTitle = otherLoginWayTitle;
    this.phoneEt = phoneEt;
    this.privacyTv = privacyTv;
    this.topBar = topBar;
    this.topView = topView;
    this.wxLoginIv = wxLoginIv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when asked to attach. If parent is given, it supplies
    // layout params for the root, and the view passed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If, say, code_et is missing, the three earlier lookups pass, id stays at R.id.code_et and
    // the message names code_et. Any later missing views go unreported.
    missingId: {
      id = R.id.access_code_tv;
      // The declared type is enforced only by this assignment, so a different widget class under
      // access_code_tv fails here with ClassCastException.
      TimingTextView accessCodeTv = rootView.findViewById(id);
      if (accessCodeTv == null) {
        break missingId;
      }

      id = R.id.agree_cb;
      CheckBox agreeCb = rootView.findViewById(id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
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

      id = R.id.et_line2;
      View etLine2 = rootView.findViewById(id);
      if (etLine2 == null) {
        break missingId;
      }

      id = R.id.login_register_tip;
      TextView loginRegisterTip = rootView.findViewById(id);
      if (loginRegisterTip == null) {
        break missingId;
      }

      id = R.id.login_title_tip;
      TextView loginTitleTip = rootView.findViewById(id);
      if (loginTitleTip == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.other_login_way_title;
      LinearLayout otherLoginWayTitle = rootView.findViewById(id);
      if (otherLoginWayTitle == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.wx_login_iv;
      ImageView wxLoginIv = rootView.findViewById(id);
      if (wxLoginIv == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ActivityLoginBinding((NestedScrollView) rootView, accessCodeTv, agreeCb, closeImg,
          codeEt, codeEtLayout, etLayout, etLine1, etLine2, loginRegisterTip, loginTitleTip,
          loginTv, otherLoginWayTitle, phoneEt, privacyTv, topBar, topView, wxLoginIv);
    }
    // Converts the failed id to its resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
