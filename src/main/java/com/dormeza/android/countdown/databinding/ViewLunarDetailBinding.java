/*
 * Holds typed references to the views of the view_lunar_detail layout so callers can reach them
 * without repeated lookups. An instance comes from inflate, which builds the view tree from
 * R.layout.view_lunar_detail and passes it to bind, or from bind directly when the tree already
 * exists. bind looks up each child by its R.id in a fixed order and, only if every one is present,
 * passes them all to the private constructor, which copies them into public final fields. A
 * missing child stops construction with a NullPointerException naming the missing ID, so a binding
 * never holds a null field. getRoot returns the NestedScrollView that contains the whole tree.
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
import com.dormeza.android.countdown.view.VerticalTextView;

/**
 * Implements ViewBinding, so getRoot is the single entry point that generic code can use. The
 * other views are reached through the public fields, which are fixed once the binding exists and
 * point into the same tree as getRoot.
 */
public final class ViewLunarDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private because ViewBinding exposes it through getRoot, which
   * narrows the return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three ConstraintLayout fields (lastSecondLayout, lunarDetailLayout, yiJiLayout) and the
   * three LinearLayout fields (almanacDetailLayout, chooseDateLl, taisuiLayout) are bound as well
   * as their children. bind assigns findViewById's generic result to the declared type, so
   * changing a view's type in the XML without matching it here fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout almanacDetailLayout;

  @NonNull
  public final LinearLayout chooseDateLl;

  @NonNull
  public final ImageView jiIv;

  @NonNull
  public final TypefaceTextView jiTv;

  @NonNull
  public final TypefaceTextView jianchuTv;

  /**
   * Each field ending in TvTip pairs with the Tv field of the same prefix (jianchu, jishen,
   * taishen, taisui, wuxing, xingxiu, xiongshen, zhishen, shichenyiji). The two are bound
   * separately, so either can be changed without touching the other. jishenfangweiTv and
   * xiongshenfangweiTv have no tip partner.
   */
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
   * line1 through line4, line21 and line22 are typed as plain View, so only View methods apply to
   * them. line21 and line22 are bound from the IDs line2_1 and line2_2, with the underscores
   * dropped in the field names.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line21;

  @NonNull
  public final View line22;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TypefaceTextView lunarDataTv;

  @NonNull
  public final ConstraintLayout lunarDetailLayout;

  /**
   * lunarGanziTv and solarDataTv are the only plain TextView fields. Every other text field here
   * is a TypefaceTextView or a VerticalTextView.
   */
  @NonNull
  public final TextView lunarGanziTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final TypefaceTextView pengzuTv;

  @NonNull
  public final ImageView preIv;

  @NonNull
  public final TypefaceTextView pzbjTv;

  @NonNull
  public final ImageView shareBtn;

  /**
   * shichenyijiTv and its tip are the only VerticalTextView fields, so code that casts or iterates
   * over the TypefaceTextView labels must treat them separately.
   */
  @NonNull
  public final VerticalTextView shichenyijiTv;

  @NonNull
  public final VerticalTextView shichenyijiTvTip;

  @NonNull
  public final TextView solarDataTv;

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

  /**
   * Bound from vertical_line_3_1 through vertical_line_3_4. As with line21, the underscores in the
   * ID are dropped in the field name.
   */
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
   * Private, so the only path to an instance runs through bind, which has already checked every
   * argument for null. The parameter order matches the argument list in bind. Reordering one
   * without the other would still compile but would silently swap views of the same type, for
   * example two TypefaceTextView labels.
   */
  private ViewLunarDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout almanacDetailLayout, @NonNull LinearLayout chooseDateLl,
      @NonNull ImageView jiIv, @NonNull TypefaceTextView jiTv, @NonNull TypefaceTextView jianchuTv,
      @NonNull TypefaceTextView jianchuTvTip, @NonNull TypefaceTextView jishenTv,
      @NonNull TypefaceTextView jishenTvTip, @NonNull TypefaceTextView jishenfangweiTv,
      @NonNull ConstraintLayout lastSecondLayout, @NonNull View line1, @NonNull View line2,
      @NonNull View line21, @NonNull View line22, @NonNull View line3, @NonNull View line4,
      @NonNull TypefaceTextView lunarDataTv, @NonNull ConstraintLayout lunarDetailLayout,
      @NonNull TextView lunarGanziTv, @NonNull ImageView nextIv, @NonNull TypefaceTextView pengzuTv,
      @NonNull ImageView preIv, @NonNull TypefaceTextView pzbjTv, @NonNull ImageView shareBtn,
      @NonNull VerticalTextView shichenyijiTv, @NonNull VerticalTextView shichenyijiTvTip,
      @NonNull TextView solarDataTv, @NonNull TypefaceTextView taishenTv,
      @NonNull TypefaceTextView taishenTvTip, @NonNull LinearLayout taisuiLayout,
      @NonNull TypefaceTextView taisuiTv, @NonNull TypefaceTextView taisuiTvTip,
      @NonNull View verticalLine31, @NonNull View verticalLine32, @NonNull View verticalLine33,
      @NonNull View verticalLine34, @NonNull TypefaceTextView wuxingTv,
      @NonNull TypefaceTextView wuxingTvTip, @NonNull TypefaceTextView xingxiuTv,
      @NonNull TypefaceTextView xingxiuTvTip, @NonNull TypefaceTextView xiongshenTv,
      @NonNull TypefaceTextView xiongshenTvTip, @NonNull TypefaceTextView xiongshenfangweiTv,
      @NonNull ImageView yiIv, @NonNull ConstraintLayout yiJiLayout, @NonNull TypefaceTextView yiTv,
      @NonNull TypefaceTextView zhishenTv, @NonNull TypefaceTextView zhishenTvTip) {
    // Only assignments happen here. No view is looked up or modified, so building the binding
    // leaves the tree unchanged.
    this.rootView = rootView;
    this.almanacDetailLayout = almanacDetailLayout;
    this.chooseDateLl = chooseDateLl;
    this.jiIv = jiIv;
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
    this.lunarDataTv = lunarDataTv;
    this.lunarDetailLayout = lunarDetailLayout;
    this.lunarGanziTv = lunarGanziTv;
    this.nextIv = nextIv;
    this.pengzuTv = pengzuTv;
    this.preIv = preIv;
    this.pzbjTv = pzbjTv;
    this.shareBtn = shareBtn;
    this.shichenyijiTv = shichenyijiTv;
    this.shichenyijiTvTip = shichenyijiTvTip;
    this.solarDataTv = solarDataTv;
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

  /**
   * Returns the same NestedScrollView that was passed to bind. The override narrows ViewBinding's
   * View return type, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflater has nothing to
   * build LayoutParams from, so the root's layout attributes in the XML are not applied. The
   * caller must also add getRoot to a container itself.
   */
  @NonNull
  public static ViewLunarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the root from that parent, even when
   * attachToParent is false.
   */
  @NonNull
  public static ViewLunarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than
    // parent. Attaching is done by hand below, which keeps root available for bind.
    View root = inflater.inflate(R.layout.view_lunar_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. Otherwise addView is
    // called on null and throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a child is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a NestedScrollView containing every required ID.
   * findViewById searches the root and all its descendants, so the children may sit at any depth.
   */
  @NonNull
  public static ViewLunarDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the failure path after the block can still
    // read the last ID tried.
    int id;
    // Each step stores the ID in id before the lookup, then breaks out of the block if the result
    // is null. Because the block ends with a return, the code after it runs only through such a
    // break. For example, if line2_2 is absent, the lookups succeed up to line21, id is left as
    // R.id.line2_2, and the error names that ID.
    missingId: {
      // Lookups run in this fixed order, and only the first missing ID is reported. A layout
      // missing several views needs several runs to surface them all.
      id = R.id.almanac_detail_layout;
      LinearLayout almanacDetailLayout = rootView.findViewById(id);
      if (almanacDetailLayout == null) {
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

      id = R.id.pengzu_tv;
      TypefaceTextView pengzuTv = rootView.findViewById(id);
      if (pengzuTv == null) {
        break missingId;
      }

      id = R.id.pre_iv;
      ImageView preIv = rootView.findViewById(id);
      if (preIv == null) {
        break missingId;
      }

      id = R.id.pzbj_tv;
      TypefaceTextView pzbjTv = rootView.findViewById(id);
      if (pzbjTv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shichenyiji_tv;
      VerticalTextView shichenyijiTv = rootView.findViewById(id);
      if (shichenyijiTv == null) {
        break missingId;
      }

      id = R.id.shichenyiji_tv_tip;
      VerticalTextView shichenyijiTvTip = rootView.findViewById(id);
      if (shichenyijiTvTip == null) {
        break missingId;
      }

      id = R.id.solar_data_tv;
      TextView solarDataTv = rootView.findViewById(id);
      if (solarDataTv == null) {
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

      // The cast comes after every lookup. A root that is not a NestedScrollView therefore passes
      // all the checks and then throws ClassCastException instead of the NullPointerException
      // below.
      return new ViewLunarDetailBinding((NestedScrollView) rootView, almanacDetailLayout,
          chooseDateLl, jiIv, jiTv, jianchuTv, jianchuTvTip, jishenTv, jishenTvTip,
          jishenfangweiTv, lastSecondLayout, line1, line2, line21, line22, line3, line4,
          lunarDataTv, lunarDetailLayout, lunarGanziTv, nextIv, pengzuTv, preIv, pzbjTv, shareBtn,
          shichenyijiTv, shichenyijiTvTip, solarDataTv, taishenTv, taishenTvTip, taisuiLayout,
          taisuiTv, taisuiTvTip, verticalLine31, verticalLine32, verticalLine33, verticalLine34,
          wuxingTv, wuxingTvTip, xingxiuTv, xingxiuTvTip, xiongshenTv, xiongshenTvTip,
          xiongshenfangweiTv, yiIv, yiJiLayout, yiTv, zhishenTv, zhishenTvTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable. If id is not a valid resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the @NonNull contract on every field, so no
    // binding is returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
