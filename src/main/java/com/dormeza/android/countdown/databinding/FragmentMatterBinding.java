/*
 * Gives typed access to the eight child views of the fragment_matter layout, rooted at a
 * NestedScrollView. inflate creates the tree and hands it to bind. bind looks up each id in a
 * fixed order and constructs the binding only when all are present. A missing id ends in a
 * NullPointerException that names the resource, and no partial binding is ever returned.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class FragmentMatterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTitleTip;

  @NonNull
  public final ImageView iconTag;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vLine;

  /**
   * Reachable only from bind, so every stored reference has already passed a null check. Nothing
   * here validates its arguments.
   */
  private FragmentMatterBinding(@NonNull NestedScrollView rootView, @NonNull EditText contentEt,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView contentTitleTip,
      @NonNull ImageView iconTag, @NonNull View line1, @NonNull LinearLayout settingLayout,
      @NonNull TextView tvLabel, @NonNull View vLine) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.contentLayout = contentLayout;
    this.contentTitleTip = contentTitleTip;
    this.iconTag = iconTag;
    this.line1 = line1;
    this.settingLayout = settingLayout;
    this.tvLabel = tvLabel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only shapes the root's layout
    // params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_matter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent.addView is called
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks follow declaration order. If both setting_layout and tvLabel are missing, only
    // setting_layout appears in the exception, because the break happens there first.
    missingId: {
      id = R.id.content_et;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_title_tip;
      TextView contentTitleTip = rootView.findViewById(id);
      if (contentTitleTip == null) {
        break missingId;
      }

      id = R.id.iconTag;
      ImageView iconTag = rootView.findViewById(id);
      if (iconTag == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast of the root comes after every lookup, so a missing child is always reported
      // before a wrong root type would be.
      return new FragmentMatterBinding((NestedScrollView) rootView, contentEt, contentLayout,
          contentTitleTip, iconTag, line1, settingLayout, tvLabel, vLine);
    }
    // id still holds the value that failed, and getResourceName converts it to a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
