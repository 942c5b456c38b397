/*
 * Gives typed, non-null access to the four child views of the fragment_date_interval layout, whose
 * root is a LinearLayout. Both inflate methods end in bind. bind finds all four by id before
 * building the binding; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class FragmentDateIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstDateTv;

  /**
   * The type is plain View, so any class the layout declares under this id is accepted, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View noResultView;

  @NonNull
  public final TextView numIntervalTv;

  @NonNull
  public final TextView secondDateTv;

  private FragmentDateIntervalBinding(@NonNull LinearLayout rootView, @NonNull TextView firstDateTv,
      @NonNull View noResultView, @NonNull TextView numIntervalTv, @NonNull TextView secondDateTv) {
    this.rootView = rootView;
    this.firstDateTv = firstDateTv;
    this.noResultView = noResultView;
    this.numIntervalTv = numIntervalTv;
    this.secondDateTv = secondDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. Attaching, when asked for,
    // happens explicitly through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_date_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateIntervalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out here with id still naming that view, skipping the return. Lookups
    // run first_date_tv, no_result_view, num_interval_tv, then second_date_tv.
    missingId: {
      id = R.id.first_date_tv;
      TextView firstDateTv = rootView.findViewById(id);
      if (firstDateTv == null) {
        break missingId;
      }

      id = R.id.no_result_view;
      View noResultView = rootView.findViewById(id);
      if (noResultView == null) {
        break missingId;
      }

      id = R.id.num_interval_tv;
      TextView numIntervalTv = rootView.findViewById(id);
      if (numIntervalTv == null) {
        break missingId;
      }

      id = R.id.second_date_tv;
      TextView secondDateTv = rootView.findViewById(id);
      if (secondDateTv == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentDateIntervalBinding((LinearLayout) rootView, firstDateTv, noResultView,
          numIntervalTv, secondDateTv);
    }
    // For example, if only second_date_tv is missing, the first three lookups succeed and id holds
    // R.id.second_date_tv. The message then ends in :id/second_date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
