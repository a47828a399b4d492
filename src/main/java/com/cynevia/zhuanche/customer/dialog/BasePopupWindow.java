/*
 * Base for popups that fade the host activity's window while shown. showAtLocation sets that
 * window's alpha to dimAmount before showing, and dismiss restores it to 1 before closing.
 * Subclasses supply the content view and their setup through two hooks that the constructor calls.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    public Activity activity;
    private float dimAmount = 0.8f;

    public BasePopupWindow(Activity activity) {
        this(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * createContentView and then initView run inside this constructor, before any subclass field
     * initializer or constructor body, so they must not depend on subclass state set there.
     */
    public BasePopupWindow(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        setContentView(createContentView());
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        initView();
    }

    public abstract void initView();

    public abstract View createContentView();

    private void setWindowAlpha(Window window, float alpha) {
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        setWindowAlpha(activity.getWindow(), 1);
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(activity.getWindow(), dimAmount);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }
}
