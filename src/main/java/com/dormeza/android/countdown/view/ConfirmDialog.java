/*
 * Shows a two-button confirmation dialog from one process-wide instance that keeps the current
 * AlertDialog in a field. Each showDialog call dismisses any dialog still showing, builds a new
 * one on the given activity and wires its buttons. cancelDialog dismisses the dialog from outside
 * and drops the reference.
 */
package com.dormeza.android.countdown.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dormeza.android.countdown.R;

public class ConfirmDialog {
    private AlertDialog alertDialog;

    /**
     * Holder idiom: INSTANCE is created when Holder is first loaded, which is on the first
     * newInstance call, and JVM class initialization makes that happen once.
     */
    private static class Holder {
        private static final ConfirmDialog INSTANCE = new ConfirmDialog();
    }

    public static ConfirmDialog newInstance() {
        return ConfirmDialog.Holder.INSTANCE;
    }

    /**
     * 初始化一个公用dialog，点击确定退出
     *
     * @param mActivity activity
     */
    public void showDialog(Activity mActivity,View.OnClickListener onOkClickListener) {
        // Delegates with the layout dialog_detele_account; the callback is the one run by the
        // btnNegative view.
        showDialog(mActivity, R.layout.dialog_detele_account, onOkClickListener);
    }

    /**
     * 初始化一个公用dialog，点击确定退出
     *
     * @param mActivity activity
     * @param res       layout res
     */
    public void showDialog(final Activity mActivity, int res, View.OnClickListener onOkClickListener) {
        if (mActivity == null) {
            return;
        }
        // A fresh dialog is created on every call; one still showing is dismissed first.
        cancelDialog(true);
        alertDialog = new AlertDialog.Builder(mActivity, R.style.common_dialog).create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        alertDialog.setCanceledOnTouchOutside(false);
        final Window window = alertDialog.getWindow();
        if (window != null) {
            // The layout is placed on the window after show(), replacing the dialog's default
            // content. res must contain views btnNegative and btnPositive, or the listener calls
            // below fail on null.
            window.setContentView(res);
            TextView negative = window.findViewById(R.id.btnNegative);
            TextView positive = window.findViewById(R.id.btnPositive);
            positive.setVisibility(View.VISIBLE);
            // btnPositive only closes the dialog and runs no callback.
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            // btnNegative is the view that runs the caller's onOkClickListener, and it dismisses
            // only after that callback returns.
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // A dialog that is not showing stays in the field; the next showDialog replaces it
            // anyway.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        }
    }

}
