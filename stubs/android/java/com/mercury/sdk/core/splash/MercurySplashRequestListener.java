/* Plain stand-in for the Mercury ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.mercury.sdk.core.splash;

import com.mercury.sdk.util.ADError;

/** Fetch result of a splash; only onAdFailed is ever called here. */
public interface MercurySplashRequestListener {
    void onAdSuccess(MercurySplashData data);

    void onAdFailed(ADError error);

    void onMaterialCached();
}
