/* Plain stand-in for JiGuang JVerification (not served by any registry); written from the project's callers only. Init always fails (code 8001 here), checkVerifyEnable is false and loginAuth reports
 * failure, so the app falls back to its SMS-code login screen. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point of the one-key login service. */
public final class JVerificationInterface {

    /** Init failure code reported by this stand-in (any code other than 8000 means failure). */
    public static final int CODE_INIT_FAILED = 8001;
    /** loginAuth failure code reported by this stand-in (6000 would mean success). */
    public static final int CODE_LOGIN_FAILED = 6001;

    private static volatile JVerifyUIConfig customUIConfig;
    private static volatile boolean debugMode;

    private JVerificationInterface() {
    }

    /** Reports failure to {@code callback} on the main looper; the timeout is ignored. */
    public static void init(Context context, int timeoutMs, RequestCallback<String> callback) {
        post(() -> {
            if (callback != null) {
                callback.onResult(CODE_INIT_FAILED, "verification service not available");
            }
        });
    }

    /**
     * This is fixed at false in this stub, unlike the service, where it reports whether init
     * succeeded.
     */
    public static boolean isInitSuccess() {
        return false;
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** The current network never supports one-key verification here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** Kept for the next auth page; no page is ever opened here. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    /** Reports failure to {@code listener} on the main looper; no auth page opens. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        post(() -> {
            if (listener != null) {
                listener.onResult(CODE_LOGIN_FAILED, "verification service not available", "");
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
