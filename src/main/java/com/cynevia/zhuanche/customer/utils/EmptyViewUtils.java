/*
 * Builds placeholder views and reads system bar sizes. The create methods return new views that
 * are not yet attached; callers hand them to an adapter or a map marker, and createBitmapFromView
 * turns such a view into a bitmap. The state methods all go through showStatus. It swaps any old
 * StatusLayout for a fresh one, hides the container's visible children and records them in that
 * layout, and showLoading or showNetError then fills it. Only hide, or clearEmptyView through it,
 * makes the recorded children visible again, so a status view must be taken out that way.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.widget.CornerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Views for lists with nothing to show (empty, loading, error, footer), and the system bar sizes
 * that screens lay themselves out around.
 *
 * Two kinds of help: createXxx builds a view for an adapter's empty or footer slot; the state
 * methods (showLoading, showNetError, hide ...) put a status view into a screen's container and
 * hide the container's own children until hide brings them back.
 */
public class EmptyViewUtils {

    /**
     * Reads the platform's navigation_bar_height dimen. The result is 0 when the platform defines
     * none, so callers can add it to padding without a check.
     */
    public static int getNavigationBarHeight(Context context) {
        return dimension(context, "navigation_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return getNavigationBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return dimension(context, "status_bar_height");
    }

    /**
     * Looks up a system dimen by name in the android package. getIdentifier returns 0 for an
     * unknown name, and the id > 0 test turns that into a size of 0 instead of a
     * Resources.NotFoundException from getDimensionPixelSize.
     */
    private static int dimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // ---- views for an adapter's empty and footer slots ----

    /** A view made here for an empty slot; clearEmptyView finds and removes these. */
    private static class EmptyLayout extends LinearLayout {
        EmptyLayout(Context context) {
            super(context);
        }
    }

    /** An icon over a grey message, centred. */
    public static LinearLayout createEmptyView(Context context, int iconRes, String message) {
        return createEmptyView(context, iconRes, 0, message);
    }

    /** The same, with topPaddingDp of space above the icon. */
    public static LinearLayout createEmptyView(Context context, int iconRes, float topPaddingDp, String message) {
        // Built as an EmptyLayout rather than a plain LinearLayout, so clearEmptyView can tell
        // these views from the container's own children by their type.
        LinearLayout layout = new EmptyLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The bottom always gets 40dp. The top gets topPaddingDp converted to pixels when it is
        // positive, and otherwise the same 40dp, so the three-argument form (topPaddingDp 0) pads
        // 40dp above and below.
        int padding = ScreenUtils.dpToPx(context, 40);
        layout.setPadding(0, topPaddingDp > 0 ? ScreenUtils.dpToPx(context, topPaddingDp) : padding, 0, padding);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(context.getResources().getColor(R.color.gray_light));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, ScreenUtils.dpToPx(context, 12), 0, 0);
        layout.addView(text);
        return layout;
    }

    /** The empty view with a button under the message; the button runs onRetry. */
    public static LinearLayout createEmptyView(Context context, int iconRes, String message, String buttonText, View.OnClickListener onRetry) {
        // Starts from the plain icon-and-message view, so the result is still an EmptyLayout that
        // clearEmptyView removes. The button becomes its third child, after the icon and the
        // message.
        LinearLayout layout = createEmptyView(context, iconRes, message);
        TextView button = new TextView(context);
        button.setText(buttonText);
        button.setTextColor(context.getResources().getColor(R.color.blue_accent));
        int padding = ScreenUtils.dpToPx(context, 12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(onRetry);
        layout.addView(button);
        return layout;
    }

    public static LinearLayout createErrorView(Context context, int iconRes, String message, String buttonText, View.OnClickListener onRetry) {
        return createEmptyView(context, iconRes, message, buttonText, onRetry);
    }

    public static LinearLayout createNetErrorView(Context context, int iconRes, String message, String buttonText, View.OnClickListener onRetry) {
        return createEmptyView(context, iconRes, message, buttonText, onRetry);
    }

    /**
     * Despite its name, this only builds the view; the caller still has to attach it somewhere.
     */
    public static LinearLayout showEmptyView(Context context, int iconRes, String message) {
        return createEmptyView(context, iconRes, message);
    }

    public static LinearLayout showEmptyView(Context context, int iconRes, String message, String buttonText, View.OnClickListener onRetry) {
        return createEmptyView(context, iconRes, message, buttonText, onRetry);
    }

    /** A one-line grey note for the end of a list, such as "没有更多了". */
    public static TextView createFooterView(Context context, String message) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(context.getResources().getColor(R.color.gray_light));
        text.setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPx(context, 12);
        text.setPadding(0, padding, 0, padding);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * This overload returns the plain footer TextView, not an EmptyLayout, so clearEmptyView
     * leaves it in place.
     */
    public static TextView createEmptyView(Context context, String message) {
        return createFooterView(context, message);
    }

    /** The driver's bubble for the map: child 0 is the text. */
    public static LinearLayout createEmptyView(Context context) {
        // The text is left empty for the caller to fill through getChildAt(0). There is no pin,
        // and because the layout is a plain LinearLayout, clearEmptyView ignores it.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        CornerTextView text = new CornerTextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(context.getResources().getColor(R.color.black_text));
        layout.addView(text);
        return layout;
    }

    /**
     * A map label over the start (isStart) or end pin: child 0 is the text, child 1 the pin. The
     * pin is centred under the layout, which the marker anchors on.
     */
    public static LinearLayout createMarkerLayout(Context context, String position, boolean isStart) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        CornerTextView text = new CornerTextView(context);
        text.setText(position);
        // One line keeps the label's height fixed, so a long address cannot push the pin further
        // down.
        text.setMaxLines(1);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(context.getResources().getColor(R.color.black_text));
        layout.addView(text);
        ImageView pin = new ImageView(context);
        pin.setImageResource(isStart ? R.drawable.ic_route_start : R.drawable.ic_route_end);
        layout.addView(pin);
        return layout;
    }

