/* Plain stand-in for the Mercury ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.mercury.sdk.core.splash;

/** Material of a splash; holds only its render listener here. */
public class MercurySplashData {
    private MercurySplashRenderListener renderListener;

    public void setRenderListener(MercurySplashRenderListener listener) {
        this.renderListener = listener;
    }
}
