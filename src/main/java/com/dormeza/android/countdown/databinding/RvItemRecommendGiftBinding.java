/*
 * Binds the rv_item_recommend_gift layout, whose root is a CardView holding a cover ImageView and
 * a name TextView. inflate loads the layout and passes the root to bind. bind resolves both
 * children by id, or throws a NullPointerException naming the first id it could not find.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;

public final class RvItemRecommendGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView giftCoverIv;

  @NonNull
  public final TextView giftNameTv;

  private RvItemRecommendGiftBinding(@NonNull CardView rootView, @NonNull ImageView giftCoverIv,
      @NonNull TextView giftNameTv) {
    this.rootView = rootView;
    this.giftCoverIv = giftCoverIv;
    this.giftNameTv = giftNameTv;
  }

  /**
   * Returns the CardView itself, so callers can use card-specific methods on it without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemRecommendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemRecommendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the card rather than the parent, which bind
    // requires. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_item_recommend_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemRecommendGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; the first null breaks out with id still naming that lookup.
    missingId: {
      id = R.id.gift_cover_iv;
      ImageView giftCoverIv = rootView.findViewById(id);
      if (giftCoverIv == null) {
        break missingId;
      }

      id = R.id.gift_name_tv;
      TextView giftNameTv = rootView.findViewById(id);
      if (giftNameTv == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; otherwise this cast throws ClassCastException.
      return new RvItemRecommendGiftBinding((CardView) rootView, giftCoverIv, giftNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
