/* Plain stand-in for the AnyThink ad SDK (not served by any registry); written from the project's callers only. */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** Common base of the custom network adapters: the load listener and the members they override. */
public abstract class ATBaseAdAdapter {

    /** Set by the mediation layer before a load; may be null. */
    protected ATCustomLoadListener mLoadListener;

    /** Client-side bidding; returns false when the adapter does not bid. */
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra,
                                       Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    /** How the mediation layer starts a load: sets the load listener, then asks the adapter. */
    public final void internalLoad(Context context, Map<String, Object> serverExtra,
                                   Map<String, Object> localExtra, ATCustomLoadListener loadListener) {
        mLoadListener = loadListener;
        loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra,
                                             Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract boolean isAdReady();
}
