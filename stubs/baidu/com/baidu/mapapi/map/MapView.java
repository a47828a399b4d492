// Stand-in for the Baidu map SDK (not served on Maven Central; the real view renders with native code): a plain ViewGroup with a plain background that holds a BaiduMap and lays out its child views.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class MapView extends ViewGroup {
    private final BaiduMap map = new BaiduMap();
    private boolean scaleControl = true, zoomControls = true, customStyleEnabled;
    private String customStylePath;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xF0));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here; the real view pauses, resumes and saves its rendering
     * state through them.
     */
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.cancelPending();
    }

    /**
     * Stored only: no scale bar, zoom buttons or custom style are drawn, whereas the real view
     * shows them as set.
     */
    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public void setMapCustomStylePath(String path) {
        customStylePath = path;
    }

    public void setMapCustomStyleEnable(boolean enable) {
        customStyleEnabled = enable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight(), x = 0, y = 0;
            if (child.getLayoutParams() instanceof MapViewLayoutParams) {
                MapViewLayoutParams params = (MapViewLayoutParams) child.getLayoutParams();
                if (params.point != null) {
                    x = params.point.x - w / 2;
                    y = params.point.y + params.yOffset - h;
                }
            }
            child.layout(x, y, x + w, y + h);
        }
    }

    /**
     * Draws the markers' icons under the child views, at the stand-in's scale of 2^(18 - zoom)
     * metres per pixel around the target (at its screen point, else the middle).
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only marker icons are drawn; polylines and other overlays never appear, unlike in the
        // real view.
        MapStatus status = map.getMapStatus();
        double metresPerPixel = Math.pow(2, 18 - status.zoom);
        float x0 = status.targetScreen != null ? status.targetScreen.x : getWidth() / 2f;
        float y0 = status.targetScreen != null ? status.targetScreen.y : getHeight() / 2f;
        for (Overlay overlay : map.getOverlays()) {
            Bitmap icon = overlay instanceof Marker && ((Marker) overlay).getIcon() != null ? ((Marker) overlay).getIcon().getBitmap() : null;
            if (icon == null || icon.isRecycled()) continue;
            Marker marker = (Marker) overlay;
            LatLng at = marker.getPosition(), corner = new LatLng(status.target.latitude, at.longitude);
            double east = Math.signum(at.longitude - status.target.longitude) * DistanceUtil.getDistance(status.target, corner);
            double north = Math.signum(at.latitude - status.target.latitude) * DistanceUtil.getDistance(corner, at);
            canvas.save();
            canvas.translate((float) (x0 + east / metresPerPixel), (float) (y0 - north / metresPerPixel));
            canvas.rotate(-marker.getRotate());
            float left = -marker.anchorX * icon.getWidth(), top = -marker.anchorY * icon.getHeight();
            canvas.drawBitmap(icon, null, new RectF(left, top, left + icon.getWidth(), top + icon.getHeight()), null);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }
}
