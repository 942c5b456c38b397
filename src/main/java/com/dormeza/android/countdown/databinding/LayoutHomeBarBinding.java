/*
 * Holds typed references to the root LinearLayout of the layout_home_bar resource and six
 * descendants: a FrameLayout, a LinearLayout, two ImageViews and two TextViews. The no-parent
 * inflate delegates to the three-argument inflate, which delegates to bind. Construction happens
 * only through bind, because the constructor is private. bind checks every required ID in a fixed
 * order and either returns a binding with all six views set or throws, so a caller never gets a
 * partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class LayoutHomeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addBtn;

  @NonNull
  public final LinearLayout dataLl;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final TextView solarDataTv;

  @NonNull
  public final TextView todayBtn;

  @NonNull
  public final ImageView toolboxIv;

  private LayoutHomeBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout addBtn,
      @NonNull LinearLayout dataLl, @NonNull ImageView imgDrop, @NonNull TextView solarDataTv,
      @NonNull TextView todayBtn, @NonNull ImageView toolboxIv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.dataLl = dataLl;
    this.imgDrop = imgDrop;
    this.solarDataTv = solarDataTv;
    this.todayBtn = todayBtn;
    this.toolboxIv = toolboxIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root rather than
    // parent; the manual addView afterwards performs the attach, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; only when
    // all six lookups succeed does the return inside the block run.
    missingId: {
      id = R.id.add_btn;
      FrameLayout addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.data_ll;
      LinearLayout dataLl = rootView.findViewById(id);
      if (dataLl == null) {
        break missingId;
      }

      id = R.id.img_drop;
      ImageView imgDrop = rootView.findViewById(id);
      if (imgDrop == null) {
        break missingId;
      }

      id = R.id.solar_data_tv;
      TextView solarDataTv = rootView.findViewById(id);
      if (solarDataTv == null) {
        break missingId;
      }

      id = R.id.today_btn;
      TextView todayBtn = rootView.findViewById(id);
      if (todayBtn == null) {
        break missingId;
      }

      id = R.id.toolbox_iv;
      ImageView toolboxIv = rootView.findViewById(id);
      if (toolboxIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a view of another class
      // passed to bind fails here with a ClassCastException.
      return new LayoutHomeBarBinding((LinearLayout) rootView, addBtn, dataLl, imgDrop,
          solarDataTv, todayBtn, toolboxIv);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the message names
    // the first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
