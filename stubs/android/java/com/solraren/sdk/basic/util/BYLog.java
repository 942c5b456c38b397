/* Plain stand-in for the Solraren ad helper library (not served by any registry); written from the project's callers only. */
package com.solraren.sdk.basic.util;

import android.util.Log;

/** Logging under one tag. */
public final class BYLog {
    private static final String TAG = "BYLog";

    private BYLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Developer-only detail; logged at verbose level. */
    public static void dev(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
