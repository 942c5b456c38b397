/*
 * Holds user setting toggles as CountdownPreference properties with their defaults, plus a stored
 * member_type that decides VIP status. For users who are not VIP, initIfIsNotVip puts most toggles
 * back to their defaults.
 */
package com.dormeza.android.countdown.utils

object SettingConfigurationUtil {
    var weather_forecast_key by CountdownPreference("weather_forecast_key", true)
    var first_day_of_the_week_key by CountdownPreference("first_day_of_the_week_key", false)
    var daily_taboo_key by CountdownPreference("daily_taboo_key", true)
    var marketing_hotspots_key by CountdownPreference("marketing_hotspots_key", true)
    var greetings_key by CountdownPreference("greetings_key", true)
    var gift_recommendation_key by CountdownPreference("GIFT_RECOMMENDATION_KEY", false)
    var personalized_push_key by CountdownPreference("personalized_push_key", true)

    private var member_type by CountdownPreference("member_type", 0)
    /**
     * Any nonzero member_type counts as VIP; the default of 0 does not.
     */
    fun getVipStatusKey(): Boolean {
        if (member_type != 0) {
            return true
        }
        return false
    }

    /**
     * gift_recommendation_key is not reset here, so it keeps whatever value was last stored.
     */
    fun initIfIsNotVip() {
        if (!getVipStatusKey()) {
            weather_forecast_key = true
            first_day_of_the_week_key = false
            daily_taboo_key = true
            marketing_hotspots_key = true
            greetings_key = true
            personalized_push_key = true
        }
    }
}
