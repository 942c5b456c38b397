package com.dormeza.android.countdown.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.databinding.DialogDeteleAccountBinding;

/**
 * Asks before the account is deleted. 注销账号确认弹窗
 * <p>
 * As in ConfirmDialog, btnNegative carries the action and btnPositive only closes the dialog.
 */
public class AccountDeleteDialog {
    private AlertDialog alertDialog;

    /**
     * Each instance keeps its own dialog. Calls on one instance reuse it.
     */
    public static AccountDeleteDialog newInstance() {
        return new AccountDeleteDialog();
    }

    /**
     * 显示注销确认
     *
     * @param mActivity        activity
     * @param cancelText       text of the button that only closes the dialog (返回)
     * @param okText           text of the button that deletes the account (注销)
     * @param onOkClickListener run when okText is tapped, before the dialog closes
     */
    public void showDialog(final Activity mActivity, String cancelText, String okText,
                           final View.OnClickListener onOkClickListener) {
        // A window cannot be added to a finishing or destroyed activity, so nothing is shown then.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        // Built once and bound to the first activity passed. Later calls reuse it.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(mActivity, R.style.common_dialog).create();
        }
        // A call while the dialog is showing keeps it open and replaces its content with the new
        // texts and listener.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        // Outside taps are ignored, but back still closes the dialog without running the listener.
        alertDialog.setCanceledOnTouchOutside(false);
        final Window window = alertDialog.getWindow();
        if (window != null) {
            // setContentView must run after show(), when the window has its decor.
            DialogDeteleAccountBinding binding =
                    DialogDeteleAccountBinding.inflate(mActivity.getLayoutInflater());
            window.setContentView(binding.getRoot());
            binding.btnPositive.setText(cancelText);
            binding.btnNegative.setText(okText);
            binding.btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            binding.btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs before dismiss. onOkClickListener must not be null, or the tap throws.
                    onOkClickListener.onClick(v);
                    alertDialog.dismiss();
                }
            });
        }
    }
}
