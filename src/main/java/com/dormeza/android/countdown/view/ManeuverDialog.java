/*
 * Shows a popup whose content is a poster image taken from a PopupRespBean. The instance keeps its
 * AlertDialog between showDialog calls. Tapping the cover closes the popup and hands the bean to
 * the caller's listener, while the close icon only closes it. cancelDialog dismisses the dialog
 * and clears the reference, so the next call builds a new one.
 */
package com.dormeza.android.countdown.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.dormeza.android.countdown.R;
import com.dormeza.android.countdown.http.bean.resp.PopupRespBean;
import com.dormeza.android.countdown.utils.ImageLoader;

public class ManeuverDialog {
    private AlertDialog alertDialog;

    public static ManeuverDialog newInstance() {
        return new ManeuverDialog();
    }


    /**
     * 初始化一个公用dialog，点击确定退出
     *
     * @param mActivity activity
     */
    public void showDialog(Activity mActivity, PopupRespBean popupRespBean, OnMenuClickListener onMenuClickListener) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        // Created once per instance until cancelDialog nulls it. setCancelable(false) blocks back
        // press, so only the two image views close it.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(mActivity, R.style.common_dialog).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        alertDialog.setCanceledOnTouchOutside(false);
        final Window window = alertDialog.getWindow();
        if (window != null) {
            // Content and listeners are installed again on every call, so a reused dialog reflects
            // the latest bean and listener.
            window.setContentView(R.layout.dialog_maneuver);
            ImageView closeIv = window.findViewById(R.id.close_iv);
            ImageView coverIv = window.findViewById(R.id.cover_iv);
            coverIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback, so the listener runs with the popup already
                    // closed.
                    alertDialog.dismiss();
                    onMenuClickListener.onClick(v, popupRespBean);
                }
            });
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            // The image loads after the listeners are set. popupRespBean must be non-null here and
            // in the cover listener.
            ImageLoader.INSTANCE.load(mActivity, popupRespBean.getPoster(), coverIv, 0);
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

    /**
     * Callback for a cover tap; it receives the tapped view and the bean the dialog was shown
     * with.
     */
    public interface OnMenuClickListener {
        void onClick(View view, PopupRespBean data);
    }
}
