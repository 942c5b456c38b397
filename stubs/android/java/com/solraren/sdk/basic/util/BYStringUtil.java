/* Plain stand-in for the Solraren ad helper library (not served by any registry); written from the project's callers only. */
package com.solraren.sdk.basic.util;

/** Null-safe string checks. */
public final class BYStringUtil {
    private BYStringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Equality that treats two nulls as equal. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
