/*
 * Binds the rv_item_home_countdown layout. inflate loads the layout detached and passes its root
 * to bind. bind finds three TextViews and one ImageView by id and wraps them, with the root, in
 * one holder whose fields cannot be reassigned. A missing view stops the lookups at that point and
 * ends in a NullPointerException naming its resource id.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class RvItemHomeCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView solarDataTv;

  @NonNull
  public final TextView timeLeftTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView typeImg;

  private RvItemHomeCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView solarDataTv, @NonNull TextView timeLeftTv, @NonNull TextView titleTv,
      @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.solarDataTv = solarDataTv;
    this.timeLeftTv = timeLeftTv;
    this.titleTv = titleTv;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root instead of the parent;
    // attaching by hand afterwards keeps that root for bind. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.rv_item_home_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of this block and skips the rest, with
    // id still set to the failing lookup.
    missingId: {
      id = R.id.solar_data_tv;
      TextView solarDataTv = rootView.findViewById(id);
      if (solarDataTv == null) {
        break missingId;
      }

      id = R.id.time_left_tv;
      TextView timeLeftTv = rootView.findViewById(id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = rootView.findViewById(id);
      if (typeImg == null) {
        break missingId;
      }

      return new RvItemHomeCountdownBinding((ConstraintLayout) rootView, solarDataTv, timeLeftTv,
          titleTv, typeImg);
    }
    // getResourceName turns the int id into package:type/name form, so a missing title_tv gives a
    // message ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
