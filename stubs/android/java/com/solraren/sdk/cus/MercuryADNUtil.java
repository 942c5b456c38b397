/* Plain stand-in for the Solraren ad helper library (not served by any registry); written from the project's callers only. No ad is ever filled: every load ends in a failure reported to the listeners. */
package com.solraren.sdk.cus;

import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.mercury.sdk.util.ADError;
import com.solraren.sdk.basic.itf.BYAbsCallBack;

import java.util.Map;

/** Glue between the AnyThink custom adapters and the Mercury SDK. */
public final class MercuryADNUtil {

    /** serverExtra key read for the Mercury placement id (this stand-in's own choice). */
    private static final String KEY_PLACEMENT_ID = "adspot_id";

    private MercuryADNUtil() {
    }

    /**
     * Passes the placement id from serverExtra to {@code callBack}; without a context the load
     * fails at once through {@code loadListener}.
     */
    public static void initMercuryOkTopOn(Context context, Map<String, Object> serverExtra,
                                          ATCustomLoadListener loadListener, BYAbsCallBack<String> callBack) {
        if (context == null) {
            onAdFailed(new ADError("-1", "no context"), loadListener, null);
            return;
        }
        String id = getExtStringByKey(serverExtra, null, KEY_PLACEMENT_ID);
        if (callBack != null) {
            callBack.invoke(id == null ? "" : id);
        }
    }

    /** Reports a load; never reached here since no ad is filled. */
    public static void onAdSuccess(double ecpm, ATCustomLoadListener loadListener,
                                   ATBiddingListener biddingListener, String tag, Map<String, Object> extra) {
        if (biddingListener != null) {
            biddingListener.onBiddingSuccess(ecpm);
        } else if (loadListener != null) {
            loadListener.onAdCacheLoaded();
        }
    }

    /** Reports a failed load to the bidding listener when bidding, else to the load listener. */
    public static void onAdFailed(ADError error, ATCustomLoadListener loadListener,
                                  ATBiddingListener biddingListener) {
        String code = error == null ? "-1" : error.errCode;
        String msg = error == null ? "unknown" : error.errMsg;
        if (biddingListener != null) {
            biddingListener.onBiddingFail(code + ":" + msg);
        } else if (loadListener != null) {
            loadListener.onAdLoadError(code, msg);
        }
    }

    /** Value of {@code key} as text, localExtra first, then serverExtra; null when absent. */
    public static String getExtStringByKey(Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                           String key) {
        Object v = null;
        if (localExtra != null) {
            v = localExtra.get(key);
        }
        if (v == null && serverExtra != null) {
            v = serverExtra.get(key);
        }
        return v == null ? null : String.valueOf(v);
    }

}
