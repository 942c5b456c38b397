/*
 * Binds the rv_item_remind layout, a LinearLayout row holding a nested RecyclerView and a
 * TextView. inflate loads the layout and passes its root to bind. bind resolves both children by
 * id and throws a NullPointerException naming any one that is absent.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class RvItemRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound here. A RecyclerView shows no items until it has an
   * adapter and a layout manager, and this class sets neither.
   */
  @NonNull
  public final RecyclerView remindSubRv;

  @NonNull
  public final TextView scheduleGroupDataTv;

  private RvItemRemindBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView remindSubRv,
      @NonNull TextView scheduleGroupDataTv) {
    this.rootView = rootView;
    this.remindSubRv = remindSubRv;
    this.scheduleGroupDataTv = scheduleGroupDataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this row's root instead of the parent, which bind
    // needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the exact id that was missing.
      id = R.id.remind_sub_rv;
      RecyclerView remindSubRv = rootView.findViewById(id);
      if (remindSubRv == null) {
        break missingId;
      }

      id = R.id.schedule_group_data_tv;
      TextView scheduleGroupDataTv = rootView.findViewById(id);
      if (scheduleGroupDataTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new RvItemRemindBinding((LinearLayout) rootView, remindSubRv, scheduleGroupDataTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
