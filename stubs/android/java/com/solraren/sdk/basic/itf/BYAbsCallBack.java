/* Plain stand-in for the Solraren ad helper library (not served by any registry); written from the project's callers only. */
package com.solraren.sdk.basic.itf;

/** One-value callback. */
public abstract class BYAbsCallBack<T> {
    public abstract void invoke(T value);
}
