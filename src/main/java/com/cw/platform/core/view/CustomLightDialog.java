/*
 * A modal dialog that shows a title, a message, a submit button and an optional close button, and
 * hands every user action to a DialogActionListener instead of closing itself. The usual path is
 * create(activity), then the chained setters, then showDialog(). The setters only store values.
 * initViews copies them into a freshly inflated layout, and show() applies the dim amount and
 * focus flags around the framework show. Setters called after showDialog reach the views only when
 * showDialog runs again. Back presses, close clicks and submit clicks all go to the listener, so
 * the listener decides when the dialog is dismissed.
 */
package com.cw.platform.core.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cw.platform.core.ui.ActivityUtils;
import com.cw.platform.core.util.ClickUtils;
import com.cw.platform.core.util.ResourceUtils;
import com.cw.platform.core.util.WindowUtils;

/**
 * 自定义轻量级弹窗
 * 说明：显示标题、消息及提交按钮
 */
public class CustomLightDialog extends Dialog implements View.OnClickListener {

    /**
     * Set by create or setActivity. showDialog checks it before anything else, and initViews
     * inflates the layout with it, so a dialog built with a constructor needs setActivity before
     * showDialog.
     */
    private Activity activity;

    private CharSequence titleText;
    private CharSequence messageText;

    private CharSequence submitText;
    private boolean hideCloseButton;
    /**
     * 0 leaves the theme's dim untouched, because show() calls setDimAmount only when this is
     * above 0.
     */
    private float dimAmount = 0f;
    /**
     * When true, show() adds FLAG_NOT_FOCUSABLE before the window is shown and clears it right
     * after, so the window appears without first taking focus.
     */
    private boolean notFocusable;

    private TextView titleView;
    private TextView messageView;

    private Button submitButton;
    private View closeButton;

    /**
     * Receives the back, close and submit events. While it is null all three are ignored.
     */
    private DialogActionListener listener;

    public CustomLightDialog(Context context) {
        super(context);
    }

    public CustomLightDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomLightDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Looks up the cw_style_dialog style by name and remembers the activity for showDialog. It
     * also turns off back-key and outside-touch cancelling, so only listener code can close the
     * dialog.
     */
    public static CustomLightDialog create(Activity activity) {
        int styleId = ResourceUtils.getStyleId(activity, "cw_style_dialog");
        CustomLightDialog dialog = new CustomLightDialog(activity, styleId);
        dialog.setActivity(activity);
        dialog.setCancelable(false); // 不可通过返回键取消
        dialog.setCanceledOnTouchOutside(false); // 点击弹窗之外区域不关闭
        return dialog;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Like the other setters, this only stores the value and returns this for chaining. The view
     * text is filled in by initViews during showDialog.
     */
    public CustomLightDialog setTitle(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CustomLightDialog setMessage(CharSequence messageText) {
        this.messageText = messageText;
        return this;
    }

    public CustomLightDialog setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public CustomLightDialog setHideCloseButton(boolean hideCloseButton) {
        this.hideCloseButton = hideCloseButton;
        return this;
    }

    public CustomLightDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public CustomLightDialog setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomLightDialog setNotFocusable(boolean notFocusable) {
        this.notFocusable = notFocusable;
        return this;
    }

    /**
     * 展示Dialog
     */
    public void showDialog() {
        // 若Activity无效时，则直接返回
        if (!ActivityUtils.isActivityValid(activity)) return;
        // 初始化Dialog视图
        initViews();
        // 在UI线程显示弹窗
        ActivityUtils.runOnUiThread(new Runnable() {
            // Only show() goes through ActivityUtils.runOnUiThread. initViews has already run on
            // whichever thread called showDialog.
            @Override
            public void run() {
                // 显示弹窗
                CustomLightDialog.this.show();
            }
        });
    }

    /**
     * Inflates cw_dialog_custom_light anew on every call, replaces the content view, and binds the
     * stored fields to views found by name. Each showDialog therefore rebuilds the views and
     * registers this dialog again as the click listener of both buttons.
     */
    private void initViews() {
        View content = ResourceUtils.inflateLayout(activity, "cw_dialog_custom_light", null);
        this.setContentView(content);
        // 初始化标题
        titleView = (TextView) ResourceUtils.findViewByName(content, "cw_dialog_title");
        titleView.setText(titleText);
        // 初始化关闭
        closeButton = ResourceUtils.findViewByName(content, "cw_close_btn");
        closeButton.setOnClickListener(this);
        // Visibility is set in both directions, so a repeat showDialog reflects the current flag.
        // The close view keeps its click listener even when hidden.
        if (hideCloseButton) {
            ResourceUtils.hideView(closeButton);
        } else {
            ResourceUtils.setViewVisible(closeButton, true);
        }
        // 初始化消息
        messageView = (TextView) ResourceUtils.findViewByName(content, "cw_dialog_message");
        messageView.setText(messageText);
        // 初始化提交按钮
        submitButton = (Button) ResourceUtils.findViewByName(content, "cw_submit_btn");
        submitButton.setText(submitText);
        submitButton.setOnClickListener(this);
    }

    /**
     * A direct call to show() skips the activity check and initViews, and only applies the dim and
     * focus settings.
     */
    @Override
    public void show() {
        // 显示期间窗口暂不获取焦点
        if (notFocusable) {
            // 设置窗口不可获取焦点
            Window window = getWindow();
            if (window != null) {
                if (dimAmount > 0f) {
                    window.setDimAmount(dimAmount); // 设置背景遮盖层透明度
                }
                // The flag must be present before super.show() so that the window is added without
                // focus.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            super.show();
            // Runs only after super.show(), once the window has been added.
            WindowUtils.fixWindowLayout(getWindow());
            // 取消此状态避免点击事件无响应
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        } else {
            Window window = getWindow();
            // Dimming does not depend on the focus setting. Both branches apply it only for values
            // above 0.
            if (dimAmount > 0f && window != null) {
                getWindow().setDimAmount(dimAmount); // 设置背景遮盖层透明度
            }
            super.show();
        }
    }

    /**
     * super is not called, so the back key never cancels or dismisses the dialog here. With no
     * listener it does nothing.
     */
    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onBackPressed(this);
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.isFastClick returns true, the click is dropped before either button is
        // checked.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Matches the clicked view against the two views bound in initViews. Clicks from any other
        // view fall through both checks and are ignored.
        if (v.equals(submitButton)) {
            onSubmitClick();
        } else if (v.equals(closeButton)) {
            onCloseClick();
        }
    }

    private void onCloseClick() {
        if (listener != null) {
            listener.onClose(this);
        }
    }

    private void onSubmitClick() {
        if (listener != null) {
            listener.onSubmit(this);
        }
    }

    /**
     * Dialog点击事件
     */
    public static interface DialogActionListener {

        /**
         * 点击返回处理方法
         *
         * @param dialog Dialog对象
         */
        public void onBackPressed(Dialog dialog);

        /**
         * 关闭Dialog点击事件
         *
         * @param dialog Dialog对象
         */
        public void onClose(Dialog dialog);

        /**
         * 提交Dialog数据事件
         *
         * @param dialog Dialog对象
         */
        public void onSubmit(Dialog dialog);
    }
}
