/*
 * Binds the lunar test layout, a NestedScrollView holding date labels, navigation and share images
 * and a FrameLayout container, to eight typed fields. Both inflate overloads inflate without
 * attaching, optionally add the root to a parent and then call bind. bind looks up each required
 * id in order and either builds the binding or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.TypefaceTextView;

public final class ViewLunarTestBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so this layout's top element must be that class or a
   * subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout chooseDateLl;

  /**
   * A FrameLayout under detail_container; this class only looks it up and puts nothing into it.
   */
  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final TypefaceTextView lunarDataTv;

  @NonNull
  public final TextView lunarGanziTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView preIv;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView solarDataTv;

  /**
   * Only bind calls this, after checking that every argument is non-null.
   */
  private ViewLunarTestBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout chooseDateLl, @NonNull FrameLayout detailContainer,
      @NonNull TypefaceTextView lunarDataTv, @NonNull TextView lunarGanziTv,
      @NonNull ImageView nextIv, @NonNull ImageView preIv, @NonNull ImageView shareBtn,
      @NonNull TextView solarDataTv) {
    this.rootView = rootView;
    this.chooseDateLl = chooseDateLl;
    this.detailContainer = detailContainer;
    this.lunarDataTv = lunarDataTv;
    this.lunarGanziTv = lunarGanziTv;
    this.nextIv = nextIv;
    this.preIv = preIv;
    this.shareBtn = shareBtn;
    this.solarDataTv = solarDataTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLunarTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLunarTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, which bind requires, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_lunar_test, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLunarTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break the variable holds the id of the
    // view that was missing.
    missingId: {
      id = R.id.choose_date_ll;
      LinearLayout chooseDateLl = rootView.findViewById(id);
      if (chooseDateLl == null) {
        // The checks run in field order and stop at the first missing view, so only that one is
        // reported.
        break missingId;
      }

      id = R.id.detail_container;
      FrameLayout detailContainer = rootView.findViewById(id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.lunar_data_tv;
      TypefaceTextView lunarDataTv = rootView.findViewById(id);
      if (lunarDataTv == null) {
        break missingId;
      }

      id = R.id.lunar_ganzi_tv;
      TextView lunarGanziTv = rootView.findViewById(id);
      if (lunarGanziTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = rootView.findViewById(id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.pre_iv;
      ImageView preIv = rootView.findViewById(id);
      if (preIv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.solar_data_tv;
      TextView solarDataTv = rootView.findViewById(id);
      if (solarDataTv == null) {
        break missingId;
      }

      return new ViewLunarTestBinding((NestedScrollView) rootView, chooseDateLl, detailContainer,
          lunarDataTv, lunarGanziTv, nextIv, preIv, shareBtn, solarDataTv);
    }
    // The id is turned into its resource name so the exception message shows a readable name, not
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
