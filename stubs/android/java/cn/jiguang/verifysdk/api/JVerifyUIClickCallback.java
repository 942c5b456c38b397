/* Plain stand-in for JiGuang JVerification (not served by any registry); written from the project's callers only. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/** Click on a custom view of the auth page. */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
