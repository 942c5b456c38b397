/*
 * Binds the views of the fragment_day layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which can also be called on its
 * own for a view tree that already exists. bind resolves sixteen child ids under a
 * NestedScrollView root. It builds the object through the private constructor only when every id
 * is found, and otherwise throws. Fields are set once and never reassigned, so each binding stays
 * tied to the one tree it was built from.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.SwitchView;
import com.lh.compat.TextViewHole;
import com.dormeza.android.countdown.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentDayBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * the concrete NestedScrollView type instead of a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView contentNumTv;

  @NonNull
  public final TextView contentTitleTip;

  @NonNull
  public final SwitchView holeDaySwitch;

  @NonNull
  public final ImageView iconLabelIv;

  @NonNull
  public final ImageView iconTag;

  /**
   * Its declared type must match the layout's element, because bind assigns the generic
   * findViewById result here and a mismatch throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout labelFlowlayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final View line1;

  @NonNull
  public final TextViewHole remindTypeItem;

  @NonNull
  public final TextViewHole repeatTypeTv;

  @NonNull
  public final TextView saveScheduleDay;

  @NonNull
  public final TextViewHole timeItem;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor itself checks nothing and only stores each reference.
   */
  private FragmentDayBinding(@NonNull NestedScrollView rootView, @NonNull EditText contentEt,
      @NonNull TextView contentNumTv, @NonNull TextView contentTitleTip,
      @NonNull SwitchView holeDaySwitch, @NonNull ImageView iconLabelIv, @NonNull ImageView iconTag,
      @NonNull TagFlowLayout labelFlowlayout, @NonNull LinearLayout labelLayout,
      @NonNull TextView labelTv, @NonNull View line1, @NonNull TextViewHole remindTypeItem,
      @NonNull TextViewHole repeatTypeTv, @NonNull TextView saveScheduleDay,
      @NonNull TextViewHole timeItem, @NonNull TextView tvLabel, @NonNull View vLine) {
    this.rootView = rootView;
    this.contentEt = contentEt;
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
    this.repeatTypeTv = repeatTypeTv;
    this.saveScheduleDay = saveScheduleDay;
    this.timeItem = timeItem;
    this.tvLabel = tvLabel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes take effect only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make fitting layout params for the root.
    // Attachment is always false here and is done by hand below, so the inflated root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_day, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first in this order
    // is reported. For example, with content_et present and content_num_tv absent, id holds
    // R.id.content_num_tv at the break.
    missingId: {
      id = R.id.content_et;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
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

      id = R.id.repeat_type_tv;
      TextViewHole repeatTypeTv = rootView.findViewById(id);
      if (repeatTypeTv == null) {
        break missingId;
      }

      id = R.id.save_schedule_day;
      TextView saveScheduleDay = rootView.findViewById(id);
      if (saveScheduleDay == null) {
        break missingId;
      }

      id = R.id.time_item;
      TextViewHole timeItem = rootView.findViewById(id);
      if (timeItem == null) {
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

      // The root cast runs only after all sixteen lookups succeed. A tree that has every id but a
      // root other than NestedScrollView fails with ClassCastException, not with the missing-view
      // message.
      return new FragmentDayBinding((NestedScrollView) rootView, contentEt, contentNumTv,
          contentTitleTip, holeDaySwitch, iconLabelIv, iconTag, labelFlowlayout, labelLayout,
          labelTv, line1, remindTypeItem, repeatTypeTv, saveScheduleDay, timeItem, tvLabel, vLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like id/content_num_tv rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
