/* Plain stand-in for the AnyThink ad SDK (not served by any registry); written from the project's callers only. */
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.splashad.api.ATSplashSkipInfo;

/** Base of a custom splash adapter. */
public abstract class CustomSplashAdapter extends ATBaseAdAdapter {

    /** Set by the mediation layer before showing; may be null. */
    protected CustomSplashEventListener mImpressionListener;

    /** Skip view info from the host; the stand-in host gives none (null). */
    public ATSplashSkipInfo getSplashSkipInfo() {
        return null;
    }

    /** How the mediation layer shows a loaded splash: sets the event listener, then asks the adapter. */
    public final void internalShow(Activity activity, ViewGroup group, CustomSplashEventListener listener) {
        mImpressionListener = listener;
        show(activity, group);
    }

    public abstract void show(Activity activity, ViewGroup group);
}
