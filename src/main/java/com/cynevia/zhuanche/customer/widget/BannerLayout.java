/*
 * Shows a horizontal pager of ad images whose URLs setViewUrls copies out of the AdInfo list; each
 * page is an ImageView built by the inner adapter and filled by the caller's ImageLoader. A posted
 * Runnable turns one page every AUTO_PLAY_DELAY and reposts itself. Touch, attach and detach
 * cancel or restart it, always through removeCallbacks first, so only one post is ever pending.
 * dispatchDraw paints the page dots over the pager from the same urls list, and each page change
 * invalidates so the bright dot follows. Set the loader before setViewUrls, because pages built
 * earlier are not filled later.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cynevia.zhuanche.customer.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播: pages the ad images, which the ImageLoader fills, turns to the next page every few
 * seconds while there is more than one and no finger is down, and draws a dot per page along the
 * bottom. A tap on a page reports its index to the OnItemClickListener.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long AUTO_PLAY_DELAY = 3000;

    private final ViewPager pager;
    /**
     * Image URLs in page order. The adapter's page count and the dot count both read this list,
     * and it changes only in setViewUrls, which installs a new adapter right after.
     */
    private final List<String> urls = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageLoader imageLoader;
    private OnItemClickListener onItemClickListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                // Wraps past the last page: with 3 pages, item 2 goes to (2 + 1) % 3 = 0. The
                // repost keeps the cycle going; if the list has dropped to one page, the run
                // neither turns nor reposts, which ends the cycle.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pager = new ViewPager(context);
        // The current item decides which dot is bright, so every selection redraws.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Shows the ads' images in list order; null clears the banner.
     */
    public void setViewUrls(List<AdInfo> ads) {
        urls.clear();
        if (ads != null) {
            for (AdInfo ad : ads) {
                urls.add(ad.getAdvertisementImageUrl());
            }
        }
        pager.setAdapter(new BannerAdapter());
        // Restarting begins a full delay for the new list and stops auto-play when it holds one ad
        // or none.
        restartAutoPlay();
        invalidate();
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlay);
        // Nothing is posted while detached. onAttachedToWindow calls this again, so a banner
        // filled before it is on screen starts turning once attached.
        if (urls.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlay, AUTO_PLAY_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // This runs before the children get the event, so auto-play pauses for the whole gesture
        // even when the pager consumes it. Lifting or cancelling waits a full delay before the
        // next turn.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the post on detach means no page turns run for a view that is off screen.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the dots sit on top of the images.
        super.dispatchDraw(canvas);
        int count = urls.size();
        if (count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        // x is the centre of the first dot, placed so the row is centred. At density 2 with 3
        // pages, radius is 6 and the step 2 * radius + gap is 28, so the outer centres are 56 px
        // apart and x = (width - 56) / 2.
        float x = (getWidth() - (count - 1) * (2 * radius + gap)) / 2f;
        // Dot centres sit 10dp above the bottom edge.
        float y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == pager.getCurrentItem() ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * (2 * radius + gap), y, radius, dotPaint);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position is captured when the page is built, so the listener gets the page index,
            // which is the index in the ads list given to setViewUrls.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                // The loader gets the page's URL and the view just added to the container; with no
                // loader set, the page stays empty.
                imageLoader.displayImage(container.getContext(), urls.get(position), view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Takes the page's view out of the pager once the adapter drops it; the page is
            // rebuilt and its image loaded again when it comes back.
            container.removeView((View) object);
        }
    }

    /**
     * Fills a page's image view from its URL.
     */
    public interface ImageLoader {
        void displayImage(Context context, String imgUrl, ImageView imageView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Handler side of a banner tap: gets the index of the tapped page.
     */
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
