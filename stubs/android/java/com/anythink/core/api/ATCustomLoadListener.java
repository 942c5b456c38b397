/* Plain stand-in for the AnyThink ad SDK (not served by any registry); written from the project's callers only. */
package com.anythink.core.api;

/** Load result of a custom network adapter ({@code mLoadListener}). */
public interface ATCustomLoadListener {
    /** The ad is loaded and cached (never reached in this stand-in). */
    void onAdCacheLoaded();

    /** Loading failed or nothing was filled. */
    void onAdLoadError(String errorCode, String errorMsg);
}
