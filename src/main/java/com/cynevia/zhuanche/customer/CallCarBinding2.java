/*
 * Binds a call-car screen's views, including an included choose-car layout, to four display values
 * and two click actions. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose mask overlaps them. The included binding is invalidated, checked for pending work
 * and flushed together with this one. Clicks on two views go through PositionClickListener to
 * onPositionClick, which forwards them to whatever handler is set at that moment.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.callcar.CallCarFragment;

public class CallCarBinding2 extends CallCarBaseBinding implements PositionClickListener.PositionCallback {

    /**
     * Eleven binding slots in total. The layout included under the view in slot 1 gets slot 6, and
     * that is the binding handed to the superclass as the content binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Slots 7 to 10 are views found only by id. They carry no expression, so unlike the bound
     * views their tags are not cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1, new String[]{"include_choose_car"},
                new int[]{6}, new int[]{R.layout.include_choose_car});
        sViewsWithIds.put(R.id.noteContent, 7);
        sViewsWithIds.put(R.id.note, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.payTypeContent, 10);
    }
    // views
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.LinearLayout detailLayout;
    private final android.widget.TextView payTypeText;
    // listeners
    private final android.view.View.OnClickListener cancelListener;
    private final android.view.View.OnClickListener confirmListener;

    public CallCarBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an 11-element array indexed by
        // slot, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CallCarBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field id, 0, that onFieldChange handles. The views are
        // passed to the superclass in slot order 5, 6, 1, 3, 8, 7, 10, 9.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (com.cynevia.zhuanche.customer.MotionContentBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (pl.droidsonroids.gif.GifImageView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[9]
        );
        this.submitButton.setTag(null);
        this.pageLayout.setTag(null);
        this.loadingImage.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[2];
        this.detailLayout.setTag(null);
        this.payTypeText = (android.widget.TextView) bindings[4];
        this.payTypeText.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new PositionClickListener(this, 2);
        confirmListener = new PositionClickListener(this, 1);
        // Replaces the all-ones starting flags with only the 0x40 bit, so the first
        // executeBindings runs every branch, including listener attachment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit: every mask tested in executeBindings contains it.
                mDirtyFlags = 0x40l;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately
        // to refresh completely.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here, because
        // executeBindings flushes it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChooseCarChanged((com.cynevia.zhuanche.customer.MotionContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. Any other property id from the included binding returns false
     * and causes no rebind.
     */
    private boolean onChooseCarChanged(MotionContentBinding ChooseCar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The value stored in groupMode sets bit 0x4, which controls whether payTypeText is visible.
     */
    @Override
    public void setGroupMode(Boolean PayTypeVisible) {
        this.groupMode = PayTypeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * The value stored in submitEnabled sets bit 0x2, which controls whether the included
     * content's root view is visible.
     */
    @Override
    public void setSubmitEnabled(Boolean CarTypeVisible) {
        this.submitEnabled = CarTypeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    /**
     * The value stored in walletName sets bit 0x8, which controls the text shown in payTypeText.
     */
    @Override
    public void setWalletName(String NoteContent) {
        this.walletName = NoteContent;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * The value stored in loadingVisible sets bit 0x10, which drives loadingImage and detailLayout
     * in opposite directions.
     */
    @Override
    public void setLoadingVisible(Boolean NoteVisible) {
        this.loadingVisible = NoteVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x20. onPositionClick reads handler on each click, so a
     * new handler takes effect from the next click.
     */
    @Override
    public void setHandler(CallCarFragment Presenter) {
        this.handler = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs while the
            // views are updating sets fresh bits and triggers its own rebind, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Boolean carTypeVisible = this.submitEnabled;
        java.lang.Boolean payTypeVisible = this.groupMode;
        java.lang.String noteContent = this.walletName;
        Boolean noteVisible = this.loadingVisible;
        int carTypeVisibleViewVISIBLEViewGONE = 0;
        int payTypeVisibleViewVISIBLEViewGONE = 0;
        int noteVisibleViewVISIBLEViewGONE = 0;
        int noteVisibleViewGONEViewVISIBLE = 0;

        // Example: after only setSubmitEnabled the flags are 0x2. Then 0x2 & 0x42 is nonzero and
        // this branch runs, while the 0x44, 0x48 and 0x50 tests all give zero.
        if ((dirtyFlags & 0x42L) != 0) {

            // read carTypeVisible ? VISIBLE : GONE
            carTypeVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(carTypeVisible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // read payTypeVisible ? VISIBLE : GONE
            payTypeVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(payTypeVisible) ? View.VISIBLE : View.GONE;
        }
        // Example: loadingVisible true gives loadingImage VISIBLE and detailLayout GONE; false or
        // null gives the reverse.
        if ((dirtyFlags & 0x50L) != 0) {

            // read noteVisible ? VISIBLE : GONE
            noteVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(noteVisible) ? View.VISIBLE : View.GONE;
            // read noteVisible ? GONE : VISIBLE
            noteVisibleViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(noteVisible) ? View.GONE : View.VISIBLE;
        }
        // The listeners are final and never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.submitButton.setOnClickListener(cancelListener);
            this.payTypeText.setOnClickListener(confirmListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.content.getRoot()
                    .setVisibility(carTypeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.loadingImage.setVisibility(noteVisibleViewVISIBLEViewGONE);
            this.detailLayout.setVisibility(noteVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            BindingAdapters.setText(this.payTypeText, noteContent);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.payTypeText.setVisibility(payTypeVisibleViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending updates in the same pass, after this layout's own
        // views.
        ViewDataBinding.executeBindingsOn(content);
    }
    /**
     * If no handler is set, the click is dropped. Callback ids other than 1 and 2 are ignored.
     */
    @Override
    public final void onPositionClick(int callbackId, android.view.View callbackArg_0) {
        // presenter
        CallCarFragment presenter = this.handler;
        // presenter != null
        boolean presenterJavaLangObjectNull = true;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            switch(callbackId) {
                case 2: {

                    presenter.callCar();
                    break;
                }
                case 1: {

                    presenter.chooseWalletAccount();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
