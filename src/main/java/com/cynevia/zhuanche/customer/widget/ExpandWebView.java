/*
 * Turns an unspecified height into an AT_MOST limit, so the WebView measures to its content's full
 * height.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that, when its parent leaves the height open (inside a ScrollView), takes the full
 * height of its page so the parent scrolls it. Given a height, it measures like a WebView.
 */
public class ExpandWebView extends WebView {

    public ExpandWebView(Context context) {
        super(context);
    }

    public ExpandWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Integer.MAX_VALUE >> 2 is large enough never to cut a page and still fits the size
            // bits of a MeasureSpec, which shares the int with the mode.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
