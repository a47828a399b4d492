/*
 * Shows a one-button notice whose title, text, button label, icon and confirm action come from a
 * Builder. Anything left unset falls back to location-permission wording and icon. The private
 * constructor makes Builder.build the only way to create the dialog. initData reads the builder's
 * values once, and onConfirm runs the optional listener before closing.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.CommonNoteBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

import java.lang.ref.WeakReference;

public class CommonNoteDialog extends BaseDialog {

    /**
     * Kept after construction because initData reads its values later.
     */
    private Builder builder;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonNoteBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_note_common, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        binding.setTitle(builder.title == null ? "需要位置权限" : builder.title);
        binding.setSubtitle(builder.content == null ? getContext().getString(R.string.str_permission_location_desc) :
                builder.content);
        // The button label falls back to the str_agree string resource.
        binding.setDetail(builder.confirmText == null ? getContext().getString(R.string.str_agree) : builder.confirmText);
        // iconRes starts as ic_permission, so an icon is set even when setIconRes is never called;
        // any value passed in must be a valid drawable id.
        binding.setIcon(getContext().getResources().getDrawable(builder.iconRes));
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 102F));
    }

    public void onConfirm() {
        // The listener gets null instead of a view, so it must not use its argument.
        if (builder.confirmListener != null) builder.confirmListener.onClick(null);
        dismiss();
    }

    private CommonNoteDialog(Builder builder) {
        // get returns the context only while something else still holds it, so build should run
        // while that context is alive.
        super(builder.contextRef.get(), true);
        this.builder = builder;
    }

    public static class Builder {
        int iconRes = R.drawable.ic_permission;
        String title, content, confirmText;
        View.OnClickListener confirmListener;
        /**
         * Held weakly so that a Builder kept around does not by itself stop the context from being
         * collected.
         */
        WeakReference<Context> contextRef;

        public Builder(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setOnConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public CommonNoteDialog build() {
            return new CommonNoteDialog(this);
        }
    }
}
