/* Plain stand-in for the Solraren ad helper library (not served by any registry); written from the project's callers only. */
package com.solraren.sdk.basic.util;

/** Misc. flags. */
public final class BYUtil {
    private BYUtil() {
    }

    /** Developer mode: always off here. */
    public static boolean isDev() {
        return false;
    }
}
