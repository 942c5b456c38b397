/*
 * Wraps one inflated lunar detail layout and holds typed, non-null references to 27 of its views
 * so callers need no per-view lookups. The layout comes from an inflate overload or from bind on a
 * view inflated elsewhere, and both paths end in bind. bind resolves every required id in a fixed
 * order, hands the results to the private constructor and fails fast if any id is absent. After
 * that the fields never change, so the binding stays tied to that one view tree for its whole
 * life.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.TypefaceTextView;

public final class ViewLunarDetailNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout almanacDetailLayout;

  @NonNull
  public final TypefaceTextView chongsha1Tv;

  @NonNull
  public final TypefaceTextView chongsha2Tv;

  @NonNull
  public final LinearLayout chooseDateLl;

  @NonNull
  public final ImageView jiIv;

  @NonNull
  public final TypefaceTextView jiTv;

  @NonNull
  public final TypefaceTextView jishenfangweiTv;

  /**
   * The three line views are typed as plain View, so any view class under those ids satisfies
   * bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line21;

  @NonNull
  public final View line22;

  @NonNull
  public final TypefaceTextView lunarDataTv;

  @NonNull
  public final ConstraintLayout lunarDetailLayout;

  /**
   * lunarGanziTv and solarDataTv are plain TextView, unlike the TypefaceTextView fields around
   * them; findViewById casts to each field's type on assignment, so a layout element of an
   * incompatible class throws ClassCastException.
   */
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

  @NonNull
  public final TypefaceTextView taisuiTvTip;

  @NonNull
  public final TypefaceTextView wuxingTv;

  @NonNull
  public final TypefaceTextView wuxingTvTip;

  @NonNull
  public final TypefaceTextView xiongshenTv;

  @NonNull
  public final ImageView yiIv;

  @NonNull
  public final ConstraintLayout yiJiLayout;

  @NonNull
  public final TypefaceTextView yiTv;

  @NonNull
  public final TypefaceTextView zhishenTv;

  @NonNull
  public final TypefaceTextView zhishenTvTip;

  private ViewLunarDetailNewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout almanacDetailLayout, @NonNull TypefaceTextView chongsha1Tv,
      @NonNull TypefaceTextView chongsha2Tv, @NonNull LinearLayout chooseDateLl,
      @NonNull ImageView jiIv, @NonNull TypefaceTextView jiTv,
      @NonNull TypefaceTextView jishenfangweiTv, @NonNull View line1, @NonNull View line21,
      @NonNull View line22, @NonNull TypefaceTextView lunarDataTv,
      @NonNull ConstraintLayout lunarDetailLayout, @NonNull TextView lunarGanziTv,
      @NonNull ImageView nextIv, @NonNull ImageView preIv, @NonNull ImageView shareBtn,
      @NonNull TextView solarDataTv, @NonNull TypefaceTextView taisuiTvTip,
      @NonNull TypefaceTextView wuxingTv, @NonNull TypefaceTextView wuxingTvTip,
      @NonNull TypefaceTextView xiongshenTv, @NonNull ImageView yiIv,
      @NonNull ConstraintLayout yiJiLayout, @NonNull TypefaceTextView yiTv,
      @NonNull TypefaceTextView zhishenTv, @NonNull TypefaceTextView zhishenTvTip) {
    this.rootView = rootView;
    this.almanacDetailLayout = almanacDetailLayout;
    this.chongsha1Tv = chongsha1Tv;
    this.chongsha2Tv = chongsha2Tv;
    this.chooseDateLl = chooseDateLl;
    this.jiIv = jiIv;
    this.jiTv = jiTv;
    this.jishenfangweiTv = jishenfangweiTv;
    this.line1 = line1;
    this.line21 = line21;
    this.line22 = line22;
    this.lunarDataTv = lunarDataTv;
    this.lunarDetailLayout = lunarDetailLayout;
    this.lunarGanziTv = lunarGanziTv;
    this.nextIv = nextIv;
    this.preIv = preIv;
    this.shareBtn = shareBtn;
    this.solarDataTv = solarDataTv;
    this.taisuiTvTip = taisuiTvTip;
    this.wuxingTv = wuxingTv;
    this.wuxingTvTip = wuxingTvTip;
    this.xiongshenTv = xiongshenTv;
    this.yiIv = yiIv;
    this.yiJiLayout = yiJiLayout;
    this.yiTv = yiTv;
    this.zhishenTv = zhishenTv;
    this.zhishenTvTip = zhishenTvTip;
  }

  /**
   * Returns the same NestedScrollView on every call; it is the view to add to a hierarchy or set
   * as content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attachment, so the root gets
   * no parent-supplied layout params.
   */
  @NonNull
  public static ViewLunarDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLunarDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater uses parent only to build layout params and returns
    // the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.view_lunar_detail_new, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation; a true attachToParent with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    // Any required view missing from the freshly inflated layout surfaces here as the exception
    // thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ViewLunarDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this labeled block, id
    // still names the view that was not found.
    missingId: {
      id = R.id.almanac_detail_layout;
      // findViewById searches rootView and all its descendants, returning the first match or null.
      LinearLayout almanacDetailLayout = rootView.findViewById(id);
      if (almanacDetailLayout == null) {
        // Stops at the first absent view, so later ids are never checked; with chongsha_1_tv
        // absent, only that id is reported even if others are missing too.
        break missingId;
      }

      id = R.id.chongsha_1_tv;
      TypefaceTextView chongsha1Tv = rootView.findViewById(id);
      if (chongsha1Tv == null) {
        break missingId;
      }

      id = R.id.chongsha_2_tv;
      TypefaceTextView chongsha2Tv = rootView.findViewById(id);
      if (chongsha2Tv == null) {
        break missingId;
      }

      id = R.id.choose_date_ll;
      LinearLayout chooseDateLl = rootView.findViewById(id);
      if (chooseDateLl == null) {
        break missingId;
      }

      id = R.id.ji_iv;
      ImageView jiIv = rootView.findViewById(id);
      if (jiIv == null) {
        break missingId;
      }

      id = R.id.ji_tv;
      TypefaceTextView jiTv = rootView.findViewById(id);
      if (jiTv == null) {
        break missingId;
      }

      id = R.id.jishenfangwei_tv;
      TypefaceTextView jishenfangweiTv = rootView.findViewById(id);
      if (jishenfangweiTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2_1;
      View line21 = rootView.findViewById(id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.line2_2;
      View line22 = rootView.findViewById(id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.lunar_data_tv;
      TypefaceTextView lunarDataTv = rootView.findViewById(id);
      if (lunarDataTv == null) {
        break missingId;
      }

      id = R.id.lunar_detail_layout;
      ConstraintLayout lunarDetailLayout = rootView.findViewById(id);
      if (lunarDetailLayout == null) {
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

      id = R.id.taisui_tv_tip;
      TypefaceTextView taisuiTvTip = rootView.findViewById(id);
      if (taisuiTvTip == null) {
        break missingId;
      }

      id = R.id.wuxing_tv;
      TypefaceTextView wuxingTv = rootView.findViewById(id);
      if (wuxingTv == null) {
        break missingId;
      }

      id = R.id.wuxing_tv_tip;
      TypefaceTextView wuxingTvTip = rootView.findViewById(id);
      if (wuxingTvTip == null) {
        break missingId;
      }

      id = R.id.xiongshen_tv;
      TypefaceTextView xiongshenTv = rootView.findViewById(id);
      if (xiongshenTv == null) {
        break missingId;
      }

      id = R.id.yi_iv;
      ImageView yiIv = rootView.findViewById(id);
      if (yiIv == null) {
        break missingId;
      }

      id = R.id.yi_ji_layout;
      ConstraintLayout yiJiLayout = rootView.findViewById(id);
      if (yiJiLayout == null) {
        break missingId;
      }

      id = R.id.yi_tv;
      TypefaceTextView yiTv = rootView.findViewById(id);
      if (yiTv == null) {
        break missingId;
      }

      id = R.id.zhishen_tv;
      TypefaceTextView zhishenTv = rootView.findViewById(id);
      if (zhishenTv == null) {
        break missingId;
      }

      id = R.id.zhishen_tv_tip;
      TypefaceTextView zhishenTvTip = rootView.findViewById(id);
      if (zhishenTvTip == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded, which is why the constructor may assume
      // non-null arguments.
      return new ViewLunarDetailNewBinding((NestedScrollView) rootView, almanacDetailLayout,
          chongsha1Tv, chongsha2Tv, chooseDateLl, jiIv, jiTv, jishenfangweiTv, line1, line21,
          line22, lunarDataTv, lunarDetailLayout, lunarGanziTv, nextIv, preIv, shareBtn,
          solarDataTv, taisuiTvTip, wuxingTv, wuxingTvTip, xiongshenTv, yiIv, yiJiLayout, yiTv,
          zhishenTv, zhishenTvTip);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so a missing
    // chongsha_2_tv is reported with id/chongsha_2_tv in the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
