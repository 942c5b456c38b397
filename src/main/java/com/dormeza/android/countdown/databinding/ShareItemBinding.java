/*
 * Binds the share_item layout, where the LinearLayout root also serves as the shareItem field,
 * plus an image and a label found by ID. Both inflate methods funnel into bind. bind requires
 * share_img and share_label, checked in that order, and throws naming the first absent one.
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

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout shareItem;

  @NonNull
  public final TextView shareLabel;

  private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareImg,
      @NonNull LinearLayout shareItem, @NonNull TextView shareLabel) {
    this.rootView = rootView;
    this.shareImg = shareImg;
    this.shareItem = shareItem;
    this.shareLabel = shareLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attaching stays under the caller's attachToParent
    // flag.
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // share_img is looked up before the root is taken as shareItem, so a missing image stops
      // binding before that cast runs.
      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      // The root layout itself is the share item.
      LinearLayout shareItem = (LinearLayout) rootView;

      // share_label is the last check; the shareItem step needs no lookup and cannot trigger the
      // break.
      id = R.id.share_label;
      TextView shareLabel = rootView.findViewById(id);
      if (shareLabel == null) {
        break missingId;
      }

      // rootView and shareItem refer to one object, so changing shareItem's properties also
      // changes what getRoot returns.
      return new ShareItemBinding((LinearLayout) rootView, shareImg, shareItem, shareLabel);
    }
    // Reached only with id set to share_img or share_label, the two IDs this layout must contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
