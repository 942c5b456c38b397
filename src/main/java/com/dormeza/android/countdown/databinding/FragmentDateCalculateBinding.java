/*
 * Gives typed, non-null access to the seven child views of the fragment_date_calculate layout,
 * whose root is a LinearLayout; they include an EditText and a SwitchView. Both inflate methods
 * end in bind. bind finds every view by id before calling the private constructor; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.SwitchView;
import com.dormeza.android.countdown.R;

public final class FragmentDateCalculateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText intervalNumEt;

  @NonNull
  public final SwitchView intervalTypeSw;

  @NonNull
  public final TextView lunarTv;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView solarTv;

  @NonNull
  public final TextView startDataTv;

  @NonNull
  public final TextView startDateStrTv;

  /**
   * Only bind calls this, once all seven views are found. Five parameters are TextView or
   * LinearLayout, so the argument order must match bind's call exactly.
   */
  private FragmentDateCalculateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText intervalNumEt, @NonNull SwitchView intervalTypeSw,
      @NonNull TextView lunarTv, @NonNull LinearLayout resultLayout, @NonNull TextView solarTv,
      @NonNull TextView startDataTv, @NonNull TextView startDateStrTv) {
    this.rootView = rootView;
    this.intervalNumEt = intervalNumEt;
    this.intervalTypeSw = intervalTypeSw;
    this.lunarTv = lunarTv;
    this.resultLayout = resultLayout;
    this.solarTv = solarTv;
    this.startDataTv = startDataTv;
    this.startDateStrTv = startDateStrTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false, so the layout's root comes back even when parent is
    // given. parent still supplies the type of the layout params.
    View root = inflater.inflate(R.layout.fragment_date_calculate, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateCalculateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id naming that view and falls through
    // to the throw. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.interval_num_et;
      EditText intervalNumEt = rootView.findViewById(id);
      if (intervalNumEt == null) {
        break missingId;
      }

      id = R.id.interval_type_sw;
      // If the layout declares a class other than SwitchView for this id, the assignment throws
      // ClassCastException instead of the missing-view error.
      SwitchView intervalTypeSw = rootView.findViewById(id);
      if (intervalTypeSw == null) {
        break missingId;
      }

      id = R.id.lunar_tv;
      TextView lunarTv = rootView.findViewById(id);
      if (lunarTv == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.solar_tv;
      TextView solarTv = rootView.findViewById(id);
      if (solarTv == null) {
        break missingId;
      }

      id = R.id.start_data_tv;
      TextView startDataTv = rootView.findViewById(id);
      if (startDataTv == null) {
        break missingId;
      }

      id = R.id.start_date_str_tv;
      TextView startDateStrTv = rootView.findViewById(id);
      if (startDateStrTv == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout.
      return new FragmentDateCalculateBinding((LinearLayout) rootView, intervalNumEt,
          intervalTypeSw, lunarTv, resultLayout, solarTv, startDataTv, startDateStrTv);
    }
    // For example, a tree without solar_tv passes the first four lookups and breaks with id set to
    // R.id.solar_tv. The message then ends in :id/solar_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
