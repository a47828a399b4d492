/*
 * Gives the more, school and others tests three helpers on top of Robolectric: reading the data
 * binding of an activity's content layout, collecting every text a view tree shows, and waiting
 * for a condition. awaitLoaded reuses TestBackend.await, while awaitTicking runs its own loop that
 * also moves the main looper's clock, so delayed posts fall due.
 */
package com.cynevia.zhuanche.customer.more;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.TestBackend;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Small helpers of the more, school and others tests: a screen's binding, its texts, waiting. */
public final class Screens {

    private Screens() {
    }

    /** The binding of the layout the activity set as its content. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // android.R.id.content is the frame that setContentView fills, so its first child is the
        // inflated root; getBinding returns null if that root was not inflated through data
        // binding.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The texts shown in a view and its children. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // EditTexts and Buttons are TextViews too, so their texts are collected as well; texts
        // come out depth-first in child order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Waits until the loading dialog a request shows is gone again. */
    public static void awaitLoaded() throws InterruptedException {
        // Also passes when no dialog was ever shown, so called before the request has opened its
        // dialog it returns at once.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Like TestBackend.await, but lets the main looper's clock run (map animations, delayed posts). */
    public static void awaitTicking(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of real time, separate from the looper's simulated clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round advances the main looper by 100 ms of simulated time and runs what falls
            // due, so a 300 ms delayed post runs by the third round; the short sleep gives
            // background threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
