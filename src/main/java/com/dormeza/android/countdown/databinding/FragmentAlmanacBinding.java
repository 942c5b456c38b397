/*
 * Gives typed, non-null access to the 21 child views of the fragment_almanac layout, whose root is
 * a NestedScrollView. Both inflate methods end in bind. Callers can also pass bind a tree they
 * already inflated. bind looks up every child by id and only then builds the object through the
 * private constructor, so a binding exists only when the whole set was found. If any lookup fails,
 * no binding is produced and a NullPointerException names the first missing id. After that,
 * callers read the final fields instead of repeating findViewById.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.TypefaceTextView;

/**
 * The class is final and its constructor is private, so instances come only from bind.
 */
public final class FragmentAlmanacBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot. bind sets it by casting the tree it
   * was given, so that tree's root must really be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final TextView historyTitleTv;

  @NonNull
  public final ImageView icHistory;

  @NonNull
  public final LinearLayout jiLayout;

  @NonNull
  public final TextView jiTv;

  /**
   * The type is plain View, so only View methods are available without a cast. bind accepts
   * whatever class the layout declares for this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout lunarDataLayout;

  @NonNull
  public final TypefaceTextView lunarDataTv;

  @NonNull
  public final TextView lunarGanzhiTv;

  @NonNull
  public final ImageView lunarSimpleIv;

  @NonNull
  public final TypefaceTextView lunarWuhouTitleTv;

  @NonNull
  public final TextView normalDataTv;

  @NonNull
  public final TextView otherDayTv;

  @NonNull
  public final View weatherDetailBtn;

  @NonNull
  public final FrameLayout weatherLayout;

  @NonNull
  public final WebView weatherWeb;

  @NonNull
  public final TypefaceTextView wuhouTimeTv;

  @NonNull
  public final View yiJiView;

  @NonNull
  public final LinearLayout yiLayout;

  @NonNull
  public final TextView yiTv;

  private FragmentAlmanacBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull RecyclerView historyRv,
      @NonNull TextView historyTitleTv, @NonNull ImageView icHistory,
      @NonNull LinearLayout jiLayout, @NonNull TextView jiTv, @NonNull View line1,
      @NonNull LinearLayout lunarDataLayout, @NonNull TypefaceTextView lunarDataTv,
      @NonNull TextView lunarGanzhiTv, @NonNull ImageView lunarSimpleIv,
      @NonNull TypefaceTextView lunarWuhouTitleTv, @NonNull TextView normalDataTv,
      @NonNull TextView otherDayTv, @NonNull View weatherDetailBtn,
      @NonNull FrameLayout weatherLayout, @NonNull WebView weatherWeb,
      @NonNull TypefaceTextView wuhouTimeTv, @NonNull View yiJiView, @NonNull LinearLayout yiLayout,
      @NonNull TextView yiTv) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.historyRv = historyRv;
    this.historyTitleTv = historyTitleTv;
    this.icHistory = icHistory;
    this.jiLayout = jiLayout;
    this.jiTv = jiTv;
    this.line1 = line1;
    this.lunarDataLayout = lunarDataLayout;
    this.lunarDataTv = lunarDataTv;
    this.lunarGanzhiTv = lunarGanzhiTv;
    this.lunarSimpleIv = lunarSimpleIv;
    this.lunarWuhouTitleTv = lunarWuhouTitleTv;
    this.normalDataTv = normalDataTv;
    this.otherDayTv = otherDayTv;
    this.weatherDetailBtn = weatherDetailBtn;
    this.weatherLayout = weatherLayout;
    this.weatherWeb = weatherWeb;
    this.wuhouTimeTv = wuhouTimeTv;
    this.yiJiView = yiJiView;
    this.yiLayout = yiLayout;
    this.yiTv = yiTv;
  }

  /**
   * This overrides the ViewBinding method with a narrower return type, so callers get the
   * NestedScrollView without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the three-argument form with a null parent and no attaching. The root then has no
    // layout params derived from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, even when attaching, so the inflater returns
    // the layout's own root rather than the parent. Passing parent still lets the root's layout
    // attributes become params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_almanac, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlmanacBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return. That leaves id set to
    // the view that was not found and falls through to the error path. Lookups run in this fixed
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.first_layout;
      // findViewById searches rootView and its descendants. If the layout declares an incompatible
      // class under this id, the assignment throws ClassCastException here, not through the
      // missing-view path.
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.history_rv;
      RecyclerView historyRv = rootView.findViewById(id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.history_title_tv;
      TextView historyTitleTv = rootView.findViewById(id);
      if (historyTitleTv == null) {
        break missingId;
      }

      id = R.id.ic_history;
      ImageView icHistory = rootView.findViewById(id);
      if (icHistory == null) {
        break missingId;
      }

      id = R.id.ji_layout;
      LinearLayout jiLayout = rootView.findViewById(id);
      if (jiLayout == null) {
        break missingId;
      }

      id = R.id.ji_tv;
      TextView jiTv = rootView.findViewById(id);
      if (jiTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lunar_data_layout;
      LinearLayout lunarDataLayout = rootView.findViewById(id);
      if (lunarDataLayout == null) {
        break missingId;
      }

      id = R.id.lunar_data_tv;
      TypefaceTextView lunarDataTv = rootView.findViewById(id);
      if (lunarDataTv == null) {
        break missingId;
      }

      id = R.id.lunar_ganzhi_tv;
      TextView lunarGanzhiTv = rootView.findViewById(id);
      if (lunarGanzhiTv == null) {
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

      id = R.id.normal_data_tv;
      TextView normalDataTv = rootView.findViewById(id);
      if (normalDataTv == null) {
        break missingId;
      }

      id = R.id.other_day_tv;
      TextView otherDayTv = rootView.findViewById(id);
      if (otherDayTv == null) {
        break missingId;
      }

      id = R.id.weather_detail_btn;
      View weatherDetailBtn = rootView.findViewById(id);
      if (weatherDetailBtn == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      FrameLayout weatherLayout = rootView.findViewById(id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weather_web;
      WebView weatherWeb = rootView.findViewById(id);
      if (weatherWeb == null) {
        break missingId;
      }

      id = R.id.wuhou_time_tv;
      TypefaceTextView wuhouTimeTv = rootView.findViewById(id);
      if (wuhouTimeTv == null) {
        break missingId;
      }

      id = R.id.yi_ji_view;
      View yiJiView = rootView.findViewById(id);
      if (yiJiView == null) {
        break missingId;
      }

      id = R.id.yi_layout;
      LinearLayout yiLayout = rootView.findViewById(id);
      if (yiLayout == null) {
        break missingId;
      }

      id = R.id.yi_tv;
      TextView yiTv = rootView.findViewById(id);
      if (yiTv == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView. A different root that still contains all
      // these ids fails here with ClassCastException.
      return new FragmentAlmanacBinding((NestedScrollView) rootView, firstLayout, historyRv,
          historyTitleTv, icHistory, jiLayout, jiTv, line1, lunarDataLayout, lunarDataTv,
          lunarGanzhiTv, lunarSimpleIv, lunarWuhouTitleTv, normalDataTv, otherDayTv,
          weatherDetailBtn, weatherLayout, weatherWeb, wuhouTimeTv, yiJiView, yiLayout, yiTv);
    }
    // getResourceName returns the full package:type/entry form. For example, a tree lacking
    // history_rv passes the first_layout lookup, breaks with id still R.id.history_rv, and
    // produces a message ending in the package name followed by :id/history_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
