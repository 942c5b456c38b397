/*
 * Binds the schedule edit layout, with its text input, TagFlowLayout, switch and setting rows, to
 * typed final fields. The inflate methods create the tree and always finish in bind, which can
 * also be called on an already inflated tree. bind requires all 21 views and creates the instance
 * only when each is found. Otherwise it throws with the resource name of the first missing id, so
 * users of a returned binding need no null checks on its fields.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.SwitchView;
import com.lh.compat.TextViewHole;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityScheduleEditBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind sets it by casting its argument to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CommonToolBar actionBar;

  public final TextView cancelItemTv;

  public final EditText contentEt;

  public final ConstraintLayout contentLayout;

  public final TextView contentNumTv;

  public final TextView contentTitleTip;

  public final SwitchView holeDaySwitch;

  public final ImageView iconLabelIv;

  public final ImageView iconTag;

  public final TagFlowLayout labelFlowlayout;

  public final LinearLayout labelLayout;

  public final TextView labelTv;

  public final View line1;

  public final TextViewHole remindTypeItem;

  public final TextViewHole repeatTypeItem;

  public final TextView saveItemTv;

  public final LinearLayout settingLayout;

  public final TextViewHole timeItem;

  public final TextView tipDayTv;

  public final TextView tvLabel;

  public final View vLine;

  /**
   * Private, and bind is the only caller. When a view is added or removed, the argument order in
   * bind must stay aligned with this list. Same-typed neighbours such as remindTypeItem and
   * repeatTypeItem could be swapped without a compile error.
   */
  private ActivityScheduleEditBinding(ConstraintLayout rootView, CommonToolBar actionBar,
      TextView cancelItemTv, EditText contentEt, ConstraintLayout contentLayout,
      TextView contentNumTv, TextView contentTitleTip, SwitchView holeDaySwitch,
      ImageView iconLabelIv, ImageView iconTag, TagFlowLayout labelFlowlayout,
      LinearLayout labelLayout, TextView labelTv, View line1, TextViewHole remindTypeItem,
      TextViewHole repeatTypeItem, TextView saveItemTv, LinearLayout settingLayout,
      TextViewHole timeItem, TextView tipDayTv, TextView tvLabel, View vLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cancelItemTv = cancelItemTv;
    this.contentEt = contentEt;
    this.contentLayout = contentLayout;
    this.contentNumTv = contentNumTv;
    this.contentTitleTip = contentTitleTip;
    this.holeDaySwitch = holeDaySwitch;
    this.iconLabelIv = iconLabelIv;
    this.iconTag = iconTag;
    this.labelFlowlayout = labelFlowlayout;
    this.labelLayout = labelLayout;
    this.labelTv = labelTv;
    this.line1 = line1;
    this.remindTypeItem = remindTypeItem;
    this.repeatTypeItem = repeatTypeItem;
    this.saveItemTv = saveItemTv;
    this.settingLayout = settingLayout;
    this.timeItem = timeItem;
    this.tipDayTv = tipDayTv;
    this.tvLabel = tvLabel;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root stays detached and has no container layout params until the caller
   * places it.
   */
  public static ActivityScheduleEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScheduleEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so attaching is done here by
    // hand and bind always gets the layout root. Setting attachToParent to true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so ids shared with the detail layout, such as time_item, resolve
   * to this tree's views. A found view whose class differs from the local's type fails with
   * ClassCastException.
   */
  public static ActivityScheduleEditBinding bind(View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it pointing at the absent view.
    // For example, if the first nine views resolve but the tenth lookup, label_flowlayout, returns
    // null, id equals R.id.label_flowlayout and the remaining eleven checks do not run.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      id = R.id.cancel_item_tv;
      TextView cancelItemTv = rootView.findViewById(id);
      if (cancelItemTv == null) {
        break missingId;
      }
      id = R.id.content_et;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.content_num_tv;
      TextView contentNumTv = rootView.findViewById(id);
      if (contentNumTv == null) {
        break missingId;
      }
      id = R.id.content_title_tip;
      TextView contentTitleTip = rootView.findViewById(id);
      if (contentTitleTip == null) {
        break missingId;
      }
      id = R.id.hole_day_switch;
      SwitchView holeDaySwitch = rootView.findViewById(id);
      if (holeDaySwitch == null) {
        break missingId;
      }
      id = R.id.icon_label_iv;
      ImageView iconLabelIv = rootView.findViewById(id);
      if (iconLabelIv == null) {
        break missingId;
      }
      id = R.id.iconTag;
      ImageView iconTag = rootView.findViewById(id);
      if (iconTag == null) {
        break missingId;
      }
      id = R.id.label_flowlayout;
      TagFlowLayout labelFlowlayout = rootView.findViewById(id);
      if (labelFlowlayout == null) {
        break missingId;
      }
      id = R.id.label_layout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }
      id = R.id.label_tv;
      TextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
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
      id = R.id.save_item_tv;
      TextView saveItemTv = rootView.findViewById(id);
      if (saveItemTv == null) {
        break missingId;
      }
      id = R.id.setting_layout;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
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

      // Only reached after all 21 checks pass. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityScheduleEditBinding((ConstraintLayout) rootView, actionBar, cancelItemTv,
          contentEt, contentLayout, contentNumTv, contentTitleTip, holeDaySwitch, iconLabelIv,
          iconTag, labelFlowlayout, labelLayout, labelTv, line1, remindTypeItem, repeatTypeItem,
          saveItemTv, settingLayout, timeItem, tipDayTv, tvLabel, vLine);
    }
    // Names the missing view by its resource name in the NullPointerException message, which is
    // easier to match to the layout than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
