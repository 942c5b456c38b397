/*
 * Binds the home_tab_item layout, a LinearLayout root holding one ImageView and one TextView.
 * inflate creates the tree and calls bind. bind looks up img and then remind_tv, and constructs
 * the binding only if both exist.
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
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class HomeTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView remindTv;

  private HomeTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView remindTv) {
    this.rootView = rootView;
    this.img = img;
    this.remindTv = remindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Adding to it happens separately below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // img is checked first. If both ids are missing, the exception names img, because the break
    // leaves before remind_tv is tried.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.remind_tv;
      TextView remindTv = rootView.findViewById(id);
      if (remindTv == null) {
        break missingId;
      }

      // The LinearLayout cast follows both lookups, so a missing child is reported before a wrong
      // root type.
      return new HomeTabItemBinding((LinearLayout) rootView, img, remindTv);
    }
    // Converts the failing numeric id to its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
