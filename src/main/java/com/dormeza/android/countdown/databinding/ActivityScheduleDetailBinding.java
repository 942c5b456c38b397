/*
 * Binds the schedule detail layout to typed final fields, mixing platform widgets with the library
 * types SwitchView and TextViewHole and with CommonToolBar. inflate creates the tree and passes
 * its root to bind. bind resolves all 21 required views before building the instance, so a
 * returned binding never holds a null view. If any id is absent, bind stops at the first one in
 * its checking order and throws with that id's resource name.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.SwitchView;
import com.lh.compat.TextViewHole;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityScheduleDetailBinding implements ViewBinding {

  /**
   * getRoot returns this field, which is the view passed to bind. contentLayout is looked up
   * separately by id.
   */
  private final ConstraintLayout rootView;

  public final CommonToolBar actionBar;

  public final ConstraintLayout contentLayout;

  public final TextView contentTitleTip;

  public final TextView contentTv;

  public final TextView editScheduleTv;

  public final TextView finishItemTv;

  public final LinearLayout giftLayout;

  public final SwitchView holeDaySwitch;

  public final ImageView iconTag;

  public final View line1;

  public final TextView moreGiftTv;

  public final RecyclerView recommendGiftTv;

  public final TextViewHole remindTypeItem;

  public final TextViewHole repeatTypeItem;

  public final LinearLayout settingLayout;

  public final TextViewHole tagTypeItem;

  public final TextViewHole timeItem;

  public final TextView tipDayTv;

  public final ImageView tipTypeIv;

  public final TextView tvLabel;

  public final View vLine;

  /**
   * Called only from bind, with views already checked for null. The argument list in bind must
   * keep this exact order. Several parameters share a type, such as the four TextViewHole rows, so
   * a misplaced argument still compiles and binds the wrong view.
   */
  private ActivityScheduleDetailBinding(ConstraintLayout rootView, CommonToolBar actionBar,
      ConstraintLayout contentLayout, TextView contentTitleTip, TextView contentTv,
      TextView editScheduleTv, TextView finishItemTv, LinearLayout giftLayout,
      SwitchView holeDaySwitch, ImageView iconTag, View line1, TextView moreGiftTv,
      RecyclerView recommendGiftTv, TextViewHole remindTypeItem, TextViewHole repeatTypeItem,
      LinearLayout settingLayout, TextViewHole tagTypeItem, TextViewHole timeItem,
      TextView tipDayTv, ImageView tipTypeIv, TextView tvLabel, View vLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.contentTitleTip = contentTitleTip;
    this.contentTv = contentTv;
    this.editScheduleTv = editScheduleTv;
    this.finishItemTv = finishItemTv;
    this.giftLayout = giftLayout;
    this.holeDaySwitch = holeDaySwitch;
    this.iconTag = iconTag;
    this.line1 = line1;
    this.moreGiftTv = moreGiftTv;
    this.recommendGiftTv = recommendGiftTv;
    this.remindTypeItem = remindTypeItem;
    this.repeatTypeItem = repeatTypeItem;
    this.settingLayout = settingLayout;
    this.tagTypeItem = tagTypeItem;
    this.timeItem = timeItem;
    this.tipDayTv = tipDayTv;
    this.tipTypeIv = tipTypeIv;
    this.tvLabel = tvLabel;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root gets no container layout params and must be attached by the
   * caller.
   */
  public static ActivityScheduleDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScheduleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always left to the code below, so that bind receives the layout root rather
    // than the parent. Passing parent here still lets it generate layout params. A null parent
    // with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views only inside rootView's subtree, so an id such as line1, which the personal
   * layout also uses, does not clash. Each lookup's type comes from its local variable, and a view
   * of another class throws ClassCastException.
   */
  public static ActivityScheduleDetailBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. For example, if the
    // first eight views are found but iconTag is not, the break fires at the ninth check with id
    // equal to R.id.iconTag, and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.content_title_tip;
      TextView contentTitleTip = rootView.findViewById(id);
      if (contentTitleTip == null) {
        break missingId;
      }
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }
      id = R.id.editScheduleTv;
      TextView editScheduleTv = rootView.findViewById(id);
      if (editScheduleTv == null) {
        break missingId;
      }
      id = R.id.finish_item_tv;
      TextView finishItemTv = rootView.findViewById(id);
      if (finishItemTv == null) {
        break missingId;
      }
      id = R.id.gift_layout;
      LinearLayout giftLayout = rootView.findViewById(id);
      if (giftLayout == null) {
        break missingId;
      }
      id = R.id.hole_day_switch;
      SwitchView holeDaySwitch = rootView.findViewById(id);
      if (holeDaySwitch == null) {
        break missingId;
      }
      id = R.id.iconTag;
      ImageView iconTag = rootView.findViewById(id);
      if (iconTag == null) {
        break missingId;
      }
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }
      id = R.id.more_gift_tv;
      TextView moreGiftTv = rootView.findViewById(id);
      if (moreGiftTv == null) {
        break missingId;
      }
      id = R.id.recommend_gift_tv;
      RecyclerView recommendGiftTv = rootView.findViewById(id);
      if (recommendGiftTv == null) {
        break missingId;
      }
      id = R.id.remind_type_item;
      TextViewHole remindTypeItem = rootView.findViewById(id);
      if (remindTypeItem == null) {
        break missingId;
      }
      id = R.id.repeat_type_item;
      TextViewHole repeatTypeItem = rootView.findViewById(id);
      if (repeatTypeItem == null) {
        break missingId;
      }
      id = R.id.setting_layout;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }
      id = R.id.tag_type_item;
      TextViewHole tagTypeItem = rootView.findViewById(id);
      if (tagTypeItem == null) {
        break missingId;
      }
      id = R.id.time_item;
      TextViewHole timeItem = rootView.findViewById(id);
      if (timeItem == null) {
        break missingId;
      }
      id = R.id.tip_day_tv;
      TextView tipDayTv = rootView.findViewById(id);
      if (tipDayTv == null) {
        break missingId;
      }
      id = R.id.tip_type_iv;
      ImageView tipTypeIv = rootView.findViewById(id);
      if (tipTypeIv == null) {
        break missingId;
      }
      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }
      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached when all 21 views exist. The cast fails with ClassCastException unless the
      // layout root is a ConstraintLayout.
      return new ActivityScheduleDetailBinding((ConstraintLayout) rootView, actionBar, contentLayout,
          contentTitleTip, contentTv, editScheduleTv, finishItemTv, giftLayout, holeDaySwitch,
          iconTag, line1, moreGiftTv, recommendGiftTv, remindTypeItem, repeatTypeItem, settingLayout,
          tagTypeItem, timeItem, tipDayTv, tipTypeIv, tvLabel, vLine);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message, so it
    // names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
