/*
 * Binds the rv_item_tool layout, a LinearLayout row holding an ImageView and a TextView. inflate
 * loads the layout and passes its root to bind. bind looks up only the two children by id and
 * reuses the root for toolItemLl. If a child is missing, bind throws a NullPointerException naming
 * the first id not found.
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

public final class RvItemToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  /**
   * The same object as rootView, not a separate child. bind passes the root for both, so changes
   * made through either reference affect the one LinearLayout.
   */
  @NonNull
  public final LinearLayout toolItemLl;

  private RvItemToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView titleTv, @NonNull LinearLayout toolItemLl) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.toolItemLl = toolItemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this row rather than the parent, and bind casts that
    // row. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root layout doubles as the tool item container.
      LinearLayout toolItemLl = (LinearLayout) rootView;

      // The cast comes after both lookups. A missing icon_iv or title_tv is therefore reported
      // before any ClassCastException for a root that is not a LinearLayout.
      return new RvItemToolBinding(toolItemLl, iconIv, titleTv, toolItemLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
