/*
 * Binds a title, a subtitle and two Boolean flags onto a question row with a GIF view, a checkbox
 * and clickable areas. Each setter stores a value, sets one dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock and reapplies only the affected views.
 * Bit 0x10 is the full-refresh bit, set by invalidateAll after construction, and it is part of
 * every mask checked.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

public class QuestionItemBinding extends GifLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout clickArea;
    @NonNull
    private final CheckBox checkBox;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView titleView;

    @NonNull
    private final LinearLayout container;

    private long mDirtyFlags;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // The question image is registered by id at slot 8, the last of the nine slots.
        sViewsWithIds.put(R.id.question, 8);
    }

    public QuestionItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 is the container, 1 and 4 are the two text views, 2 is the click area and 7 is
        // the checkbox. Slots 3, 5, 6 and 8 go to the superclass.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, sViewsWithIds));
    }

    private QuestionItemBinding(DataBindingComponent bindingComponent, View view,@NonNull Object[] bindings) {
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[3]
                , (GifImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[8]
                );

        mDirtyFlags = -1L;
        this.root.setTag(null);
        this.gifView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.clickArea = (RelativeLayout) bindings[2];
        this.clickArea.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.checkBox = (CheckBox) bindings[7];
        this.checkBox.setTag(null);
        this.contentLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the refresh bit 0x10, which matches every mask in executeBindings.
            mDirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing in one locked step keeps any bit set by a setter during the
            // update for the next pass.
            this.mDirtyFlags = 0L;
        }

        String subtitle = this.subtitle;
        String title = this.title;
        Boolean playing = this.playing;
        Boolean visible = this.visible;

        int titleVisible = 0;
        Drawable isplayingGetBackgroundAndroidBooleanTrueBgStrokeBlueSolidWhiteBgWhiteCorner = null;
        boolean androidDatabindingViewDataBindingSafeUnboxPlaying = false;
        boolean androidDatabindingViewDataBindingSafeUnboxVisible = false;
        int isVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0xcL) != 0 || (dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns a null playing into false, so null behaves as not playing.
                androidDatabindingViewDataBindingSafeUnboxPlaying = ViewDataBinding.safeUnbox(playing);
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxPlaying) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }

            // While playing, the container gets the blue-stroke white background; otherwise it
            // gets the white rounded background.
            isplayingGetBackgroundAndroidBooleanTrueBgStrokeBlueSolidWhiteBgWhiteCorner = (androidDatabindingViewDataBindingSafeUnboxPlaying) ? ViewDataBinding.getDrawableFromResource(this.container, R.drawable.bg_stroke_blue_solid_white) : ViewDataBinding.getDrawableFromResource(this.container, R.drawable.bg_white_corner);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x10L) != 0 || (dirtyFlags & 0x18L) != 0) {
                // read android.databinding.ViewDataBinding.safeUnbox(visible)
                androidDatabindingViewDataBindingSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
                if((dirtyFlags & 0x18L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }

            // The two results are opposites: visible true hides root and shows gifView. Example:
            // setVisible(null) unboxes to false, so root becomes VISIBLE and gifView becomes GONE.
            isVisibleViewVISIBLEViewGONE = androidDatabindingViewDataBindingSafeUnboxVisible ? View.GONE : View.VISIBLE;
            titleVisible = androidDatabindingViewDataBindingSafeUnboxVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only when visible changed (0x8) or on a full refresh.
            this.root.setVisibility(isVisibleViewVISIBLEViewGONE);
            this.gifView.setVisibility(titleVisible);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, isplayingGetBackgroundAndroidBooleanTrueBgStrokeBlueSolidWhiteBgWhiteCorner);

            // The playing value sets three things together: whether clickArea and contentLayout
            // are clickable, and whether the checkbox is checked.
            this.clickArea.setClickable(androidDatabindingViewDataBindingSafeUnboxPlaying);
            BindingAdapters.setChecked(this.checkBox, androidDatabindingViewDataBindingSafeUnboxPlaying);
            this.contentLayout.setClickable(androidDatabindingViewDataBindingSafeUnboxPlaying);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Bit 0x2, set by setSubtitle, updates subtitleView.
            BindingAdapters.setText(this.subtitleView, title);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh and makes subtitleView visible.
            BindingAdapters.setVisible(this.subtitleView, true);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Bit 0x1, set by setTitle, updates titleView.
            BindingAdapters.setText(this.titleView, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.subtitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter sets its own bit and tells listeners its own property id before asking for a
        // rebind.
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.title = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setPlaying(@Nullable Boolean playing) {
        this.playing = playing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
}
