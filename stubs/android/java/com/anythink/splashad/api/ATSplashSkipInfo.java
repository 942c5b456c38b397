/* Plain stand-in for the AnyThink ad SDK (not served by any registry); written from the project's callers only. */
package com.anythink.splashad.api;

import android.view.View;

/** The skip view that the host wants a splash ad to use. */
public class ATSplashSkipInfo {
    /** Never set in this stand-in: no host skip view. */
    private View skipView;

    public View getSkipView() {
        return skipView;
    }
}
