/*
 * Binds the rv_layout_out_link layout, which holds a group title and a nested RecyclerView, to
 * final fields on a LinearLayout root. Callers inflate through either inflate method or hand an
 * inflated root to bind. bind checks the title first and then the list, and throws on the first
 * one absent.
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

public final class RvLayoutOutLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView outLinkGroupTitle;

  @NonNull
  public final RecyclerView outLinkLayoutRv;

  private RvLayoutOutLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView outLinkGroupTitle, @NonNull RecyclerView outLinkLayoutRv) {
    this.rootView = rootView;
    this.outLinkGroupTitle = outLinkGroupTitle;
    this.outLinkLayoutRv = outLinkLayoutRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLayoutOutLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLayoutOutLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens separately so bind always gets
    // this layout's root.
    View root = inflater.inflate(R.layout.rv_layout_out_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLayoutOutLinkBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both children are missing, only out_link_group_title is
    // reported because the break skips the second lookup.
    missingId: {
      id = R.id.out_link_group_title;
      TextView outLinkGroupTitle = rootView.findViewById(id);
      if (outLinkGroupTitle == null) {
        break missingId;
      }

      id = R.id.out_link_layout_rv;
      RecyclerView outLinkLayoutRv = rootView.findViewById(id);
      if (outLinkLayoutRv == null) {
        break missingId;
      }

      return new RvLayoutOutLinkBinding((LinearLayout) rootView, outLinkGroupTitle,
          outLinkLayoutRv);
    }
    // The message carries the resource's full name, not its numeric value, so it stays readable in
    // crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
