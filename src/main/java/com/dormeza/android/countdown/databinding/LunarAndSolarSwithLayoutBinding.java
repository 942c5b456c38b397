/*
 * Binds the lunar_and_solar_swith_layout resource, giving typed access to its root LinearLayout
 * and two TextViews found by ID. inflate ends in bind, and bind either returns a binding with both
 * TextViews set or throws, naming the missing one.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class LunarAndSolarSwithLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lunarTv;

  @NonNull
  public final TextView solarTv;

  private LunarAndSolarSwithLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lunarTv, @NonNull TextView solarTv) {
    this.rootView = rootView;
    this.lunarTv = lunarTv;
    this.solarTv = solarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LunarAndSolarSwithLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LunarAndSolarSwithLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root for bind; attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lunar_and_solar_swith_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LunarAndSolarSwithLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lunar_tv;
      TextView lunarTv = rootView.findViewById(id);
      if (lunarTv == null) {
        break missingId;
      }

      id = R.id.solar_tv;
      TextView solarTv = rootView.findViewById(id);
      if (solarTv == null) {
        break missingId;
      }

      return new LunarAndSolarSwithLayoutBinding((LinearLayout) rootView, lunarTv, solarTv);
    }
    // id holds lunar_tv if that lookup failed, otherwise solar_tv, so the message names exactly
    // one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
