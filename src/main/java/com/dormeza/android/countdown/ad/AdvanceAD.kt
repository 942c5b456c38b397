package com.dormeza.android.countdown.ad

import android.app.Activity
import android.view.ViewGroup
import com.dormeza.android.countdown.App
import com.anythink.core.api.ATCustomLoadListener
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener
import com.solraren.sdk.tpon.MercurySplashAdapter

/**
 * 开屏广告: loads the Mercury splash through the project's AnyThink adapter and shows it in the
 * container; onDone runs once, when the ad is dismissed or fails to load.
 */
class AdvanceAD(private val activity: Activity) {

    /**
     * onDone is called at most once, on whichever comes first: dismiss or load error. A shown ad
     * that never reports a dismiss never calls it.
     */
    fun loadSplash(posId: String, container: ViewGroup, onDone: () -> Unit) {
        var done = false
        // The done flag makes a second dismiss or error callback a no-op.
        val finish = { if (!done) { done = true; onDone() } }
        // Without ad initialisation nothing is loaded, and the caller goes on at once.
        if (!App.instance.hasInitAd) return finish()
        val adapter = MercurySplashAdapter()
        adapter.internalLoad(activity, mapOf<String, Any>("adspot_id" to posId), mapOf(), object : ATCustomLoadListener {
            override fun onAdCacheLoaded() {
                adapter.internalShow(activity, container, object : CustomSplashEventListener {
                    override fun onSplashAdShow() {}
                    override fun onSplashAdClicked() {}
                    override fun onSplashAdDismiss() = finish()
                })
            }

            override fun onAdLoadError(errorCode: String, errorMsg: String) = finish()
        })
    }
}
