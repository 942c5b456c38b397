/* Plain stand-in for JiGuang JVerification (not served by any registry); written from the project's callers only. */
package cn.jiguang.verifysdk.api;

/** Result of loginAuth: code (6000 = token), content (token or message) and operator. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
