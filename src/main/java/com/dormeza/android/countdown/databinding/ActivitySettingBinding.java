/*
 * Gives typed access to the views of the activity_setting layout: switches, text rows, version and
 * cache views, and two toolbars. The inflate overloads inflate the layout and hand its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind checks twenty-four ids in
 * turn, and the private constructor runs only after all are found, so a binding never holds a null
 * view. A missing id ends the check with a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.lh.compat.SwitchView;
import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.view.CommonToolBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutRightIv;

  @NonNull
  public final LinearLayout aboutUsDetailLl;

  @NonNull
  public final LinearLayout aboutUsLl;

  @NonNull
  public final CommonToolBar actionBar;

  @NonNull
  public final LinearLayout baseSettingLayout;

  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final TextView curVersionTip;

  @NonNull
  public final TextView curVersionTv;

  @NonNull
  public final SwitchView dailyTabooKeySw;

  @NonNull
  public final SwitchView firstDayOfTheWeekKeySw;

  @NonNull
  public final SwitchView giftRecommendationKeySw;

  @NonNull
  public final SwitchView greetingsKeySw;

  @NonNull
  public final SwitchView marketingHotspotsKeySw;

  @NonNull
  public final TextView newVersionTip;

  @NonNull
  public final TextView newVersionTv;

  @NonNull
  public final SwitchView personalizedPushKeySw;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * Declared as a plain View, so a widget of any class carrying the top_view id satisfies it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView updateTv;

  @NonNull
  public final ImageView versionIv;

  @NonNull
  public final SwitchView weatherForecastSw;

  @NonNull
  public final TextView weatherForecastTv;

  /**
   * Many parameters share a type (TextView, SwitchView, LinearLayout), so a misordered argument in
   * the call from bind still compiles but points a field at the wrong view.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutRightIv,
      @NonNull LinearLayout aboutUsDetailLl, @NonNull LinearLayout aboutUsLl,
      @NonNull CommonToolBar actionBar, @NonNull LinearLayout baseSettingLayout,
      @NonNull TextView cacheSizeTv, @NonNull LinearLayout clearCacheLayout,
      @NonNull TextView curVersionTip, @NonNull TextView curVersionTv,
      @NonNull SwitchView dailyTabooKeySw, @NonNull SwitchView firstDayOfTheWeekKeySw,
      @NonNull SwitchView giftRecommendationKeySw, @NonNull SwitchView greetingsKeySw,
      @NonNull SwitchView marketingHotspotsKeySw, @NonNull TextView newVersionTip,
      @NonNull TextView newVersionTv, @NonNull SwitchView personalizedPushKeySw,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout toolBar, @NonNull View topView,
      @NonNull TextView updateTv, @NonNull ImageView versionIv,
      @NonNull SwitchView weatherForecastSw, @NonNull TextView weatherForecastTv) {
    this.rootView = rootView;
    this.aboutRightIv = aboutRightIv;
    this.aboutUsDetailLl = aboutUsDetailLl;
    this.aboutUsLl = aboutUsLl;
    this.actionBar = actionBar;
    this.baseSettingLayout = baseSettingLayout;
    this.cacheSizeTv = cacheSizeTv;
    this.clearCacheLayout = clearCacheLayout;
    this.curVersionTip = curVersionTip;
    this.curVersionTv = curVersionTv;
    this.dailyTabooKeySw = dailyTabooKeySw;
    this.firstDayOfTheWeekKeySw = firstDayOfTheWeekKeySw;
    this.giftRecommendationKeySw = giftRecommendationKeySw;
    this.greetingsKeySw = greetingsKeySw;
    this.marketingHotspotsKeySw = marketingHotspotsKeySw;
    this.newVersionTip = newVersionTip;
    this.newVersionTv = newVersionTv;
    this.personalizedPushKeySw = personalizedPushKeySw;
    this.privacyLayout = privacyLayout;
    this.toolBar = toolBar;
    this.topView = topView;
    this.updateTv = updateTv;
    this.versionIv = versionIv;
    this.weatherForecastSw = weatherForecastSw;
    this.weatherForecastTv = weatherForecastTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the layout's root type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is deferred, so bind gets the layout root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, which fixes which id is reported when several are
      // missing: with both cache_size_tv and update_tv absent, only cache_size_tv is named because
      // the block is left at its first failure.
      id = R.id.about_right_iv;
      ImageView aboutRightIv = rootView.findViewById(id);
      if (aboutRightIv == null) {
        break missingId;
      }

      id = R.id.about_us_detail_ll;
      LinearLayout aboutUsDetailLl = rootView.findViewById(id);
      if (aboutUsDetailLl == null) {
        break missingId;
      }

      id = R.id.about_us_ll;
      LinearLayout aboutUsLl = rootView.findViewById(id);
      if (aboutUsLl == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // here instead of the missing-view exception.
      id = R.id.action_bar;
      CommonToolBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.base_setting_layout;
      LinearLayout baseSettingLayout = rootView.findViewById(id);
      if (baseSettingLayout == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      TextView cacheSizeTv = rootView.findViewById(id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      LinearLayout clearCacheLayout = rootView.findViewById(id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.cur_version_tip;
      TextView curVersionTip = rootView.findViewById(id);
      if (curVersionTip == null) {
        break missingId;
      }

      id = R.id.cur_version_tv;
      TextView curVersionTv = rootView.findViewById(id);
      if (curVersionTv == null) {
        break missingId;
      }

      // The SwitchView lookups only check presence; bind neither reads nor sets the state of any
      // switch.
      id = R.id.daily_taboo_key_sw;
      SwitchView dailyTabooKeySw = rootView.findViewById(id);
      if (dailyTabooKeySw == null) {
        break missingId;
      }

      id = R.id.first_day_of_the_week_key_sw;
      SwitchView firstDayOfTheWeekKeySw = rootView.findViewById(id);
      if (firstDayOfTheWeekKeySw == null) {
        break missingId;
      }

      id = R.id.gift_recommendation_key_sw;
      SwitchView giftRecommendationKeySw = rootView.findViewById(id);
      if (giftRecommendationKeySw == null) {
        break missingId;
      }

      id = R.id.greetings_key_sw;
      SwitchView greetingsKeySw = rootView.findViewById(id);
      if (greetingsKeySw == null) {
        break missingId;
      }

      id = R.id.marketing_hotspots_key_sw;
      SwitchView marketingHotspotsKeySw = rootView.findViewById(id);
      if (marketingHotspotsKeySw == null) {
        break missingId;
      }

      id = R.id.new_version_tip;
      TextView newVersionTip = rootView.findViewById(id);
      if (newVersionTip == null) {
        break missingId;
      }

      id = R.id.new_version_tv;
      TextView newVersionTv = rootView.findViewById(id);
      if (newVersionTv == null) {
        break missingId;
      }

      id = R.id.personalized_push_key_sw;
      SwitchView personalizedPushKeySw = rootView.findViewById(id);
      if (personalizedPushKeySw == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      LinearLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      // tool_bar is a LinearLayout separate from the action_bar CommonToolBar found above; the
      // layout needs both ids.
      id = R.id.tool_bar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.update_tv;
      TextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.version_iv;
      ImageView versionIv = rootView.findViewById(id);
      if (versionIv == null) {
        break missingId;
      }

      // weather_forecast_sw and weather_forecast_tv are looked up independently, so either can be
      // missing on its own and is reported by its own id.
      id = R.id.weather_forecast_sw;
      SwitchView weatherForecastSw = rootView.findViewById(id);
      if (weatherForecastSw == null) {
        break missingId;
      }

      id = R.id.weather_forecast_tv;
      TextView weatherForecastTv = rootView.findViewById(id);
      if (weatherForecastTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutRightIv, aboutUsDetailLl,
          aboutUsLl, actionBar, baseSettingLayout, cacheSizeTv, clearCacheLayout, curVersionTip,
          curVersionTv, dailyTabooKeySw, firstDayOfTheWeekKeySw, giftRecommendationKeySw,
          greetingsKeySw, marketingHotspotsKeySw, newVersionTip, newVersionTv,
          personalizedPushKeySw, privacyLayout, toolBar, topView, updateTv, versionIv,
          weatherForecastSw, weatherForecastTv);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName expands
    // it to the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
