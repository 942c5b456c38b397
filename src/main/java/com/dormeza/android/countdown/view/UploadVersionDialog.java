package com.dormeza.android.countdown.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.databinding.UploadVersionDialogBinding;

/**
 * Offers a new app version. 版本更新弹窗
 * <p>
 * The download itself is the caller's: the update button runs its listener. A forced update has
 * no cancel button, cannot be dismissed and stays open after the tap; otherwise the tap closes it.
 */
public class UploadVersionDialog {
    /**
     * Reused across calls on this instance. It keeps the first activity.
     */
    private AlertDialog alertDialog;

    public static UploadVersionDialog newInstance() {
        return new UploadVersionDialog();
    }

    /**
     * 显示版本更新
     *
     * @param mActivity             activity
     * @param forced                强制更新: hides the cancel button
     * @param versions              the new version name, shown in the message
     * @param onUpdateClickListener run when the update button is tapped
     */
    public void showDialog(final Activity mActivity, final boolean forced, String versions,
                           final View.OnClickListener onUpdateClickListener) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(mActivity, R.style.common_dialog).create();
        }
        // Set on every call before show, so a reused dialog takes the latest forced value. Not
        // cancelable also disables back.
        alertDialog.setCancelable(!forced);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        // Even a normal update closes only by back or a button, not by an outside tap.
        alertDialog.setCanceledOnTouchOutside(false);
        final Window window = alertDialog.getWindow();
        if (window != null) {
            UploadVersionDialogBinding binding =
                    UploadVersionDialogBinding.inflate(mActivity.getLayoutInflater());
            window.setContentView(binding.getRoot());
            // versions is inserted as given. A null shows the text "null".
            binding.versionMsg.setText("发现新版本 " + versions + "，是否立即更新？");
            // btnNegative is the action button, as in the other dialogs.
            binding.btnNegative.setText("立即更新");
            binding.btnPositive.setText("以后再说");
            // The divider sits between the two buttons, so it goes with the cancel button.
            binding.btnPositive.setVisibility(forced ? View.GONE : View.VISIBLE);
            binding.lineVertical.setVisibility(forced ? View.GONE : View.VISIBLE);
            binding.btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            binding.btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A forced update stays on screen, so a failed download can be retried.
                    if (!forced) {
                        alertDialog.dismiss();
                    }
                    // When not forced, the dialog has already closed by the time the listener
                    // runs. A null listener throws here.
                    onUpdateClickListener.onClick(v);
                }
            });
        }
    }
}
