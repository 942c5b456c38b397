/*
 * Gives typed access to the views of the personal screen layout, so callers use fields instead of
 * repeated id lookups. The two inflate methods build the view tree and hand its root to bind, and
 * a caller that already holds such a tree can call bind directly. bind looks up each required view
 * under that root and creates the instance only when all of them are present; otherwise it throws,
 * naming the first missing id. All fields are final, so an instance keeps the same views for its
 * whole life.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

/**
 * 我的界面
 */
public final class ActivityPersonalBinding implements ViewBinding {

  /**
   * Private and typed as the scroll container. bind sets it by casting the view it receives, and
   * callers reach it through getRoot.
   */
  private final NestedScrollView rootView;

  public final LinearLayout actionLayout;

  public final View commonToolBgView;

  public final View emptyView1;

  public final View emptyView2;

  public final LinearLayout hotLayout;

  public final ImageView joinMemberLayout;

  public final View line1;

  //点击登录入口
  public final View loginOrDetailBtn;

  //登录提示
  public final TextView loginTipTv;

  public final View personContentBgLayout;

  //通用工具列表
  public final RecyclerView commonToolRv;

  public final TextView commonToolTipTv;

  //充值会员的提示信息
  public final TextView payVipTipTv;

  //登录用户显示的图片信息
  public final ImageView headIv;

  public final ImageView vipBgIv;

  //用户名
  public final TextView userNameTv;

  //消息按钮
  public final ImageView messageIv;

  //設置按鈕
  public final ImageView settingTv;

  //今日攒的积分
  public final LinearLayout pointTodayLayout;

  //总计可用的积分
  public final LinearLayout pointTotalLayout;

  //返回键
  public final ImageView backBtn;

  public final RecyclerView outLinkRv;

  public final View topView;

  /**
   * Private, so instances come only from bind, which has already rejected null views. The
   * parameters follow a different order from the fields, and many share the type View, TextView or
   * ImageView. A new view must therefore take the same position here and in the call in bind,
   * because swapping two same-typed arguments would still compile.
   */
  private ActivityPersonalBinding(NestedScrollView rootView, LinearLayout actionLayout,
      ImageView backBtn, View commonToolBgView, RecyclerView commonToolRv, TextView commonToolTipTv,
      View emptyView1, View emptyView2, ImageView headIv, LinearLayout hotLayout,
      ImageView joinMemberLayout, View line1, View loginOrDetailBtn, TextView loginTipTv,
      ImageView messageIv, RecyclerView outLinkRv, TextView payVipTipTv,
      View personContentBgLayout, LinearLayout pointTodayLayout, LinearLayout pointTotalLayout,
      ImageView settingTv, View topView, TextView userNameTv, ImageView vipBgIv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.commonToolBgView = commonToolBgView;
    this.commonToolRv = commonToolRv;
    this.commonToolTipTv = commonToolTipTv;
    this.emptyView1 = emptyView1;
    this.emptyView2 = emptyView2;
    this.headIv = headIv;
    this.hotLayout = hotLayout;
    this.joinMemberLayout = joinMemberLayout;
    this.line1 = line1;
    this.loginOrDetailBtn = loginOrDetailBtn;
    this.loginTipTv = loginTipTv;
    this.messageIv = messageIv;
    this.outLinkRv = outLinkRv;
    this.payVipTipTv = payVipTipTv;
    this.personContentBgLayout = personContentBgLayout;
    this.pointTodayLayout = pointTodayLayout;
    this.pointTotalLayout = pointTotalLayout;
    this.settingTv = settingTv;
    this.backBtn =backBtn;
    this.userNameTv = userNameTv;
    this.vipBgIv = vipBgIv;
    this.topView=topView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no container layout params.
   * The caller must place getRoot itself, for example as an activity's content view.
   */
  public static ActivityPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root. The parent is still passed so it can supply layout params. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The type of each lookup is inferred from its local variable. A view that is found under an id
   * but is of another class fails with ClassCastException at the assignment, not with the
   * missing-id error below.
   */
  public static ActivityPersonalBinding bind(View rootView) {
    int id;
    // Every step stores id before the lookup, so after a break id still holds the view that was
    // not found. For example, with action_layout and back_btn present but common_tool_bg_view
    // absent, the third check breaks with id equal to R.id.common_tool_bg_view, and no later
    // lookup runs.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.common_tool_bg_view;
      View commonToolBgView = rootView.findViewById(id);
      if (commonToolBgView == null) {
        break missingId;
      }
      id = R.id.common_tool_rv;
      RecyclerView commonToolRv = rootView.findViewById(id);
      if (commonToolRv == null) {
        break missingId;
      }
      id = R.id.common_tool_tip_tv;
      TextView commonToolTipTv = rootView.findViewById(id);
      if (commonToolTipTv == null) {
        break missingId;
      }
      id = R.id.empty_view1;
      View emptyView1 = rootView.findViewById(id);
      if (emptyView1 == null) {
        break missingId;
      }
      id = R.id.empty_view2;
      View emptyView2 = rootView.findViewById(id);
      if (emptyView2 == null) {
        break missingId;
      }
      id = R.id.head_iv;
      ImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }
      id = R.id.hot_layout;
      LinearLayout hotLayout = rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }
      id = R.id.join_member_layout;
      ImageView joinMemberLayout = rootView.findViewById(id);
      if (joinMemberLayout == null) {
        break missingId;
      }
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }
      id = R.id.login_or_detail_btn;
      View loginOrDetailBtn = rootView.findViewById(id);
      if (loginOrDetailBtn == null) {
        break missingId;
      }
      id = R.id.login_tip_tv;
      TextView loginTipTv = rootView.findViewById(id);
      if (loginTipTv == null) {
        break missingId;
      }
      id = R.id.message_iv;
      ImageView messageIv = rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }
      id = R.id.out_link_rv;
      RecyclerView outLinkRv = rootView.findViewById(id);
      if (outLinkRv == null) {
        break missingId;
      }
      id = R.id.pay_vip_tip_tv;
      TextView payVipTipTv = rootView.findViewById(id);
      if (payVipTipTv == null) {
        break missingId;
      }
      id = R.id.person_content_bg_layout;
      View personContentBgLayout = rootView.findViewById(id);
      if (personContentBgLayout == null) {
        break missingId;
      }
      id = R.id.point_today_layout;
      LinearLayout pointTodayLayout = rootView.findViewById(id);
      if (pointTodayLayout == null) {
        break missingId;
      }
      id = R.id.point_total_layout;
      LinearLayout pointTotalLayout = rootView.findViewById(id);
      if (pointTotalLayout == null) {
        break missingId;
      }
      id = R.id.setting_tv;
      ImageView settingTv = rootView.findViewById(id);
      if (settingTv == null) {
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
      id = R.id.vip_bg_iv;
      ImageView vipBgIv = rootView.findViewById(id);
      if (vipBgIv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views. The cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new ActivityPersonalBinding((NestedScrollView) rootView, actionLayout, backBtn,
          commonToolBgView, commonToolRv, commonToolTipTv, emptyView1, emptyView2, headIv,
          hotLayout, joinMemberLayout, line1, loginOrDetailBtn, loginTipTv, messageIv, outLinkRv,
          payVipTipTv, personContentBgLayout, pointTodayLayout, pointTotalLayout, settingTv,
          topView, userNameTv, vipBgIv);
    }
    // Converts the numeric id to its full resource name, so the message identifies the layout
    // entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
