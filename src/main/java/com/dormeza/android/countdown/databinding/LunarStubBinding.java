/*
 * Wraps one inflated lunar_stub layout in an object holding typed references to its root
 * LinearLayout and to each required child view, found by id. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which looks up every id in a fixed order and only then calls the private
 * constructor. If any id is absent, the whole binding fails with a NullPointerException that names
 * that id, so a returned object never has a null field.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.TypefaceTextView;
import com.dormeza.android.countdown.view.VerticalTextView;

/**
 * Instances cannot be changed: every field is final and is set once in the constructor.
 */
public final class LunarStubBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the root only through getRoot, which meets the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jiTitleIv;

  @NonNull
  public final TypefaceTextView jiTv;

  @NonNull
  public final TypefaceTextView jianchuTv;

  @NonNull
  public final TypefaceTextView jianchuTvTip;

  @NonNull
  public final TypefaceTextView jishenTv;

  @NonNull
  public final TypefaceTextView jishenTvTip;

  @NonNull
  public final TypefaceTextView jishenfangweiTv;

  @NonNull
  public final ConstraintLayout lastSecondLayout;

  /**
   * The line and verticalLine fields are typed as plain View, so bind accepts any view class at
   * those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * This field is named from the id line2_1 with the underscore dropped. In the same way, line2_2
   * becomes line22 and vertical_line_3_1 becomes verticalLine31.
   */
  @NonNull
  public final View line21;

  @NonNull
  public final View line22;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ConstraintLayout lunarDetailLayout;

  @NonNull
  public final TypefaceTextView pengzuTv;

  @NonNull
  public final TypefaceTextView pzbjTv;

  @NonNull
  public final VerticalTextView shichenyijiTv;

  @NonNull
  public final VerticalTextView shichenyijiTvTip;

  @NonNull
  public final TypefaceTextView taishenTv;

  @NonNull
  public final TypefaceTextView taishenTvTip;

  @NonNull
  public final LinearLayout taisuiLayout;

  @NonNull
  public final TypefaceTextView taisuiTv;

  @NonNull
  public final TypefaceTextView taisuiTvTip;

  @NonNull
  public final View verticalLine31;

  @NonNull
  public final View verticalLine32;

  @NonNull
  public final View verticalLine33;

  @NonNull
  public final View verticalLine34;

  @NonNull
  public final TypefaceTextView wuxingTv;

  @NonNull
  public final TypefaceTextView wuxingTvTip;

  @NonNull
  public final TypefaceTextView xingxiuTv;

  @NonNull
  public final TypefaceTextView xingxiuTvTip;

  @NonNull
  public final TypefaceTextView xiongshenTv;

  @NonNull
  public final TypefaceTextView xiongshenTvTip;

  @NonNull
  public final TypefaceTextView xiongshenfangweiTv;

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

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores each
   * reference as given and checks none of them, relying on bind having already rejected nulls. The
   * parameter order must match the positional argument list at the call in bind. Because many
   * parameters share the type TypefaceTextView or View, swapping two of them would still compile
   * but bind the wrong views.
   */
  private LunarStubBinding(@NonNull LinearLayout rootView, @NonNull ImageView jiTitleIv,
      @NonNull TypefaceTextView jiTv, @NonNull TypefaceTextView jianchuTv,
      @NonNull TypefaceTextView jianchuTvTip, @NonNull TypefaceTextView jishenTv,
      @NonNull TypefaceTextView jishenTvTip, @NonNull TypefaceTextView jishenfangweiTv,
      @NonNull ConstraintLayout lastSecondLayout, @NonNull View line1, @NonNull View line2,
      @NonNull View line21, @NonNull View line22, @NonNull View line3, @NonNull View line4,
      @NonNull ConstraintLayout lunarDetailLayout, @NonNull TypefaceTextView pengzuTv,
      @NonNull TypefaceTextView pzbjTv, @NonNull VerticalTextView shichenyijiTv,
      @NonNull VerticalTextView shichenyijiTvTip, @NonNull TypefaceTextView taishenTv,
      @NonNull TypefaceTextView taishenTvTip, @NonNull LinearLayout taisuiLayout,
      @NonNull TypefaceTextView taisuiTv, @NonNull TypefaceTextView taisuiTvTip,
      @NonNull View verticalLine31, @NonNull View verticalLine32, @NonNull View verticalLine33,
      @NonNull View verticalLine34, @NonNull TypefaceTextView wuxingTv,
      @NonNull TypefaceTextView wuxingTvTip, @NonNull TypefaceTextView xingxiuTv,
      @NonNull TypefaceTextView xingxiuTvTip, @NonNull TypefaceTextView xiongshenTv,
      @NonNull TypefaceTextView xiongshenTvTip, @NonNull TypefaceTextView xiongshenfangweiTv,
      @NonNull ImageView yiIv, @NonNull ConstraintLayout yiJiLayout,
      @NonNull TypefaceTextView yiTv, @NonNull TypefaceTextView zhishenTv,
      @NonNull TypefaceTextView zhishenTvTip) {
    this.rootView = rootView;
    this.jiTitleIv = jiTitleIv;
    this.jiTv = jiTv;
    this.jianchuTv = jianchuTv;
    this.jianchuTvTip = jianchuTvTip;
    this.jishenTv = jishenTv;
    this.jishenTvTip = jishenTvTip;
    this.jishenfangweiTv = jishenfangweiTv;
    this.lastSecondLayout = lastSecondLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line21 = line21;
    this.line22 = line22;
    this.line3 = line3;
    this.line4 = line4;
    this.lunarDetailLayout = lunarDetailLayout;
    this.pengzuTv = pengzuTv;
    this.pzbjTv = pzbjTv;
    this.shichenyijiTv = shichenyijiTv;
    this.shichenyijiTvTip = shichenyijiTvTip;
    this.taishenTv = taishenTv;
    this.taishenTvTip = taishenTvTip;
    this.taisuiLayout = taisuiLayout;
    this.taisuiTv = taisuiTv;
    this.taisuiTvTip = taisuiTvTip;
    this.verticalLine31 = verticalLine31;
    this.verticalLine32 = verticalLine32;
    this.verticalLine33 = verticalLine33;
    this.verticalLine34 = verticalLine34;
    this.wuxingTv = wuxingTv;
    this.wuxingTvTip = wuxingTvTip;
    this.xingxiuTv = xingxiuTv;
    this.xingxiuTvTip = xingxiuTvTip;
    this.xiongshenTv = xiongshenTv;
    this.xiongshenTvTip = xiongshenTvTip;
    this.xiongshenfangweiTv = xiongshenfangweiTv;
    this.yiIv = yiIv;
    this.yiJiLayout = yiJiLayout;
    this.yiTv = yiTv;
    this.zhishenTv = zhishenTv;
    this.zhishenTvTip = zhishenTvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LunarStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LunarStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent's type.
    // Passing false keeps the return value as the inflated root rather than the parent. Attaching
    // separately below means bind always receives the lunar_stub root itself.
    View root = inflater.inflate(R.layout.lunar_stub, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LunarStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label gives the checks a single exit path. Each failed lookup breaks out to the code
    // after the block, and only a run in which every view is found reaches the return inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.ji_title_iv;
      ImageView jiTitleIv = rootView.findViewById(id);
      if (jiTitleIv == null) {
        break missingId;
      }

      id = R.id.ji_tv;
      TypefaceTextView jiTv = rootView.findViewById(id);
      if (jiTv == null) {
        break missingId;
      }

      id = R.id.jianchu_tv;
      TypefaceTextView jianchuTv = rootView.findViewById(id);
      if (jianchuTv == null) {
        break missingId;
      }

      id = R.id.jianchu_tv_tip;
      TypefaceTextView jianchuTvTip = rootView.findViewById(id);
      if (jianchuTvTip == null) {
        break missingId;
      }

      id = R.id.jishen_tv;
      TypefaceTextView jishenTv = rootView.findViewById(id);
      if (jishenTv == null) {
        break missingId;
      }

      id = R.id.jishen_tv_tip;
      TypefaceTextView jishenTvTip = rootView.findViewById(id);
      if (jishenTvTip == null) {
        break missingId;
      }

      id = R.id.jishenfangwei_tv;
      TypefaceTextView jishenfangweiTv = rootView.findViewById(id);
      if (jishenfangweiTv == null) {
        break missingId;
      }

      id = R.id.last_second_layout;
      ConstraintLayout lastSecondLayout = rootView.findViewById(id);
      if (lastSecondLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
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

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.lunar_detail_layout;
      ConstraintLayout lunarDetailLayout = rootView.findViewById(id);
      if (lunarDetailLayout == null) {
        break missingId;
      }

      id = R.id.pengzu_tv;
      TypefaceTextView pengzuTv = rootView.findViewById(id);
      if (pengzuTv == null) {
        break missingId;
      }

      id = R.id.pzbj_tv;
      TypefaceTextView pzbjTv = rootView.findViewById(id);
      if (pzbjTv == null) {
        break missingId;
      }

      id = R.id.shichenyiji_tv;
      // The views at shichenyiji_tv and shichenyiji_tv_tip must be VerticalTextView or a subclass,
      // because the findViewById result is assigned straight to that type. A plain text view there
      // would throw ClassCastException instead of being reported as missing.
      VerticalTextView shichenyijiTv = rootView.findViewById(id);
      if (shichenyijiTv == null) {
        break missingId;
      }

      id = R.id.shichenyiji_tv_tip;
      VerticalTextView shichenyijiTvTip = rootView.findViewById(id);
      if (shichenyijiTvTip == null) {
        break missingId;
      }

      id = R.id.taishen_tv;
      TypefaceTextView taishenTv = rootView.findViewById(id);
      if (taishenTv == null) {
        break missingId;
      }

      id = R.id.taishen_tv_tip;
      TypefaceTextView taishenTvTip = rootView.findViewById(id);
      if (taishenTvTip == null) {
        break missingId;
      }

      id = R.id.taisui_layout;
      // taisui_layout is read as a LinearLayout. A different container class at this id throws
      // ClassCastException here rather than breaking out, since only a null result leads to the
      // missing-id path.
      LinearLayout taisuiLayout = rootView.findViewById(id);
      if (taisuiLayout == null) {
        break missingId;
      }

      id = R.id.taisui_tv;
      TypefaceTextView taisuiTv = rootView.findViewById(id);
      if (taisuiTv == null) {
        break missingId;
      }

      id = R.id.taisui_tv_tip;
      TypefaceTextView taisuiTvTip = rootView.findViewById(id);
      if (taisuiTvTip == null) {
        break missingId;
      }

      id = R.id.vertical_line_3_1;
      View verticalLine31 = rootView.findViewById(id);
      if (verticalLine31 == null) {
        break missingId;
      }

      id = R.id.vertical_line_3_2;
      View verticalLine32 = rootView.findViewById(id);
      if (verticalLine32 == null) {
        break missingId;
      }

      id = R.id.vertical_line_3_3;
      View verticalLine33 = rootView.findViewById(id);
      if (verticalLine33 == null) {
        break missingId;
      }

      id = R.id.vertical_line_3_4;
      View verticalLine34 = rootView.findViewById(id);
      if (verticalLine34 == null) {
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

      id = R.id.xingxiu_tv;
      TypefaceTextView xingxiuTv = rootView.findViewById(id);
      if (xingxiuTv == null) {
        break missingId;
      }

      id = R.id.xingxiu_tv_tip;
      TypefaceTextView xingxiuTvTip = rootView.findViewById(id);
      if (xingxiuTvTip == null) {
        break missingId;
      }

      id = R.id.xiongshen_tv;
      TypefaceTextView xiongshenTv = rootView.findViewById(id);
      if (xiongshenTv == null) {
        break missingId;
      }

      id = R.id.xiongshen_tv_tip;
      TypefaceTextView xiongshenTvTip = rootView.findViewById(id);
      if (xiongshenTvTip == null) {
        break missingId;
      }

      id = R.id.xiongshenfangwei_tv;
      TypefaceTextView xiongshenfangweiTv = rootView.findViewById(id);
      if (xiongshenfangweiTv == null) {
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

      // This line is reached only when every lookup succeeded. The cast requires the layout's
      // top-level view to be a LinearLayout; any other root type throws ClassCastException here,
      // even though all children were found.
      return new LunarStubBinding((LinearLayout) rootView, jiTitleIv, jiTv, jianchuTv,
          jianchuTvTip, jishenTv, jishenTvTip, jishenfangweiTv, lastSecondLayout, line1, line2,
          line21, line22, line3, line4, lunarDetailLayout, pengzuTv, pzbjTv, shichenyijiTv,
          shichenyijiTvTip, taishenTv, taishenTvTip, taisuiLayout, taisuiTv, taisuiTvTip,
          verticalLine31, verticalLine32, verticalLine33, verticalLine34, wuxingTv, wuxingTvTip,
          xingxiuTv, xingxiuTvTip, xiongshenTv, xiongshenTvTip, xiongshenfangweiTv, yiIv, yiJiLayout,
          yiTv, zhishenTv, zhishenTvTip);
    }
    // Converts the numeric id left by the break into its resource name, in the package:type/entry
    // form that Resources.getResourceName returns, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so bind either returns a fully populated binding or throws; it
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
