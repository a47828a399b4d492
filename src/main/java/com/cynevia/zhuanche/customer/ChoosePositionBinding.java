/*
 * Binds the position-choosing screen's views to an activity, two address strings and a loading
 * flag, tracking pending changes as bits in mDirtyFlags. Each setter stores its value, sets its
 * bit under the lock and schedules a rebind. executeBindings then takes and clears the bits and
 * updates only the views whose masks match, with bit 0x10 forcing every update. Five click
 * listeners share this binding as their callback, and onPositionClick routes each numbered click
 * to an activity method. The two nested listeners forward text and touch events to whichever
 * activity executeBindings last attached.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.ChoosePositionActivity;

public class ChoosePositionBinding extends ChoosePositionActivityBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the bindings
     * array, 13 through 17, so mapBindings can fill those slots too.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searching, 13);
        sViewsWithIds.put(R.id.home, 14);
        sViewsWithIds.put(R.id.text_home, 15);
        sViewsWithIds.put(R.id.company, 16);
        sViewsWithIds.put(R.id.text_company, 17);
    }

    private final LinearLayout rootLayout;
    private ChoosePositionTextWatcher mEditTextListener;
    private ChoosePositionTouchListener mOnTouchListener;
    private final LinearLayout backgroundContainer;
    private final LinearLayout secondaryPanel;
    private final RelativeLayout optionContainer;
    private final TextView subtitleText;
    private final View.OnClickListener containerClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener dismissClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener finishClickListener;
    private final TextView titleText;
    private final View divider;
    private final TextView confirmButton;
    // dirty bits: 0x1 title, 0x2 loading, 0x4 activity, 0x8 subtitle, 0x10 full rebind
    private long mDirtyFlags = -1L;


    public ChoosePositionBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 18 must cover every index the private constructor casts, the highest
        // being 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ChoosePositionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views that the base binding exposes as fields to the superclass; the count 0
        // registers no observed local fields, which matches onFieldChange never handling a change.
        super(bindingComponent, root, 0,
                (ImageView) bindings[16],
                (ImageView) bindings[14],
                (RecyclerView) bindings[12],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (EditText) bindings[2],
                (RelativeLayout) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[17],
                (TextView) bindings[15]);
        this.resultList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.divider = (View) bindings[11];
        this.divider.setTag(null);
        this.confirmButton = (TextView) bindings[4];
        this.confirmButton.setTag(null);
        this.backgroundContainer = (LinearLayout) bindings[5];
        this.backgroundContainer.setTag(null);
        this.secondaryPanel = (LinearLayout) bindings[6];
        this.secondaryPanel.setTag(null);
        this.optionContainer = (RelativeLayout) bindings[7];
        this.optionContainer.setTag(null);
        this.subtitleText = (TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.homeIcon.setTag(null);
        this.companyIcon.setTag(null);
        this.searchInput.setTag(null);
        this.searchLayout.setTag(null);
        setRootTag(root);
        // listeners
        containerClickListener = new PositionClickListener(this, 4);
        // Each listener carries a number that onPositionClick switches on: 1 finishes the
        // activity, 2 clears the search, 3 chooses a common address, 4 calls onHomeClick and 5
        // calls onCompanyClick; which view gets which listener is decided in executeBindings.
        backClickListener = new PositionClickListener(this, 2);
        dismissClickListener = new PositionClickListener(this, 5);
        cancelClickListener = new PositionClickListener(this, 3);
        finishClickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass touches every view, including
        // attaching the click listeners, which no other bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x10 is part of every mask tested in
            // executeBindings, so it alone selects every update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHomeAddress(String Title) {
        // homeAddress feeds titleText under bit 0x1; requestRebind schedules executeBindings
        // instead of updating the view here.
        this.homeAddress = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setCompanyAddress(String Subtitle) {
        // companyAddress feeds subtitleText under bit 0x8.
        this.companyAddress = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean isLoading) {
        // A null Boolean is accepted; executeBindings unboxes it as false.
        this.loading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    /**
     * Stores checked without setting a dirty bit or requesting a rebind, so calling this alone
     * changes no view.
     */
    @Override
    public void setChecked(Boolean checked) {
        // No view reads checked.
        this.checked = checked;
    }

    @Override
    public void setActivity(ChoosePositionActivity activity) {
        // A new activity sets bit 0x4, which makes executeBindings re-point the reused text and
        // touch listeners at it, or detach them if it is null.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields were registered with the base class, so no change is ever
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear inside the lock so a setter running during the pass sets its bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the properties once into locals keeps the whole pass on one consistent set of
        // values.
        String title = homeAddress;
        Boolean loading = this.loading;
        ChoosePositionActivity activity = this.activity;
        String subtitle = companyAddress;
        int titleDividerVisibility = 0;
        int backgroundContainerBackground = 0;
        boolean loadingIsLoading = false;

        ChoosePositionTextWatcher androidTextViewTextAttrChanged = null;
        ChoosePositionTouchListener activityOnDialogsTouchViewViewOnTouchListener = null;
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null loading into false, so null behaves like not loading.
            loadingIsLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x12L) != 0) {
                if (loadingIsLoading) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: loading true hides divider and secondaryPanel and gives backgroundContainer
            // a transparent color; false or null shows both and makes it white.
            titleDividerVisibility = loadingIsLoading ? View.GONE : View.VISIBLE;
            backgroundContainerBackground = loadingIsLoading ?
                    ViewDataBinding.getColorFromResource(backgroundContainer, com.cynevia.zhuanche.customer.R.color.transparent) : ViewDataBinding.getColorFromResource(backgroundContainer, com.cynevia.zhuanche.customer.R.color.white);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null activity both listener locals stay null, so the later step removes
            // resultList's touch listener and passes null to bindTextWatcher.
            if (activity != null) {
                // The listener objects are created once and reused across passes; only their
                // activity reference is replaced.
                androidTextViewTextAttrChanged =
                        (mEditTextListener == null) ?
                                (mEditTextListener = new ChoosePositionTextWatcher()) : mEditTextListener;
                // setActivity returns the listener itself here because activity is known to be
                // non-null.
                androidTextViewTextAttrChanged =
                        androidTextViewTextAttrChanged.setActivity(activity);
                activityOnDialogsTouchViewViewOnTouchListener =
                        (mOnTouchListener == null) ?
                                (mOnTouchListener = new ChoosePositionTouchListener()) : mOnTouchListener;
                activityOnDialogsTouchViewViewOnTouchListener =
                        activityOnDialogsTouchViewViewOnTouchListener.setActivity(activity);
            }
        }
        String subtitle1 = null;
        // subtitle1 stays null unless bit 0x8 or 0x10 is set, and it is applied only under that
        // same mask.
        if ((dirtyFlags & 0x18L) != 0) {
            subtitle1 = subtitle;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.resultList.setOnTouchListener(activityOnDialogsTouchViewViewOnTouchListener);
            EditTextHelper.bindTextWatcher(this.searchInput, androidTextViewTextAttrChanged);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.divider.setVisibility(titleDividerVisibility);
            // The color int computed above is converted to a drawable before being set as the
            // background.
            ViewBindingAdapter.setBackground(this.backgroundContainer, BusinessTypeUtils.convertColorToDrawable(backgroundContainerBackground));
            this.secondaryPanel.setVisibility(titleDividerVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full rebind attaches click listeners, since no setter bit reaches this block
            // and the listeners are fixed at construction. Example: tapping homeIcon reaches case
            // 1 and finishes the activity, while tapping searchLayout reaches case 4, onHomeClick.
            this.confirmButton.setOnClickListener(cancelClickListener);
            this.optionContainer.setOnClickListener(dismissClickListener);
            this.homeIcon.setOnClickListener(finishClickListener);
            this.companyIcon.setOnClickListener(backClickListener);
            this.searchLayout.setOnClickListener(containerClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setText(this.subtitleText, subtitle1);
        }
    }


    @Override
    public final void onPositionClick(int position, View view) {
        boolean activityJavaLangObjectNull = false;
        // Reads the current activity once; every case does nothing when no activity is set, and
        // numbers outside 1 to 5 match no case and have no effect.
        ChoosePositionActivity activity = this.activity;


        switch (position) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.finish();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.clearSearch();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.chooseCommonAddress();
                }
                break;
            }
            case 4: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onHomeClick();
                }
                break;
            }
            case 5: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onCompanyClick();
                }
                break;
            }
        }
    }

    public static class ChoosePositionTextWatcher implements EditTextHelper.TextChangeListener {
        private ChoosePositionActivity activity;

        /**
         * Returns null for a null activity so the caller binds no watcher, and this otherwise,
         * letting executeBindings assign the result directly.
         */
        public ChoosePositionTextWatcher setActivity(ChoosePositionActivity value) {
            this.activity = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards with no null check, relying on this watcher being attached only after
            // setActivity received a non-null activity.
            this.activity.onTextChanged(s, start, before, count);
        }
    }

    public static class ChoosePositionTouchListener implements View.OnTouchListener {
        private ChoosePositionActivity activity;

        /**
         * Same contract as the text watcher: null in gives null out, otherwise this.
         */
        public ChoosePositionTouchListener setActivity(ChoosePositionActivity value) {
            this.activity = value;
            return (value == null) ? null : this;
        }

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            // The activity's return value decides whether the touch on resultList counts as
            // consumed.
            return this.activity.onTouch(arg0, arg1);
        }
    }

}
