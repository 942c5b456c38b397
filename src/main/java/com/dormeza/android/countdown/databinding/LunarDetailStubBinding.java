/*
 * Wraps the lunar_detail_stub resource, whose root element is itself a LunarDetailPager exposed
 * both by getRoot and as lunarVp. There are no child lookups, so bind only null-checks and casts
 * the root.
 */
package com.dormeza.android.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.ui.lunar.LunarDetailPager;

public final class LunarDetailStubBinding implements ViewBinding {
  @NonNull
  private final LunarDetailPager rootView;

  @NonNull
  public final LunarDetailPager lunarVp;

  private LunarDetailStubBinding(@NonNull LunarDetailPager rootView,
      @NonNull LunarDetailPager lunarVp) {
    this.rootView = rootView;
    this.lunarVp = lunarVp;
  }

  @Override
  @NonNull
  public LunarDetailPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LunarDetailStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LunarDetailStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back here; addView then attaches it when
    // requested, requiring a non-null parent.
    View root = inflater.inflate(R.layout.lunar_detail_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LunarDetailStubBinding bind(@NonNull View rootView) {
    // bind makes no findViewById call that would fail on null, so it checks rootView explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lunarVp is the root itself, so both fields point to one object; a root of another class
    // throws ClassCastException here.
    LunarDetailPager lunarVp = (LunarDetailPager) rootView;

    return new LunarDetailStubBinding((LunarDetailPager) rootView, lunarVp);
  }
}
