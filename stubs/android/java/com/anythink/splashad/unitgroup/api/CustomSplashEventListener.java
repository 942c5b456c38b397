/* Plain stand-in for the AnyThink ad SDK (not served by any registry); written from the project's callers only. */
package com.anythink.splashad.unitgroup.api;

/** Display events of a splash ad, reported by the adapter ({@code mImpressionListener}). */
public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();
}
