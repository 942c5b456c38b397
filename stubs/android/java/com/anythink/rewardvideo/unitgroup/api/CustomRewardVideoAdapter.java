/* Plain stand-in for the AnyThink ad SDK (not served by any registry); written from the project's callers only. */
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

/** Base of a custom rewarded video adapter. */
public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {

    /** Set by the mediation layer before showing; may be null. */
    protected CustomRewardedVideoEventListener mImpressionListener;

    public abstract void show(Activity activity);
}
