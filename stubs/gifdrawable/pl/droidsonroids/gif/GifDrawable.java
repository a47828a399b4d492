// Stand-in for android-gif-drawable (its native decoder can't run on a JVM): a drawable showing a still image, with the playback controls kept as state.
package pl.droidsonroids.gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Wraps the image the framework decoded from the resource (for a GIF, its first frame). Playing
 * shows the same still image; start and stop only change isPlaying.
 */
public class GifDrawable extends DrawableWrapper implements Animatable {

    private boolean playing;
    private boolean recycled;
    private int loopCount;

    GifDrawable(Drawable frame) {
        super(frame);
    }

    /** The drawable itself when it is already a GifDrawable, else a GifDrawable around it. */
    static Drawable wrap(Drawable drawable) {
        return drawable == null || drawable instanceof GifDrawable ? drawable : new GifDrawable(drawable);
    }

    @Override
    public void start() {
        if (recycled) return;
        playing = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public boolean isRunning() {
        return playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** 0 loops forever. */
    public void setLoopCount(int loopCount) {
        // The count is only stored, and playback never ends here; the library's animation stops
        // after that many loops.
        this.loopCount = loopCount;
    }

    /** Back to the first frame, which is the only one shown. */
    public void reset() {
        invalidateSelf();
    }

    /** Frees the image; the drawable no longer plays. */
    public void recycle() {
        playing = false;
        recycled = true;
        setDrawable(null);
    }
}
