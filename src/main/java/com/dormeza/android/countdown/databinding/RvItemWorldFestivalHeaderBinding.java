/*
 * Binds the rv_item_world_festival_header layout, a LinearLayout root with a single required
 * month_tv child held as an ImageView. Both inflate paths end in bind, which throws naming
 * month_tv if that child cannot be found under the root.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class RvItemWorldFestivalHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView monthTv;

  private RvItemWorldFestivalHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView monthTv) {
    this.rootView = rootView;
    this.monthTv = monthTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemWorldFestivalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemWorldFestivalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_world_festival_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemWorldFestivalHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only ID a break can report is month_tv.
    missingId: {
      id = R.id.month_tv;
      ImageView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the child's found type must match ImageView for the
      // assignment above to succeed.
      return new RvItemWorldFestivalHeaderBinding((LinearLayout) rootView, monthTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
