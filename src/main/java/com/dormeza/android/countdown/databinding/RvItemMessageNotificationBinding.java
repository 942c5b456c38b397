/*
 * Binds the rv_item_message_notification layout, whose root is a ConstraintLayout. inflate is the
 * entry point: it loads the layout and then calls bind. bind looks up five children by id (three
 * TextViews, one ImageView and one plain View) and stores them with the root. If any child is
 * absent, no holder is built, and the NullPointerException names the id of the first one missing.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class RvItemMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView iconTypeIv;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final TextView messageTypeTv;

  /**
   * Typed only as View, so without a cast just the View methods, such as setVisibility, are
   * available on it.
   */
  @NonNull
  public final View unreadTag;

  private RvItemMessageNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView iconTypeIv, @NonNull TextView messageTimeTv,
      @NonNull TextView messageTypeTv, @NonNull View unreadTag) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.iconTypeIv = iconTypeIv;
    this.messageTimeTv = messageTimeTv;
    this.messageTypeTv = messageTypeTv;
    this.unreadTag = unreadTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated row rather than the parent,
    // which is the view bind must receive. A non-null parent still lends its layout params, and
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.rv_item_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMessageNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it therefore holds exactly the id whose
    // view was null, and the error message relies on that.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.icon_type_iv;
      ImageView iconTypeIv = rootView.findViewById(id);
      if (iconTypeIv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = rootView.findViewById(id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.message_type_tv;
      TextView messageTypeTv = rootView.findViewById(id);
      if (messageTypeTv == null) {
        break missingId;
      }

      id = R.id.unread_tag;
      View unreadTag = rootView.findViewById(id);
      if (unreadTag == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded. The cast still requires the layout root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new RvItemMessageNotificationBinding((ConstraintLayout) rootView, contentTv,
          iconTypeIv, messageTimeTv, messageTypeTv, unreadTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
