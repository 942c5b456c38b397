/*
 * Binds the rv_item_festival_des_img layout, whose only view is its ImageView root, so bind needs
 * no id lookups. Both inflate overloads delegate to bind, which checks for null and casts.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class RvItemFestivalDesImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same ImageView as rootView, so getRoot and desImgIv give back one object.
   */
  @NonNull
  public final ImageView desImgIv;

  private RvItemFestivalDesImgBinding(@NonNull ImageView rootView, @NonNull ImageView desImgIv) {
    this.rootView = rootView;
    this.desImgIv = desImgIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFestivalDesImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFestivalDesImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params and is attached only via
    // addView, so bind receives the ImageView itself. Setting attachToParent to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.rv_item_festival_des_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFestivalDesImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView desImgIv = (ImageView) rootView;

    return new RvItemFestivalDesImgBinding((ImageView) rootView, desImgIv);
  }
}
