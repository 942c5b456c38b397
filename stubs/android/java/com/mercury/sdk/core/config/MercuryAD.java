/* Plain stand-in for the Mercury ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.mercury.sdk.core.config;

/** SDK-wide facts. */
public final class MercuryAD {
    private MercuryAD() {
    }

    public static String getVersion() {
        return "stand-in";
    }
}
