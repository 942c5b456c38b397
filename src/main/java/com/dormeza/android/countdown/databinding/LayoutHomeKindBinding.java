/*
 * Binds the layout_home_kind resource, whose root LinearLayout is exposed both by getRoot and as
 * kindItem, plus one ImageView found by ID. inflate delegates to bind, and bind throws if the
 * ImageView is absent.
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

public final class LayoutHomeKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expendIv;

  @NonNull
  public final LinearLayout kindItem;

  private LayoutHomeKindBinding(@NonNull LinearLayout rootView, @NonNull ImageView expendIv,
      @NonNull LinearLayout kindItem) {
    this.rootView = rootView;
    this.expendIv = expendIv;
    this.kindItem = kindItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here keeps the returned view equal to the inflated root;
    // attaching, if requested, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeKindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expend_iv;
      ImageView expendIv = rootView.findViewById(id);
      if (expendIv == null) {
        break missingId;
      }

      // kindItem is the root view itself rather than a looked-up child, so kindItem and getRoot
      // return the same object and no missing-ID check is needed for it.
      LinearLayout kindItem = (LinearLayout) rootView;

      return new LayoutHomeKindBinding((LinearLayout) rootView, expendIv, kindItem);
    }
    // Reached only when expend_iv is absent, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
