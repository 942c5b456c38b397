/*
 * Binds the rv_item_world_festival layout's cover image and three text views to final fields. The
 * inflate methods inflate the layout and then call bind. bind finds each child by ID in a fixed
 * order and builds the binding only when all four exist; otherwise it throws with the name of the
 * first missing ID.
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

public final class RvItemWorldFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView festivalEnglishNameTv;

  @NonNull
  public final TextView festivalNameTv;

  private RvItemWorldFestivalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverIv,
      @NonNull TextView dateTv, @NonNull TextView festivalEnglishNameTv,
      @NonNull TextView festivalNameTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.dateTv = dateTv;
    this.festivalEnglishNameTv = festivalEnglishNameTv;
    this.festivalNameTv = festivalNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemWorldFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemWorldFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container without attaching it.
    // The optional addView then attaches it before binding.
    View root = inflater.inflate(R.layout.rv_item_world_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemWorldFestivalBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID whose lookup just returned null. If date_tv is missing,
    // the festival name lookups never run and date_tv is the one reported.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.festival_english_name_tv;
      TextView festivalEnglishNameTv = rootView.findViewById(id);
      if (festivalEnglishNameTv == null) {
        break missingId;
      }

      id = R.id.festival_name_tv;
      TextView festivalNameTv = rootView.findViewById(id);
      if (festivalNameTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-ID error.
      return new RvItemWorldFestivalBinding((ConstraintLayout) rootView, coverIv, dateTv,
          festivalEnglishNameTv, festivalNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
