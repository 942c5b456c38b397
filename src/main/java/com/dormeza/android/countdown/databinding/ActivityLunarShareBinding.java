/*
 * Binds the lunar share layout, rooted at a ConstraintLayout, to eleven typed view references: a
 * toolbar, image views, a container, a plain View and several text views. Both inflate overloads
 * inflate the layout and pass its root to bind. bind checks each id in a fixed order and either
 * returns an instance with every field set or throws a NullPointerException naming the first
 * missing id. The fields are public and final and are set once, so callers read them directly.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;
import com.dormeza.android.countdown.view.TypefaceTextView;

public final class ActivityLunarShareBinding implements ViewBinding {
  /**
   * Reached through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final ImageView almanacIv;

  @NonNull
  public final TypefaceTextView appNaemTv;

  @NonNull
  public final View dashLine;

  @NonNull
  public final LinearLayout holeShareLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TypefaceTextView lunarDataTv;

  @NonNull
  public final ImageView lunarSimpleIv;

  @NonNull
  public final TypefaceTextView lunarWuhouTitleTv;

  /**
   * Unlike the other text fields, this one is bound as a plain TextView, so TypefaceTextView
   * methods are not available on it without a cast.
   */
  @NonNull
  public final TextView solarDataTv;

  @NonNull
  public final TypefaceTextView wuhouTimeTv;

  /**
   * Private; bind calls it only once all eleven views have been found.
   */
  private ActivityLunarShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull ImageView almanacIv,
      @NonNull TypefaceTextView appNaemTv, @NonNull View dashLine,
      @NonNull LinearLayout holeShareLayout, @NonNull ImageView iconIv,
      @NonNull TypefaceTextView lunarDataTv, @NonNull ImageView lunarSimpleIv,
      @NonNull TypefaceTextView lunarWuhouTitleTv, @NonNull TextView solarDataTv,
      @NonNull TypefaceTextView wuhouTimeTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.almanacIv = almanacIv;
    this.appNaemTv = appNaemTv;
    this.dashLine = dashLine;
    this.holeShareLayout = holeShareLayout;
    this.iconIv = iconIv;
    this.lunarDataTv = lunarDataTv;
    this.lunarSimpleIv = lunarSimpleIv;
    this.lunarWuhouTitleTv = lunarWuhouTitleTv;
    this.solarDataTv = solarDataTv;
    this.wuhouTimeTv = wuhouTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLunarShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLunarShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting parent supply the root's layout params, then adds the
    // root itself when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_lunar_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLunarShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if dash_line is missing, the first three lookups pass, id stays at
    // R.id.dash_line and the message names dash_line. The views after it are not looked up.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.almanac_iv;
      ImageView almanacIv = rootView.findViewById(id);
      if (almanacIv == null) {
        break missingId;
      }

      id = R.id.app_naem_tv;
      // The declared type is enforced only by the assignment, so a view of another class under
      // app_naem_tv throws ClassCastException here.
      TypefaceTextView appNaemTv = rootView.findViewById(id);
      if (appNaemTv == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = rootView.findViewById(id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.hole_share_layout;
      LinearLayout holeShareLayout = rootView.findViewById(id);
      if (holeShareLayout == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.lunar_data_tv;
      TypefaceTextView lunarDataTv = rootView.findViewById(id);
      if (lunarDataTv == null) {
        break missingId;
      }

      id = R.id.lunar_simple_iv;
      ImageView lunarSimpleIv = rootView.findViewById(id);
      if (lunarSimpleIv == null) {
        break missingId;
      }

      id = R.id.lunar_wuhou_title_tv;
      TypefaceTextView lunarWuhouTitleTv = rootView.findViewById(id);
      if (lunarWuhouTitleTv == null) {
        break missingId;
      }

      id = R.id.solar_data_tv;
      TextView solarDataTv = rootView.findViewById(id);
      if (solarDataTv == null) {
        break missingId;
      }

      id = R.id.wuhou_time_tv;
      TypefaceTextView wuhouTimeTv = rootView.findViewById(id);
      if (wuhouTimeTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at this cast, after
      // every lookup has passed.
      return new ActivityLunarShareBinding((ConstraintLayout) rootView, actionBar, almanacIv,
          appNaemTv, dashLine, holeShareLayout, iconIv, lunarDataTv, lunarSimpleIv,
          lunarWuhouTitleTv, solarDataTv, wuhouTimeTv);
    }
    // getResourceName gives the readable package:id/entry form of the failed id, so the exception
    // names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
