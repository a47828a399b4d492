/*
 * Builds a two-button modal from values collected by setters. initData reads them once to fill the
 * bound layout, so setters called after initData have no visible effect. A button press runs the
 * optional ButtonCallback first and then closes the dialog, though confirm closes only when
 * dismissOnConfirm is true. setCancelable is overridden so the cancelable state waits until
 * initData applies it.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.CommonDialogBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

/**
 * 通用的模态对话框
 */
public class CommonDialog extends BaseDialog {

    /**
     * Rich-text fallback shown on the cancelButton view when no title is set.
     */
    private SpannableStringBuilder message;
    private String title, content, confirmText;
    private ButtonCallback callback;
    private CommonDialogBinding binding;
    private boolean dismissOnConfirm = true;
    private int titleStyle = Typeface.BOLD;
    /**
     * Holds a color resource id; 0 means the layout's own color is kept.
     */
    private int titleColor = 0;
    /**
     * Same convention as titleColor: a resource id, with 0 meaning no change.
     */
    private int contentColor = 0;
    private boolean contentBold = false;
    /**
     * Defaults to false, so the dialog is not cancelable unless setCancelable(true) is called
     * before initData.
     */
    private boolean cancelableFlag;
    private boolean showCancelButton = true;

    public CommonDialog(Context context) {
        super(context, false);
    }

    public void setDismissOnConfirm(boolean dismissOnConfirm) {
        this.dismissOnConfirm = dismissOnConfirm;
    }

    public void setTitleText(String text) {
        this.title = text;
    }

    /**
     *
     * @param color 即将使用的颜色的R.color.colorId
     */
    public void setContentColor(int color) {
        this.contentColor = color;
    }

    public void setContentBold(boolean bold) {
        this.contentBold = bold;
    }

    @Override
    public void initPresenter() {

    }

    public void onConfirm() {
        if (callback != null) callback.onConfirm();
        // With dismissOnConfirm false the dialog stays open after the callback, for callers that
        // close it themselves.
        if (dismissOnConfirm) dismiss();
    }

    /**
     *设置文本内容
     */
    public void setContentText(String text) {
        this.content = text;
    }

    public void onCancel() {
        if (callback != null) callback.onCancel();
        // Cancel always dismisses, whatever dismissOnConfirm holds.
        dismiss();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Only records the value; the real Dialog.setCancelable call happens in initData, so a
        // call after initData changes nothing.
        cancelableFlag = cancelable;
    }

    public void hideCancelButton() {
        showCancelButton = false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_common, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        // The title, or the message when the title is null, goes on the view bound as
        // cancelButton.
        binding.cancelButton.setText(title == null ? message : title);
        // titleStyle has no setter, so this text stays bold monospace.
        binding.cancelButton.setTypeface(Typeface.MONOSPACE, titleStyle);
        binding.setMessage(content);
        // When the confirm text is null or empty, the layout gets the cancelCall string resource
        // instead.
        binding.setDialogTitle(TextUtils.isEmpty(confirmText) ? getContext().getString(R.string.cancelCall) : confirmText);
        // Width is the screen width minus 48dp; at density 3 a 1080px screen gives 1080 - 144 =
        // 936px.
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 48F));
        // 可取消状态在此处才真正应用到对话框
        super.setCancelable(cancelableFlag);
        // getColor resolves the stored resource id, so passing a raw color value instead of an id
        // makes this lookup throw.
        if (titleColor != 0) binding.confirmButton.setTextColor(context.getResources().getColor(titleColor));
        if (contentBold) binding.confirmButton.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        if (contentColor != 0)
            binding.messageText.setTextColor(context.getResources().getColor(contentColor));
        // The binding's cancelable variable receives showCancelButton, so hideCancelButton
        // controls the cancel button's display here, not whether the dialog can be cancelled.
        binding.setCancelable(showCancelButton);
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCallback(ButtonCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置富文本对话框内容
     * @param sb SpannableStringBuilder类型的对话框内容
     */
    public void setMessage(SpannableStringBuilder sb) {
        this.message = sb;
    }

    public interface ButtonCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * A ButtonCallback that does nothing, for callers that want neither button to act beyond the
     * dialog's own dismissal.
     */
    public static class EmptyCallback implements ButtonCallback {

        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {

        }
    }
}
