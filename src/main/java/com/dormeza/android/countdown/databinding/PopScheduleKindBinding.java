/*
 * Binds the pop_schedule_kind layout: its root LinearLayout, a HomeKindLayout at filer_header_item
 * and a RadioGroup at kind_rg. Both inflate overloads end in bind. bind requires both ids,
 * checking them in that order, and throws NullPointerException naming the first one that is
 * absent.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.HomeKindLayout;

public final class PopScheduleKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeKindLayout filerHeaderItem;

  @NonNull
  public final RadioGroup kindRg;

  private PopScheduleKindBinding(@NonNull LinearLayout rootView,
      @NonNull HomeKindLayout filerHeaderItem, @NonNull RadioGroup kindRg) {
    this.rootView = rootView;
    this.filerHeaderItem = filerHeaderItem;
    this.kindRg = kindRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScheduleKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScheduleKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get layout params; attaching happens through
    // addView below, so bind always gets the pop_schedule_kind root and not parent. Setting
    // attachToParent to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_schedule_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopScheduleKindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.filer_header_item;
      HomeKindLayout filerHeaderItem = rootView.findViewById(id);
      if (filerHeaderItem == null) {
        break missingId;
      }

      id = R.id.kind_rg;
      RadioGroup kindRg = rootView.findViewById(id);
      if (kindRg == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, even
      // though both children were found.
      return new PopScheduleKindBinding((LinearLayout) rootView, filerHeaderItem, kindRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
