/* Plain stand-in for JiGuang JVerification (not served by any registry); written from the project's callers only. */
package cn.jiguang.verifysdk.api;

/** Result of an SDK request: a code and a payload. */
public interface RequestCallback<T> {
    void onResult(int code, T content);
}
