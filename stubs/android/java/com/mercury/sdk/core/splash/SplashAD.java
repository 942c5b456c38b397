/* Plain stand-in for the Mercury ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.mercury.sdk.core.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mercury.sdk.util.ADError;

/** A splash ad: fetchAdOnly always reports failure (no fill), on the main looper. */
public class SplashAD {
    private final MercurySplashData data = new MercurySplashData();
    private MercurySplashRequestListener requestListener;
    private boolean destroyed;

    public SplashAD(Context context, String adspotId) {
    }

    public void setRequestListener(MercurySplashRequestListener listener) {
        this.requestListener = listener;
    }

    public void setRequestTimeout(int timeoutMs) {
    }

    public void showInNotch(boolean show) {
    }

    public void setCustomSkipView(TextView skipView) {
    }

    public MercurySplashData getMercurySplashData() {
        return data;
    }

    /** Posts onAdFailed to the main looper (never fills). */
    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && requestListener != null) {
                requestListener.onAdFailed(new ADError("204", "no ad"));
            }
        });
    }

    /** Nothing to show: never fetched. */
    public void showAd(Activity activity, ViewGroup container) {
    }

    public double getEcpm() {
        return 0;
    }

    public void destroy() {
        destroyed = true;
    }
}
