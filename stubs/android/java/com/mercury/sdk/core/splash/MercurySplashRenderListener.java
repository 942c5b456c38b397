/* Plain stand-in for the Mercury ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.mercury.sdk.core.splash;

import com.mercury.sdk.core.model.ADClickJumpInf;
import com.mercury.sdk.util.ADError;

/** Display events of a fetched splash; never called here. */
public interface MercurySplashRenderListener {
    void onRenderSuccess();

    void onRenderFail(ADError error);

    void onClicked(ADClickJumpInf jumpInf);

    void onSkip();

    void onCountDown();
}
