/* Plain stand-in for JiGuang JVerification (not served by any registry); written from the project's callers only. */
package cn.jiguang.verifysdk.api;

/** Events of the auth page. */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
