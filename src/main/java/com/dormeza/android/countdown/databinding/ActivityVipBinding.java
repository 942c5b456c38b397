/*
 * Holds typed references to the views of the activity_vip layout: a toolbar, images, texts, a
 * radio group with its buttons, a checkbox, a list and layout rows. Callers inflate through either
 * inflate overload or pass an existing root to bind. bind checks eighteen ids in alphabetical
 * field order and builds the binding only when all are found. The first missing one is reported by
 * resource name in a NullPointerException.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final RadioButton aliCb;

  @NonNull
  public final ImageView headIv;

  /**
   * line2 and topView are plain View fields, so any widget with those ids passes the lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView loginTipTv;

  /**
   * bind finds the radio group and the two radio buttons separately under the root; it does not
   * check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup payRg;

  /**
   * An ImageView rather than a Button; bind sets no click listener on it.
   */
  @NonNull
  public final ImageView payVipBtn;

  @NonNull
  public final LinearLayout protocolLl;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView vipCrownIv;

  @NonNull
  public final ImageView vipDesBgIv;

  /**
   * bind only locates the RecyclerView; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView vipPriceRv;

  @NonNull
  public final LinearLayout vipPrivilegeDesLl;

  @NonNull
  public final RadioButton wechatCb;

  /**
   * Several parameters share a type (ImageView, TextView, LinearLayout, View, RadioButton), so
   * swapping two of them in the call from bind still compiles but points fields at the wrong
   * views.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolBar actionBar,
      @NonNull CheckBox agreeCb, @NonNull RadioButton aliCb, @NonNull ImageView headIv,
      @NonNull View line2, @NonNull TextView loginTipTv, @NonNull RadioGroup payRg,
      @NonNull ImageView payVipBtn, @NonNull LinearLayout protocolLl,
      @NonNull TextView protocolTv, @NonNull LinearLayout toolBar, @NonNull View topView,
      @NonNull TextView userNameTv, @NonNull ImageView vipCrownIv, @NonNull ImageView vipDesBgIv,
      @NonNull RecyclerView vipPriceRv, @NonNull LinearLayout vipPrivilegeDesLl,
      @NonNull RadioButton wechatCb) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.agreeCb = agreeCb;
    this.aliCb = aliCb;
    this.headIv = headIv;
    this.line2 = line2;
    this.loginTipTv = loginTipTv;
    this.payRg = payRg;
    this.payVipBtn = payVipBtn;
    this.protocolLl = protocolLl;
    this.protocolTv = protocolTv;
    this.toolBar = toolBar;
    this.topView = topView;
    this.userNameTv = userNameTv;
    this.vipCrownIv = vipCrownIv;
    this.vipDesBgIv = vipDesBgIv;
    this.vipPriceRv = vipPriceRv;
    this.vipPrivilegeDesLl = vipPrivilegeDesLl;
    this.wechatCb = wechatCb;
  }

  /**
   * Narrows getRoot to ConstraintLayout, the layout's root type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the single-argument overload always passes
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Each found view is cast to its declared type on assignment, so a view of another class
      // under an id throws ClassCastException instead of the missing-view exception.
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.agree_cb;
      CheckBox agreeCb = rootView.findViewById(id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.ali_cb;
      RadioButton aliCb = rootView.findViewById(id);
      if (aliCb == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.login_tip_tv;
      TextView loginTipTv = rootView.findViewById(id);
      if (loginTipTv == null) {
        break missingId;
      }

      id = R.id.pay_rg;
      RadioGroup payRg = rootView.findViewById(id);
      if (payRg == null) {
        break missingId;
      }

      id = R.id.pay_vip_btn;
      ImageView payVipBtn = rootView.findViewById(id);
      if (payVipBtn == null) {
        break missingId;
      }

      id = R.id.protocol_ll;
      LinearLayout protocolLl = rootView.findViewById(id);
      if (protocolLl == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = rootView.findViewById(id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.vip_crown_iv;
      ImageView vipCrownIv = rootView.findViewById(id);
      if (vipCrownIv == null) {
        break missingId;
      }

      id = R.id.vip_des_bg_iv;
      ImageView vipDesBgIv = rootView.findViewById(id);
      if (vipDesBgIv == null) {
        break missingId;
      }

      id = R.id.vip_price_rv;
      RecyclerView vipPriceRv = rootView.findViewById(id);
      if (vipPriceRv == null) {
        break missingId;
      }

      id = R.id.vip_privilege_des_ll;
      LinearLayout vipPrivilegeDesLl = rootView.findViewById(id);
      if (vipPrivilegeDesLl == null) {
        break missingId;
      }

      // wechat_cb is checked last; if it alone is missing, seventeen lookups succeed before the
      // block is left and the message names wechat_cb.
      id = R.id.wechat_cb;
      RadioButton wechatCb = rootView.findViewById(id);
      if (wechatCb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityVipBinding((ConstraintLayout) rootView, actionBar, agreeCb, aliCb, headIv,
          line2, loginTipTv, payRg, payVipBtn, protocolLl, protocolTv, toolBar, topView, userNameTv,
          vipCrownIv, vipDesBgIv, vipPriceRv, vipPrivilegeDesLl, wechatCb);
    }
    // Runs only after a break, with id naming the failed lookup; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
