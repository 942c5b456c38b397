/*
 * Gives typed access to the eight child views of the layout_ad_book layout: three image views,
 * three LinearLayout containers and two text views under a RelativeLayout root. Both inflate
 * overloads create the tree from that layout and hand it to bind. bind looks up the children one
 * by one and either builds the binding with all of them or throws, naming the first absent id.
 * Every field is final, so a binding stays fixed to the tree it was bound from, and each new
 * inflation needs its own bind.
 */
package com.lh.compat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lh.compat.R;

public final class LayoutAdBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarExpendImg;

  @NonNull
  public final ImageView actionbarLefIcon;

  @NonNull
  public final LinearLayout actionbarLeftLayout;

  @NonNull
  public final TextView actionbarLeftText;

  @NonNull
  public final LinearLayout actionbarRightLayout;

  @NonNull
  public final ImageView actionbarSearchImg;

  @NonNull
  public final LinearLayout actionbarTitleLayout;

  @NonNull
  public final TextView actionbarTitleText;

  /**
   * This constructor is private, so instances come only from bind, which passes only views it has
   * found.
   */
  private LayoutAdBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarExpendImg, @NonNull ImageView actionbarLefIcon,
      @NonNull LinearLayout actionbarLeftLayout, @NonNull TextView actionbarLeftText,
      @NonNull LinearLayout actionbarRightLayout, @NonNull ImageView actionbarSearchImg,
      @NonNull LinearLayout actionbarTitleLayout, @NonNull TextView actionbarTitleText) {
    this.rootView = rootView;
    this.actionbarExpendImg = actionbarExpendImg;
    this.actionbarLefIcon = actionbarLefIcon;
    this.actionbarLeftLayout = actionbarLeftLayout;
    this.actionbarLeftText = actionbarLeftText;
    this.actionbarRightLayout = actionbarRightLayout;
    this.actionbarSearchImg = actionbarSearchImg;
    this.actionbarTitleLayout = actionbarTitleLayout;
    this.actionbarTitleText = actionbarTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the root without attaching it; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_ad_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id tracks the current one. If actionbarExpendImg and
    // actionbarLefIcon are found but actionbarLeftLayout is not, the break leaves id equal to
    // R.id.actionbarLeftLayout and the exception names it. A found view whose class differs from
    // the declared local type throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.actionbarExpendImg;
      ImageView actionbarExpendImg = rootView.findViewById(id);
      if (actionbarExpendImg == null) {
        break missingId;
      }

      id = R.id.actionbarLefIcon;
      ImageView actionbarLefIcon = rootView.findViewById(id);
      if (actionbarLefIcon == null) {
        break missingId;
      }

      id = R.id.actionbarLeftLayout;
      LinearLayout actionbarLeftLayout = rootView.findViewById(id);
      if (actionbarLeftLayout == null) {
        break missingId;
      }

      id = R.id.actionbarLeftText;
      TextView actionbarLeftText = rootView.findViewById(id);
      if (actionbarLeftText == null) {
        break missingId;
      }

      id = R.id.actionbarRightLayout;
      LinearLayout actionbarRightLayout = rootView.findViewById(id);
      if (actionbarRightLayout == null) {
        break missingId;
      }

      id = R.id.actionbarSearchImg;
      ImageView actionbarSearchImg = rootView.findViewById(id);
      if (actionbarSearchImg == null) {
        break missingId;
      }

      id = R.id.actionbarTitleLayout;
      LinearLayout actionbarTitleLayout = rootView.findViewById(id);
      if (actionbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.actionbarTitleText;
      TextView actionbarTitleText = rootView.findViewById(id);
      if (actionbarTitleText == null) {
        break missingId;
      }

      // All eight children were found; the root must also be a RelativeLayout or this cast throws.
      return new LayoutAdBookBinding((RelativeLayout) rootView, actionbarExpendImg,
          actionbarLefIcon, actionbarLeftLayout, actionbarLeftText, actionbarRightLayout,
          actionbarSearchImg, actionbarTitleLayout, actionbarTitleText);
    }
    // The id is converted to a resource name only on failure, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
