/*
 * Binds the rv_item_vip_price layout's six child views to typed final fields, so callers skip
 * repeated lookups. Both inflate methods end in bind, and a root that is already inflated can go
 * straight to bind. bind looks the children up in a fixed order and builds an instance only when
 * every one is found. Otherwise it throws, naming the first absent ID.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.StrikeTextView;

public final class RvItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nowPriceTv;

  @NonNull
  public final StrikeTextView oldPriceTv;

  @NonNull
  public final TextView priceDesTv;

  @NonNull
  public final TextView recommendTagTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout vipPriceLayout;

  private RvItemVipPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nowPriceTv,
      @NonNull StrikeTextView oldPriceTv, @NonNull TextView priceDesTv,
      @NonNull TextView recommendTagTv, @NonNull TextView titleTv,
      @NonNull LinearLayout vipPriceLayout) {
    this.rootView = rootView;
    this.nowPriceTv = nowPriceTv;
    this.oldPriceTv = oldPriceTv;
    this.priceDesTv = priceDesTv;
    this.recommendTagTv = recommendTagTv;
    this.titleTv = titleTv;
    this.vipPriceLayout = vipPriceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can still derive layout
    // params from it. Attaching is done by the explicit addView below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.rv_item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemVipPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves the absent view's ID for the message
    // after the block. For example, if old_price_tv is absent the lookups stop there and
    // price_des_tv onward are never tried.
    missingId: {
      id = R.id.now_price_tv;
      TextView nowPriceTv = rootView.findViewById(id);
      if (nowPriceTv == null) {
        break missingId;
      }

      id = R.id.old_price_tv;
      StrikeTextView oldPriceTv = rootView.findViewById(id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.price_des_tv;
      TextView priceDesTv = rootView.findViewById(id);
      if (priceDesTv == null) {
        break missingId;
      }

      id = R.id.recommend_tag_tv;
      TextView recommendTagTv = rootView.findViewById(id);
      if (recommendTagTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vip_price_layout;
      LinearLayout vipPriceLayout = rootView.findViewById(id);
      if (vipPriceLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new RvItemVipPriceBinding((ConstraintLayout) rootView, nowPriceTv, oldPriceTv,
          priceDesTv, recommendTagTv, titleTv, vipPriceLayout);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
