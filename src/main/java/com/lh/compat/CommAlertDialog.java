/*
 * Shows a modal message box with a title, a scrollable body, an optional second message and a left
 * and right button, all inflated from one layout. The private constructor inflates the layout and
 * binds the views once. After that, the setters change the text, color, visibility and enabled
 * state of those views. A button tap first dismisses the dialog and then calls the matching stored
 * listener with the dialog and a button id. Instances come from the nested Builder, and
 * showAlertDialog turns an instance into a single-button warning before showing it.
 */
package com.lh.compat;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 全局弹出框
 */
public class CommAlertDialog extends Dialog implements View.OnClickListener {
    private TextView mTitle;
    private TextView mContent;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private TextView mSecondMsg;
    private View line;
    private DialogInterface.OnClickListener mLeftListener;
    private DialogInterface.OnClickListener mRightListener;
    /**
     * These are passed as the which argument to the listeners: 1 for the right button and 0 for
     * the left, not the platform's DialogInterface button constants.
     */
    public static final int RIGHT_BUTTON_ID = 1;
    public static final int LEFT_BUTTON_ID = 0;

    /**
     * Always cancelable, with the window type chosen by the caller.
     */
    private CommAlertDialog(Context context, int type) {
        this(context, true, type);
    }

    private CommAlertDialog(Context context, boolean isCancelable) {
        this(context, isCancelable, getDialogWindowType());
    }

    /**
     * A null windowType keeps the dialog's default window type. init binds every view field, and
     * the setters dereference those fields, so it has to run here before any caller can reach
     * them.
     */
    private CommAlertDialog(Context context, boolean isCancelable, Integer windowType) {
        super(context, R.style.alert_dialog);
        if (windowType != null) {
            getWindow().setType(windowType);
        }
        init();
        setCancelable(isCancelable);
    }

    /**
     * Picks a window type by API level. Level 24 and below get TYPE_TOAST, 26 and above get
     * TYPE_APPLICATION_OVERLAY, and the only remaining level, 25, falls through to TYPE_PHONE.
     */
    public static int getDialogWindowType() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) { //7.0以下，包括7.0
            return WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0新特性
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else { //7.0以上
            return WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    private void init() {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.comm_dialog_custom_layout);
        mTitle = findViewById(R.id.title);
        mContent = findViewById(R.id.content);
        mLeftBtn = findViewById(R.id.left);
        mRightBtn = findViewById(R.id.right);
        mSecondMsg = findViewById(R.id.second_msg);
        line = findViewById(R.id.line);
        // Lets body text longer than the view scroll inside the TextView itself.
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        // This replaces the true set at the start of init, so touches outside the dialog do not
        // cancel it unless a caller turns that back on.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Also forces the second message visible, so no separate showSecondMsg call is needed.
     */
    public void setSecondMsg(String msg) {
        mSecondMsg.setText(msg);
        mSecondMsg.setVisibility(View.VISIBLE);
    }

    public void setSecondMsgColor(int color) {
        mSecondMsg.setTextColor(color);
    }

    public void showSecondMsg(boolean isShow) {
        if (isShow) {
            mSecondMsg.setVisibility(View.VISIBLE);
        } else {
            mSecondMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a raw View visibility constant such as View.GONE and passes it through unchecked.
     */
    public void showSecondMsg(int visible) {
        mSecondMsg.setVisibility(visible);
    }

    public void setLeftBtnCanClick(boolean isCanClick) {
        mLeftBtn.setEnabled(isCanClick);
    }

    public void setRightBtnCanClick(boolean isCanClick) {
        mRightBtn.setEnabled(isCanClick);
    }

    /**
     * Ids of zero or less are ignored and the previous text stays. setTitle and setRightText treat
     * resource ids the same way.
     */
    public void setMessage(int resId) {
        if (resId > 0) {
            mContent.setText(resId);
        }
    }

    public void setMessageTextSize(float textSize) {
        mContent.setTextSize(textSize);
    }

    public void setMessage(String message) {
        mContent.setText(message);
    }

    /*设置内容的对齐方式*/
    public void setMessageGravity(int aligment) {
        mContent.setGravity(aligment);
    }

    @Override
    public void setTitle(int resId) {
        if (resId > 0) {
            mTitle.setText(resId);
        }
    }

    public void setTitle(String msg) {
        mTitle.setText(msg);
    }

    public void setLeftText(String msg) {
        mLeftBtn.setText(msg);
    }

    public void setRightText(int resId) {
        if (resId > 0) {
            mRightBtn.setText(resId);
        }
    }

    public void setRightText(String msg) {
        mRightBtn.setText(msg);
    }

    public void setOnRightListener(DialogInterface.OnClickListener listener) {
        mRightListener = listener;
    }

    public void setOnLeftListener(DialogInterface.OnClickListener listener) {
        mLeftListener = listener;
    }

    /**
     * Hides the divider together with the left button. Nothing in this class makes them visible
     * again, so a dialog once made single-button stays that way.
     */
    public void hideLeftBtn() {
        line.setVisibility(View.GONE);
        mLeftBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed. With a null listener, the tap only dismisses.
        int id = v.getId();
        if (id == R.id.left) {
            this.dismiss();
            if (mLeftListener != null) {
                mLeftListener.onClick(this, LEFT_BUTTON_ID);
            }
        } else if (id == R.id.right) {
            this.dismiss();
            if (mRightListener != null) {
                mRightListener.onClick(this, RIGHT_BUTTON_ID);
            }
        }
    }

    public void setRightButtonTextColor(int textColor) {
        mRightBtn.setTextColor(textColor);
    }

    /**
     * Returns without changing anything while the dialog is up, so a second warning is dropped
     * rather than replacing the shown text.
     */
    public void showAlertDialog(String content, DialogInterface.OnClickListener rightListener) {
        if (isShowing()) {
            return;
        }
        this.setTitle("警告");
        this.setMessage(content);
        this.hideLeftBtn();
        this.setRightText("确定");
        this.setOnRightListener(rightListener);
        show();
    }

    public void dismissAlertDialog() {
        // The guard makes a call on a hidden dialog do nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Collects settings and applies them to a fresh dialog on each build call. The right and left
     * button texts default to 确定 and 取消.
     */
    public static class Builder {
        private String title;
        private String content;
        private String rightText = "确定";
        private String leftText = "取消";
        private DialogInterface.OnClickListener rightListener = null;
        private DialogInterface.OnClickListener leftListener = null;
        /**
         * Defaults to false, so built dialogs ignore the back key unless setCancelable(true) is
         * called.
         */
        private boolean cancelable;


        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRightText(String rText) {
            this.rightText = rText;
            return this;
        }

        public Builder setLeftText(String lText) {
            this.leftText = lText;
            return this;
        }

        public Builder setRightListener(DialogInterface.OnClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public Builder setLeftListener(DialogInterface.OnClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommAlertDialog build(Context context) {
            // The fixed window type TYPE_APPLICATION is passed here, so getDialogWindowType is not
            // consulted for dialogs made by the builder.
            CommAlertDialog dialog = new CommAlertDialog(context, cancelable, WindowManager.LayoutParams.TYPE_APPLICATION);
            // title is a String, so the String overload runs, and a null title goes straight to
            // the TextView instead of being skipped as the resId overload skips 0.
            dialog.setTitle(title);
            dialog.setRightText(rightText);
            dialog.setLeftText(leftText);
            dialog.setMessage(content);
            dialog.setOnRightListener(rightListener);
            dialog.setOnLeftListener(leftListener);
            return dialog;
        }

    }

}
