/*
 * Collects eleven views of the activity_person_data layout, whose root is a ConstraintLayout, into
 * typed public fields. These cover an avatar ImageView, several LinearLayout rows and the
 * TextViews for nickname, phone, logout and delete. inflate inflates the layout without attaching,
 * optionally adds it to a parent, and always finishes in bind. bind checks all eleven IDs one
 * after another and creates the binding only if each is found. Otherwise it throws for the first
 * missing ID, so no instance ever holds a null field.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivityPersonDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final LinearLayout bindPhoneLl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final LinearLayout nickNameLl;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View topView;

  /**
   * Takes the eleven found views in the same order bind resolves them. All are stored in final
   * fields and never reassigned.
   */
  private ActivityPersonDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar actionBar, @NonNull ImageView avatarIv,
      @NonNull LinearLayout bindPhoneLl, @NonNull TextView deleteTv, @NonNull TextView logoutTv,
      @NonNull LinearLayout nickNameLl, @NonNull TextView nickNameTv,
      @NonNull LinearLayout personLayout, @NonNull TextView phoneTv,
      @NonNull LinearLayout topLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.avatarIv = avatarIv;
    this.bindPhoneLl = bindPhoneLl;
    this.deleteTv = deleteTv;
    this.logoutTv = logoutTv;
    this.nickNameLl = nickNameLl;
    this.nickNameTv = nickNameTv;
    this.personLayout = personLayout;
    this.phoneTv = phoneTv;
    this.topLayout = topLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. Its layout params come only from the layout file, since no parent
    // is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params. The addView below attaches
    // when asked and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonDataBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // The search order fixes which ID is reported. With both delete_tv and phone_tv missing,
    // delete_tv is named, since it is checked fourth and phone_tv ninth.
    missingId: {
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      // If the view under avatar_iv is not an ImageView, the implicit cast throws
      // ClassCastException rather than returning null.
      ImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bind_phone_ll;
      LinearLayout bindPhoneLl = rootView.findViewById(id);
      if (bindPhoneLl == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = rootView.findViewById(id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.nick_name_ll;
      LinearLayout nickNameLl = rootView.findViewById(id);
      if (nickNameLl == null) {
        break missingId;
      }

      // nick_name_tv and nick_name_ll are separate IDs, a TextView and a LinearLayout. Each must
      // exist on its own for bind to succeed.
      id = R.id.nick_name_tv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.person_layout;
      LinearLayout personLayout = rootView.findViewById(id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned views. The ConstraintLayout cast then still
      // requires the root passed to bind to be of that type.
      return new ActivityPersonDataBinding((ConstraintLayout) rootView, actionBar, avatarIv,
          bindPhoneLl, deleteTv, logoutTv, nickNameLl, nickNameTv, personLayout, phoneTv,
          topLayout, topView);
    }
    // Converts the failing ID to its package:id/entry name. For example, a missing logout_tv
    // yields a message ending in id/logout_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
