/* Plain stand-in for the AnyThink ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.anythink.core.api;

/** Receives the result of a client-side bid started by a custom adapter. */
public interface ATBiddingListener {
    /** The bid won a price (never reached in this stand-in). */
    void onBiddingSuccess(double price);

    /** The bid failed; {@code errorMsg} says why. */
    void onBiddingFail(String errorMsg);
}
