/* Plain stand-in for the Mercury ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.mercury.sdk.core.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mercury.sdk.util.ADError;

/** A rewarded video ad: loadAD always reports no fill, on the main looper. */
public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean destroyed;

    public RewardVideoAD(Context context, String adspotId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /** Posts onNoAD to the main looper (never fills). */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onNoAD(new ADError("204", "no ad"));
            }
        });
    }

    /** Nothing to show: never loaded. */
    public void showAD(Activity activity) {
    }

    public void setDefaultVolumeEnable(boolean enable) {
    }

    public double getEcpm() {
        return 0;
    }

    public void destroy() {
        destroyed = true;
    }
}
