/*
 * Drives the real activities one after another, taking each next screen from the intent
 * Robolectric recorded rather than from a live launch, and reuses LaunchTest's looper and
 * view-search helpers. It asserts nothing of its own, so a step that never happens shows up as a
 * missing or unchanged screenshot or as an exception from a null lookup. The shot counter numbers
 * the pictures so their file names sort in the order taken.
 */
package com.cynevia.zhuanche.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): hosts the app under Robolectric with the stand-in server, launches
 * StartActivity, agrees to the privacy terms, waits out the splash, walks the guide into
 * MainActivity, allows the location it asks for, waits for the located address and the nearby
 * cars, and prints each screen it shows with a screenshot in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Incremented before use, so the first file name starts with 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        TestBackend.get();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The consent dialog has its own window, so it is passed to show to draw that window
        // instead of the activity's.
        show(start, "consent", ShadowDialog.getLatestDialog());
        LaunchTest.click(ShadowDialog.getLatestDialog(), R.string.auth_agree);
        // Advances the main looper's clock by a second so the splash's delayed work runs.
        LaunchTest.idle(1000);
        show(start, "guide", null);
        // Page 2 is the last guide page, which holds the enter text searched for next.
        LaunchTest.findPager(start.getWindow().getDecorView()).setCurrentItem(2);
        LaunchTest.idle(100);
        LaunchTest.findText(start.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.str_enter)).performClick();
        // Robolectric only records the started intent; the home screen is built here from it so it
        // gets the same extras.
        Intent next = shadowOf(start).getNextStartedActivity();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = home.get();
        LaunchTest.idle(1000);
        show(main, "permission", null);
        // the user allows the location the app asks for in the system's dialog, which pauses home
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        home.pause();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        home.resume();
        // the cars come with the poll that follows the fix's address
        MapView map = main.findViewById(R.id.main_map);
        // Polls for up to ten seconds until the map carries at least two overlays. It idles the
        // looper so posted callbacks run and sleeps so the network threads can progress. On
        // timeout it falls through, and the screenshot is taken anyway.
        for (long end = System.currentTimeMillis() + 10000; map.getMap().getOverlays().size() < 2 && System.currentTimeMillis() < end; ) {
            LaunchTest.idle(100);
            Thread.sleep(10);
        }
        show(main, "home", null);
    }

    private void show(Activity activity, String step, Dialog dialog) throws Exception {
        View view = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // For example, the third call, from MainActivity at step "permission", writes
        // 03-MainActivity-permission.png.
        File out = new File("target/screens", String.format("%02d-%s-%s.png", ++shot, activity.getClass().getSimpleName(), step));
        out.getParentFile().mkdirs();
        // A view not yet laid out has zero size, which createBitmap rejects; then no file is
        // written, but the path is still printed.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
        System.out.println("[app] " + activity.getClass().getName() + " (" + step + ") -> " + out);
    }
}
