/*
 * Binds the evaluation screen to an activity and a content string, and embeds an included title
 * bar binding that it invalidates, checks and executes along with itself. Setters mark bits in
 * mDirtyFlags and schedule a rebind. executeBindings clears the bits, points a reused rating
 * listener and text watcher at the activity, shows content in descriptionText, and finally runs
 * the title bar's own pending bindings. A change reported by the title bar arrives through
 * onFieldChange and sets bit 0x1.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.travel.EvaluationActivity;

public class EvaluationBinding extends EvaluationActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares one included layout inside the root at index 0: the title bar fills slot 4 of
        // the 5-slot bindings array and is bound by its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{4}
                , new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private EvaluationRatingListener mRatingListener;
    private EvaluationTextWatcher mTextWatcher;
    private final TextView descriptionText;
    // dirty bits: 0x1 title bar, 0x2 description, 0x4 evaluation, 0x8 full rebind
    private long mDirtyFlags = -1L;


    public EvaluationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 registers one observed local field, which onFieldChange treats as the title
        // bar binding under id 0.
        super(bindingComponent, root, 1
                , (EditText) bindings[2]
                , (RatingBar) bindings[1]
                , (TitleBarBinding) bindings[4]
        );
        this.contentInput.setTag(null);
        this.ratingBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here because executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setContent(String Description) {
        // content drives only descriptionText, under bit 0x2; contentInput gets a watcher, not
        // this text.
        this.content = Description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void setActivity(EvaluationActivity Evaluation) {
        // Bit 0x4 makes executeBindings re-point both reused listeners at the new activity, or
        // detach them if it is null.
        this.activity = Evaluation;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRating((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Any title bar field id other than 0 is ignored and reported as unhandled by returning false.
     */
    private boolean onChangeRating(TitleBarBinding Rating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swap-and-clear under the lock keeps bits set by a concurrent setter for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String description = this.content;
        EvaluationActivity evaluation = this.activity;

        EvaluationRatingListener androidWidgetRatingBarOnRatingBarChangeAttrChanged = null;
        EvaluationTextWatcher androidTextViewTextAttrChanged = null;
        // Mask 0xc is the activity bit plus the full-rebind bit; with a null activity both locals
        // stay null and both widgets get null listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            if (evaluation != null) {
                androidWidgetRatingBarOnRatingBarChangeAttrChanged =
                        (mRatingListener == null) ?
                                (mRatingListener = new EvaluationRatingListener()) : mRatingListener;
                androidWidgetRatingBarOnRatingBarChangeAttrChanged =
                        androidWidgetRatingBarOnRatingBarChangeAttrChanged.setActivity(evaluation);
                androidTextViewTextAttrChanged =
                        (mTextWatcher == null) ?
                                (mTextWatcher = new EvaluationTextWatcher()) : mTextWatcher;
                androidTextViewTextAttrChanged =
                        androidTextViewTextAttrChanged.setActivity(evaluation);
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            EditTextHelper.bindTextWatcher(this.contentInput, androidTextViewTextAttrChanged);
            this.ratingBar.setOnRatingBarChangeListener(androidWidgetRatingBarOnRatingBarChangeAttrChanged);
        }

        // Mask 0xa is the content bit plus the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setText(this.descriptionText, description);
        }

        // Runs on every pass regardless of dirty bits, letting the title bar apply whatever it has
        // pending.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    public static class EvaluationRatingListener implements RatingBar.OnRatingBarChangeListener {
        private EvaluationActivity activity;

        /**
         * Returns null for a null activity and this otherwise, so executeBindings can bind the
         * result directly.
         */
        public EvaluationRatingListener setActivity(EvaluationActivity value) {
            this.activity = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onRatingChanged(RatingBar arg0, float arg1, boolean arg2) {
            // No null check: this listener is only handed out after a non-null activity was set.
            this.activity.onRatingChanged(arg0, arg1, arg2);
        }
    }

    public static class EvaluationTextWatcher implements EditTextHelper.TextChangeListener {
        private EvaluationActivity activity;

        public EvaluationTextWatcher setActivity(EvaluationActivity value) {
            this.activity = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.activity.onTextChanged(s, start, before, count);
        }
    }

}
