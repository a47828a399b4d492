/*
 * Builds its whole view in code: a vertical panel holding a ProgressBar above a label, with a
 * rounded background, set as the dialog's content. The window's own background is made transparent
 * so only the panel's rounded shape shows, and outside touches do not close it.
 */
package com.cynevia.zhuanche.customer.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框: a spinning progress view with a short label on a dark rounded panel. Back dismisses
 * it, a touch outside does not.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView; requesting one after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels, for example 60 px at density 3.
        int padding = Math.round(20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth(Math.round(100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        TextView label = new TextView(context);
        label.setText("加载中...");
        label.setTextColor(Color.WHITE);
        label.setTextSize(13);
        label.setPadding(0, Math.round(10 * density), 0, 0);
        panel.addView(label);

        setContentView(panel);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
