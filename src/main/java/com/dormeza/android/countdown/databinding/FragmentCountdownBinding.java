/*
 * Gives typed, non-null access to the 14 child views of the fragment_countdown layout, whose root
 * is a FrameLayout. Both inflate methods end in bind, which resolves every id before calling the
 * private constructor. The HomeKindLayout and TypefaceTextView fields are filled by assigning
 * bind's lookups straight to those types. A missing id stops construction and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.HomeKindLayout;
import com.dormeza.android.countdown.view.TypefaceTextView;

public final class FragmentCountdownBinding implements ViewBinding {
  /**
   * This has the same FrameLayout type as countdownListHeadLayout, but it is the tree's root. bind
   * sets it by a cast, and only getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeKindLayout countdownKindLayout;

  @NonNull
  public final FrameLayout countdownListHeadLayout;

  @NonNull
  public final RecyclerView countdownRv;

  @NonNull
  public final ImageView festivalBg;

  @NonNull
  public final CardView festivalCard;

  @NonNull
  public final TypefaceTextView festivalNameTv;

  @NonNull
  public final TextView festivalTipTitleTv;

  @NonNull
  public final TypefaceTextView holidayTipTv;

  @NonNull
  public final TypefaceTextView makeUpTip;

  @NonNull
  public final LinearLayout moreScheduleBtn;

  @NonNull
  public final TextView remainingTv;

  @NonNull
  public final LinearLayout scheduleListLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView tipAndTv;

  /**
   * Only bind calls this, after all 14 lookups succeeded. Several parameters share
   * TypefaceTextView, TextView, ImageView or LinearLayout types, so the order here must match
   * bind's call exactly or views land in the wrong fields without a compile error.
   */
  private FragmentCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull HomeKindLayout countdownKindLayout,
      @NonNull FrameLayout countdownListHeadLayout, @NonNull RecyclerView countdownRv,
      @NonNull ImageView festivalBg, @NonNull CardView festivalCard,
      @NonNull TypefaceTextView festivalNameTv, @NonNull TextView festivalTipTitleTv,
      @NonNull TypefaceTextView holidayTipTv, @NonNull TypefaceTextView makeUpTip,
      @NonNull LinearLayout moreScheduleBtn, @NonNull TextView remainingTv,
      @NonNull LinearLayout scheduleListLayout, @NonNull ImageView shareIv,
      @NonNull TextView tipAndTv) {
    this.rootView = rootView;
    this.countdownKindLayout = countdownKindLayout;
    this.countdownListHeadLayout = countdownListHeadLayout;
    this.countdownRv = countdownRv;
    this.festivalBg = festivalBg;
    this.festivalCard = festivalCard;
    this.festivalNameTv = festivalNameTv;
    this.festivalTipTitleTv = festivalTipTitleTv;
    this.holidayTipTv = holidayTipTv;
    this.makeUpTip = makeUpTip;
    this.moreScheduleBtn = moreScheduleBtn;
    this.remainingTv = remainingTv;
    this.scheduleListLayout = scheduleListLayout;
    this.shareIv = shareIv;
    this.tipAndTv = tipAndTv;
  }

  /**
   * The narrower FrameLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false so the layout's own root comes back. Any attaching
    // happens explicitly below, and parent still supplies the layout params type.
    View root = inflater.inflate(R.layout.fragment_countdown, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view. Control skips the
    // return and reaches the throw, so the order of the lookups decides which missing id is
    // reported first.
    missingId: {
      id = R.id.countdown_kind_layout;
      // If the layout holds a class that is not a HomeKindLayout under this id, the assignment
      // throws ClassCastException rather than taking the missing-view path.
      HomeKindLayout countdownKindLayout = rootView.findViewById(id);
      if (countdownKindLayout == null) {
        break missingId;
      }

      id = R.id.countdown_list_head_layout;
      FrameLayout countdownListHeadLayout = rootView.findViewById(id);
      if (countdownListHeadLayout == null) {
        break missingId;
      }

      id = R.id.countdown_rv;
      RecyclerView countdownRv = rootView.findViewById(id);
      if (countdownRv == null) {
        break missingId;
      }

      id = R.id.festival_bg;
      ImageView festivalBg = rootView.findViewById(id);
      if (festivalBg == null) {
        break missingId;
      }

      id = R.id.festival_card;
      CardView festivalCard = rootView.findViewById(id);
      if (festivalCard == null) {
        break missingId;
      }

      id = R.id.festival_name_tv;
      TypefaceTextView festivalNameTv = rootView.findViewById(id);
      if (festivalNameTv == null) {
        break missingId;
      }

      id = R.id.festival_tip_title_tv;
      TextView festivalTipTitleTv = rootView.findViewById(id);
      if (festivalTipTitleTv == null) {
        break missingId;
      }

      id = R.id.holiday_tip_tv;
      TypefaceTextView holidayTipTv = rootView.findViewById(id);
      if (holidayTipTv == null) {
        break missingId;
      }

      id = R.id.make_up_tip;
      TypefaceTextView makeUpTip = rootView.findViewById(id);
      if (makeUpTip == null) {
        break missingId;
      }

      id = R.id.more_schedule_btn;
      LinearLayout moreScheduleBtn = rootView.findViewById(id);
      if (moreScheduleBtn == null) {
        break missingId;
      }

      id = R.id.remaining_tv;
      TextView remainingTv = rootView.findViewById(id);
      if (remainingTv == null) {
        break missingId;
      }

      id = R.id.schedule_list_layout;
      LinearLayout scheduleListLayout = rootView.findViewById(id);
      if (scheduleListLayout == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tip_and_tv;
      TextView tipAndTv = rootView.findViewById(id);
      if (tipAndTv == null) {
        break missingId;
      }

      // The cast requires the passed tree's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new FragmentCountdownBinding((FrameLayout) rootView, countdownKindLayout,
          countdownListHeadLayout, countdownRv, festivalBg, festivalCard, festivalNameTv,
          festivalTipTitleTv, holidayTipTv, makeUpTip, moreScheduleBtn, remainingTv,
          scheduleListLayout, shareIv, tipAndTv);
    }
    // For example, if festival_card is absent, the first four lookups succeed and id holds
    // R.id.festival_card. The message then ends in the package name followed by :id/festival_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
