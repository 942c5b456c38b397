/*
 * Binds the rv_item_recomend_gift layout, whose root is a LinearLayout holding an ImageView and a
 * TextView. inflate loads the layout and bind looks up the two children by id. If either is
 * absent, bind throws a NullPointerException naming the first id not found.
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

public final class RvItemRecomendGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gitImg;

  @NonNull
  public final TextView nameTv;

  private RvItemRecomendGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView gitImg,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.gitImg = gitImg;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemRecomendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemRecomendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than the parent, and that is
    // the view bind needs. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.rv_item_recomend_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemRecomendGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error below reports whichever lookup failed.
    missingId: {
      id = R.id.git_img;
      ImageView gitImg = rootView.findViewById(id);
      if (gitImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a layout with another root type throws
      // ClassCastException.
      return new RvItemRecomendGiftBinding((LinearLayout) rootView, gitImg, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
