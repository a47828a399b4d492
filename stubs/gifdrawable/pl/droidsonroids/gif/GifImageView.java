// Stand-in for android-gif-drawable (its native decoder can't run on a JVM): an ImageView whose image is always a GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Every drawable is wrapped, even a non-GIF one; the library leaves such a drawable as it
        // is.
        super.setImageDrawable(GifDrawable.wrap(drawable));
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(resId == 0 ? null : getContext().getDrawable(resId));
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(GifDrawable.wrap(background));
    }
}