    /** Measures and lays out view at its wanted size, then draws it into a bitmap of that size. */
    public static Bitmap createBitmapFromView(View view) {
        // UNSPECIFIED lets the view take its wanted size with no limit from a parent. This works
        // on a view that is attached to no window, such as the marker layouts above.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // A view that measures 0 wide or high is raised to 1, because Bitmap.createBitmap throws
        // for a zero dimension.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // ---- status states of a screen's container ----

    /** The status view placed in a container; it remembers the children it hid. */
    private static class StatusLayout extends LinearLayout {
        /**
         * The children that showStatus set to GONE; hide makes them VISIBLE again. A later
         * showStatus carries this list into its replacement, so nothing hidden earlier is lost.
         */
        final List<View> hidden = new ArrayList<>();

        StatusLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
        }
    }

    /** Loading: a spinner in place of the container's content. */
    public static void showLoading(View container) {
        // status is null when container is not a ViewGroup. In that case the container is only
        // made visible and nothing is added.
        StatusLayout status = showStatus(container);
        if (status != null) {
            status.addView(new ProgressBar(container.getContext()));
        }
    }

    public static void showLoadingView(View container) {
        showLoading(container);
    }

    /**
     * Shows the loading spinner, not an empty message, despite the name; init and resetEmptyView
     * do the same.
     */
    public static void showEmptyView(View container) {
        showLoading(container);
    }

    public static void init(View container) {
        showLoading(container);
    }

    public static void resetEmptyView(View container) {
        showLoading(container);
    }

    /** The network failed: an icon, the message and a reload button that runs retry. */
    public static void showNetError(Context context, View container, Runnable retry) {
        StatusLayout status = showStatus(container);
        if (status != null) {
            status.addView(createEmptyView(context, R.drawable.ic_no_net, context.getString(R.string.noNetConnection),
                    context.getString(R.string.reLoad), v -> {
                        // retry is checked when the button is clicked, so a null retry gives a
                        // button that does nothing.
                        if (retry != null) {
                            retry.run();
                        }
                    }));
        }
    }

    public static void showNetErrorView(Context context, View container, Runnable retry) {
        showNetError(context, container, retry);
    }

    public static void showError(Context context, View container, Runnable retry) {
        showNetError(context, container, retry);
    }

    public static void showRetryView(Context context, View container, Runnable retry) {
        showNetError(context, container, retry);
    }

    public static void showEmptyWithRetry(Context context, View container, Runnable retry) {
        showNetError(context, container, retry);
    }

    /** Takes the status view out and shows the container's own children again. */
    public static void hide(View container) {
        // For a plain View, showStatus only made it visible, so the reverse here is to make it
        // GONE.
        if (!(container instanceof ViewGroup)) {
            container.setVisibility(View.GONE);
            return;
        }
        ViewGroup group = (ViewGroup) container;
        // Walks backwards so that removeViewAt does not shift the indexes still to be visited.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof StatusLayout) {
                // Only the children recorded at show time come back; a child that was already GONE
                // then stays GONE.
                for (View view : ((StatusLayout) child).hidden) {
                    view.setVisibility(View.VISIBLE);
                }
                group.removeViewAt(i);
            }
        }
        // A container that only ever held the status view goes away with it.
        if (group.getChildCount() == 0) {
            group.setVisibility(View.GONE);
        }
    }

    public static void hideEmptyView(View container) {
        hide(container);
    }

    public static void hideLoadingView(View container) {
        hide(container);
    }

    public static void showContent(View container) {
        hide(container);
    }

    /** Like hide, and also removes the empty views createEmptyView made that were added to it. */
    public static void clearEmptyView(View container) {
        // hide runs first, so the status view is gone and its recorded children are visible again
        // before the EmptyLayout views are searched.
        hide(container);
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                // Only direct children are checked. An EmptyLayout nested inside a StatusLayout,
                // such as the net error view, was already removed with its parent by hide.
                if (group.getChildAt(i) instanceof EmptyLayout) {
                    group.removeViewAt(i);
                }
            }
        }
    }

    /** Replaces any status view in container with a new, empty one; null if it holds no views. */
    private static StatusLayout showStatus(View container) {
        // The container is made visible even when it is not a ViewGroup, which undoes the GONE
        // that hide set on a plain view.
        container.setVisibility(View.VISIBLE);
        if (!(container instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) container;
        List<View> hidden = new ArrayList<>();
        // Goes backwards so removals keep the remaining indexes valid. An old StatusLayout's
        // recorded list is merged into the new one instead of being restored. So showLoading
        // followed by showNetError hides the content once, and a single hide brings it all back.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof StatusLayout) {
                hidden.addAll(((StatusLayout) child).hidden);
                group.removeViewAt(i);
            } else if (child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
                hidden.add(child);
            }
        }
        StatusLayout status = new StatusLayout(container.getContext());
        status.hidden.addAll(hidden);
        // Added last with MATCH_PARENT, so it fills the container; in a LinearLayout container it
        // comes after the hidden children.
        group.addView(status, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return status;
    }
}
