package com.dormeza.android.countdown.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.databinding.DialogCustomeBinding;

/**
 * Asks before a schedule is deleted. 删除日程确认弹窗
 * <p>
 * As in the other dialogs here, btnNegative carries the action and btnPositive only closes.
 */
public class ScheduleDelteDialog {
    /**
     * Created on the first showDialog and reused afterwards. It stays bound to that first
     * activity.
     */
    private AlertDialog alertDialog;

    /**
     * 显示删除确认
     *
     * @param mActivity         activity
     * @param title             question shown; an empty title shows the default question
     * @param okText            text of the delete button
     * @param cancelText        text of the button that only closes the dialog
     * @param onOkClickListener run when okText is tapped, before the dialog closes
     */
    public void showDialog(final Activity mActivity, String title, String okText, String cancelText,
                           final View.OnClickListener onOkClickListener) {
        // Returns silently when the activity cannot host a window.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(mActivity, R.style.common_dialog).create();
        }
        // On a repeat call the dialog stays open and its content is rebuilt.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        // Only the two buttons and back close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        final Window window = alertDialog.getWindow();
        if (window != null) {
            DialogCustomeBinding binding = DialogCustomeBinding.inflate(mActivity.getLayoutInflater());
            window.setContentView(binding.getRoot());
            // TextUtils.isEmpty treats null and "" alike. Both show the default question.
            binding.tvTitle.setText(TextUtils.isEmpty(title) ? "确定删除该日程吗？" : title);
            binding.btnNegative.setText(okText);
            binding.btnPositive.setText(cancelText);
            binding.btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            binding.btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listener first, then dismiss. A null onOkClickListener throws on the tap.
                    onOkClickListener.onClick(v);
                    alertDialog.dismiss();
                }
            });
        }
    }
}
