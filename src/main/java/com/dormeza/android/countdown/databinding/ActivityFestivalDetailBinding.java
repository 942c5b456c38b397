/*
 * Wraps the festival detail screen's inflated layout and holds typed references to eighteen views
 * found by id, plus the root. Both inflate overloads end in bind. bind looks up each id in a fixed
 * order and either builds an instance with every reference set or throws an exception naming the
 * first id it could not find. The root is a MultipleStatusView and is stored twice: once as the
 * private root that getRoot returns, and once as the public multipleStatusView field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.MultipleStatusView;
import com.dormeza.android.countdown.R;

public final class ActivityFestivalDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to MultipleStatusView
   * so callers need no cast.
   */
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView copyTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView festivalCoverIv;

  @NonNull
  public final TextView festivalEnglishNameTv;

  @NonNull
  public final TextView festivalNameTv;

  @NonNull
  public final LinearLayout festivalTitleLayout;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final LinearLayout greetingsLayout;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final TextView moreGiftTv;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final TextView nextItemTv;

  @NonNull
  public final TextView preItemTv;

  @NonNull
  public final RecyclerView recommendGiftRv;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView wishTv;

  private ActivityFestivalDetailBinding(@NonNull MultipleStatusView rootView,
      @NonNull ImageView backBtn, @NonNull ImageView copyTv, @NonNull TextView descriptionTv,
      @NonNull TextView durationTv, @NonNull ImageView festivalCoverIv,
      @NonNull TextView festivalEnglishNameTv, @NonNull TextView festivalNameTv,
      @NonNull LinearLayout festivalTitleLayout, @NonNull LinearLayout giftLayout,
      @NonNull LinearLayout greetingsLayout, @NonNull LinearLayout introductionLayout,
      @NonNull TextView moreGiftTv, @NonNull MultipleStatusView multipleStatusView,
      @NonNull TextView nextItemTv, @NonNull TextView preItemTv,
      @NonNull RecyclerView recommendGiftRv, @NonNull FrameLayout toolbar, @NonNull View topView,
      @NonNull TextView wishTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.copyTv = copyTv;
    this.descriptionTv = descriptionTv;
    this.durationTv = durationTv;
    this.festivalCoverIv = festivalCoverIv;
    this.festivalEnglishNameTv = festivalEnglishNameTv;
    this.festivalNameTv = festivalNameTv;
    this.festivalTitleLayout = festivalTitleLayout;
    this.giftLayout = giftLayout;
    this.greetingsLayout = greetingsLayout;
    this.introductionLayout = introductionLayout;
    this.moreGiftTv = moreGiftTv;
    this.multipleStatusView = multipleStatusView;
    this.nextItemTv = nextItemTv;
    this.preItemTv = preItemTv;
    this.recommendGiftRv = recommendGiftRv;
    this.toolbar = toolbar;
    this.topView = topView;
    this.wishTv = wishTv;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFestivalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a parent
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFestivalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build the root's layout params from it. The add happens separately below,
    // so bind receives the layout's own root rather than the parent, which inflate returns when
    // attaching.
    View root = inflater.inflate(R.layout.activity_festival_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFestivalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a failed check id still holds the id that
    // failed. For example, if copy_tv is absent, back_btn passes, id becomes R.id.copy_tv, the
    // check fails and the exception names copy_tv. Only the first missing view is reported.
    missingId: {
      id = R.id.back_btn;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type on assignment, so a view of another class under this id fails with
      // ClassCastException.
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      ImageView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.festival_cover_iv;
      ImageView festivalCoverIv = rootView.findViewById(id);
      if (festivalCoverIv == null) {
        break missingId;
      }

      id = R.id.festival_english_name_tv;
      TextView festivalEnglishNameTv = rootView.findViewById(id);
      if (festivalEnglishNameTv == null) {
        break missingId;
      }

      id = R.id.festival_name_tv;
      TextView festivalNameTv = rootView.findViewById(id);
      if (festivalNameTv == null) {
        break missingId;
      }

      id = R.id.festival_title_layout;
      LinearLayout festivalTitleLayout = rootView.findViewById(id);
      if (festivalTitleLayout == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = rootView.findViewById(id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.greetings_layout;
      LinearLayout greetingsLayout = rootView.findViewById(id);
      if (greetingsLayout == null) {
        break missingId;
      }

      id = R.id.introduction_layout;
      LinearLayout introductionLayout = rootView.findViewById(id);
      if (introductionLayout == null) {
        break missingId;
      }

      id = R.id.more_gift_tv;
      TextView moreGiftTv = rootView.findViewById(id);
      if (moreGiftTv == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a MultipleStatusView
      // fails with ClassCastException even if later views are also missing.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.next_item_tv;
      TextView nextItemTv = rootView.findViewById(id);
      if (nextItemTv == null) {
        break missingId;
      }

      id = R.id.pre_item_tv;
      TextView preItemTv = rootView.findViewById(id);
      if (preItemTv == null) {
        break missingId;
      }

      id = R.id.recommend_gift_rv;
      RecyclerView recommendGiftRv = rootView.findViewById(id);
      if (recommendGiftRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.wish_tv;
      TextView wishTv = rootView.findViewById(id);
      if (wishTv == null) {
        break missingId;
      }

      return new ActivityFestivalDetailBinding((MultipleStatusView) rootView, backBtn, copyTv,
          descriptionTv, durationTv, festivalCoverIv, festivalEnglishNameTv, festivalNameTv,
          festivalTitleLayout, giftLayout, greetingsLayout, introductionLayout, moreGiftTv,
          multipleStatusView, nextItemTv, preItemTv, recommendGiftRv, toolbar, topView, wishTv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
