/*
 * Shows an agreement dialog that must be answered before continuing. The user-agreement and
 * privacy-policy titles in a string resource become tappable links that open WebActivity, and
 * accepting requires the agree checkbox. One instance reuses its AlertDialog across showDialog
 * calls until cancelDialog clears it. Back press is disabled and outside touches are ignored, so
 * only the two buttons close it.
 */
package com.dormeza.android.countdown.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.ui.web.WebActivity;
import com.dormeza.android.countdown.utils.ClickSpan;
import com.dormeza.android.countdown.utils.ToastExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HomeProtocolDialog {
    private AlertDialog alertDialog;

    /**
     * Returns a new object on each call, so only calls on the same instance share the dialog.
     */
    public static HomeProtocolDialog newInstance() {
        return new HomeProtocolDialog();
    }


    /**
     * 初始化一个公用dialog，点击确定退出
     *
     * @param mActivity activity
     */
    public void showDialog(final Activity mActivity, final View.OnClickListener onOkClickListener, final View.OnClickListener onCancelClickListener) {
        // Skips activities that are finishing or destroyed, whose window cannot host a dialog.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(mActivity, R.style.common_dialog).create();
            alertDialog.setCancelable(false);
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        alertDialog.setCanceledOnTouchOutside(false);
        String protocol = mActivity.getString(R.string.main_enter_home_privacy_and_user_agreement);
        // Both bracketed titles must appear in the string resource. Each span starts at the index
        // found here and covers six characters: the four-character title plus its two brackets.
        int agreementFirstIndex = protocol.indexOf("《用户协议》");
        int privacyFirstIndex = protocol.indexOf("《隐私政策》");
        SpannableString spannableString = new SpannableString(protocol);
        // Tapping the first span opens WebActivity with the user agreement page and its title; the
        // second span does the same for the privacy policy.
        spannableString.setSpan(new ClickSpan(Color.parseColor("#5A47F2"), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                WebActivity.Companion.start(mActivity, "https://docs.example/user-agreement","用户协议",false);
                return null;
            }
        }), agreementFirstIndex, agreementFirstIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickSpan(Color.parseColor("#5A47F2"), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                WebActivity.Companion.start(mActivity, "https://docs.example/privacy-policy","隐私政策",false);
                return null;
            }
        }), privacyFirstIndex, privacyFirstIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final Window window = alertDialog.getWindow();
        if (window != null) {
            // The content view and views are set again on each call, so a reused dialog gets fresh
            // listeners bound to the latest callbacks.
            window.setContentView(R.layout.dialog_agreement_protocol);
            TextView negative = window.findViewById(R.id.btnNegative);
            TextView positive = window.findViewById(R.id.btnPositive);
            TextView contentTv = window.findViewById(R.id.content_tv);
            CheckBox checkBox = window.findViewById(R.id.agree_cb);
            // LinkMovementMethod lets the ClickSpan regions receive taps; without it the styled
            // text would show but not react.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            contentTv.setText(spannableString);
            positive.setVisibility(View.VISIBLE);
            // btnPositive acts as the decline button: it closes the dialog first, then runs
            // onCancelClickListener.
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    onCancelClickListener.onClick(v);
                }
            });
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the checkbox is unchecked, this shows a toast and leaves the dialog
                    // open. Only a checked box lets the accept callback run and the dialog close.
                    if (!checkBox.isChecked()) {
                        ToastExtKt.shortToast("请阅读用户协议与隐私政策");
                        return;
                    }
                    onOkClickListener.onClick(v);
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * 取消dialog
     *
     * @param isAction 是否取消
     */
    public void cancelDialog(boolean isAction) {
        if (isAction) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        }
    }
}
