/*
 * Binds the activity_world_festival_detail layout, whose root is a NestedScrollView, and exposes
 * thirteen children as typed fields: text views, images, an image list, section layouts, a toolbar
 * frame and a top view. Callers either inflate the layout through one of the two inflate methods
 * or hand an existing tree to bind. Both paths run the same checked lookup of every child before
 * the private constructor stores them. A finished binding therefore never holds a null field, and
 * getRoot returns the scroll view that the activity shows.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class ActivityWorldFestivalDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * back_btn and top_view are IDs also used by other layouts. This is harmless because
   * findViewById searches only this root and its descendants.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView festivalCoverIv;

  @NonNull
  public final TextView festivalEnglishNameTv;

  @NonNull
  public final RecyclerView festivalImgRv;

  @NonNull
  public final TextView festivalNameTv;

  @NonNull
  public final LinearLayout festivalTitleLayout;

  @NonNull
  public final LinearLayout historicalLayout;

  @NonNull
  public final TextView historicalTv;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final View topView;

  private ActivityWorldFestivalDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtn, @NonNull TextView descriptionTv, @NonNull TextView durationTv,
      @NonNull ImageView festivalCoverIv, @NonNull TextView festivalEnglishNameTv,
      @NonNull RecyclerView festivalImgRv, @NonNull TextView festivalNameTv,
      @NonNull LinearLayout festivalTitleLayout, @NonNull LinearLayout historicalLayout,
      @NonNull TextView historicalTv, @NonNull LinearLayout introductionLayout,
      @NonNull FrameLayout toolbar, @NonNull View topView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.descriptionTv = descriptionTv;
    this.durationTv = durationTv;
    this.festivalCoverIv = festivalCoverIv;
    this.festivalEnglishNameTv = festivalEnglishNameTv;
    this.festivalImgRv = festivalImgRv;
    this.festivalNameTv = festivalNameTv;
    this.festivalTitleLayout = festivalTitleLayout;
    this.historicalLayout = historicalLayout;
    this.historicalTv = historicalTv;
    this.introductionLayout = introductionLayout;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldFestivalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldFestivalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params without adding the
    // view. The conditional addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_world_festival_detail, parent, false);
    // A true flag with a null parent would call addView on null, so callers that attach must pass
    // a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldFestivalDetailBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order, alphabetical by field name. For example, if
    // festival_cover_iv is absent, id still holds that ID when the block exits, and the nine
    // lookups after it are skipped. Only the first missing view is ever reported.
    int id;
    missingId: {
      // The return inside the labeled block is reached only if no lookup breaks out. Falling past
      // the block always means a required child was missing.
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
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

      id = R.id.festival_img_rv;
      RecyclerView festivalImgRv = rootView.findViewById(id);
      if (festivalImgRv == null) {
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

      id = R.id.historical_layout;
      LinearLayout historicalLayout = rootView.findViewById(id);
      if (historicalLayout == null) {
        break missingId;
      }

      id = R.id.historical_tv;
      TextView historicalTv = rootView.findViewById(id);
      if (historicalTv == null) {
        break missingId;
      }

      id = R.id.introduction_layout;
      LinearLayout introductionLayout = rootView.findViewById(id);
      if (introductionLayout == null) {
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

      // The root is cast to NestedScrollView. Binding a tree whose top view is another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityWorldFestivalDetailBinding((NestedScrollView) rootView, backBtn,
          descriptionTv, durationTv, festivalCoverIv, festivalEnglishNameTv, festivalImgRv,
          festivalNameTv, festivalTitleLayout, historicalLayout, historicalTv, introductionLayout,
          toolbar, topView);
    }
    // The numeric ID is resolved to its resource name so the NullPointerException message
    // identifies the child by its layout name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
