/*
 * Binds a profile-editing layout made of an EditText, a clear button and an included title bar.
 * The EditText takes its input type and its text-change listener from bound values, and the clear
 * button is shown only while editing. The setters for editing, input type and activity set bits in
 * a shared dirty-flag word and queue a rebind. executeBindings applies the parts that changed and
 * then runs the title bar's own bindings. Changes reported by the title bar arrive through
 * onFieldChange and also mark this binding dirty, and hasPendingBindings and invalidateAll both
 * cover the included binding. A click on the clear button reaches the activity's clearInput
 * through a PositionClickListener.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.personal.PersonEditActivity;

public class PersonEditBinding2 extends PersonEditBinding  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes include_title_bar, and that layout's binding fills slot 3
        // of the 4-entry binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    /**
     * This watcher is kept across rebinds so the same object is reused; only its activity
     * reference changes.
     */
    private com.cynevia.zhuanche.customer.PersonEditBinding2.ActivityTextWatcher mActivityListener;
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Bits: 0x1 marks a title bar change, 0x2 editing, 0x4 input type, 0x8 activity and 0x10 a
     * full rebind. Starting at -1 keeps work pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public PersonEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included title bar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.cynevia.zhuanche.customer.TitleBarBinding) bindings[3]
            );
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        // Invalidate set to run executeBindings at least once.
        invalidateAll();
    }

    /**
     * Adapts EditTextHelper's text-change callback to the activity by forwarding each call with
     * its four arguments unchanged.
     */
    public  static class  ActivityTextWatcher implements  EditTextHelper.TextChangeListener{
        private PersonEditActivity mActivity;
        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final  int count) {
        mActivity.onTextChanged(charSequence, start, before, count);
    }
        /**
         * Stores the activity and returns this watcher, or returns null when the activity is null,
         * so the caller binds no watcher.
         */
        public  com.cynevia.zhuanche.customer.PersonEditBinding2.ActivityTextWatcher withActivity(PersonEditActivity activity){
            this.mActivity = activity;
            return  (activity == null ? null : this);
        }
    }
    @Override
    public  void setEditing(Boolean editing){
        this.isEditing = editing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public  void  setInputType(int inputType){
        this.inputType = inputType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, because executeBindings
        // also runs it.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // A full rebind is passed down to the title bar so that both layouts refresh together.
        includedHeader.invalidateAll();
        requestRebind();
    }
    @Override
    public void setActivity(PersonEditActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((com.cynevia.zhuanche.customer.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and reports the change as handled; any other id returns false.
     */
    private boolean onChangeIncludedHeader(com.cynevia.zhuanche.customer.TitleBarBinding IncludedHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditing = this.isEditing;
        int isEditingViewVISIBLEViewGONE = 0;
        int inputType = this.inputType;
        com.cynevia.zhuanche.customer.PersonEditBinding2.ActivityTextWatcher activityListener = null;
        PersonEditActivity activity = this.activity;

        // The clear button's visibility depends on editing (0x2) or a full rebind (0x10). A null
        // editing value unboxes to false, so the button stays GONE until setEditing(true) is
        // called.
        if ((dirtyFlags & 0x12L) != 0) {
		if((dirtyFlags & 0x12L) != 0) {
                    if(safeUnbox(isEditing)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
		        isEditingViewVISIBLEViewGONE = ((safeUnbox(isEditing)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 covers an activity change and a full rebind. If the activity is null,
        // activityListener stays null and the text field gets a null watcher. For example,
        // setActivity(a) sets 0x8, so the reused watcher is pointed at a and bound to the field.
        if ((dirtyFlags & 0x18L) != 0 && activity != null) {
            // the text watcher is created once and reused
            if (mActivityListener == null) {
                mActivityListener = new com.cynevia.zhuanche.customer.PersonEditBinding2.ActivityTextWatcher();
            }
            activityListener = mActivityListener.withActivity(activity);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // This runs when the input type changes (0x4) or on a full rebind (0x10).
            com.cynevia.zhuanche.customer.BindingAdapters.setInputType(this.etName, inputType);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            EditTextHelper.bindTextWatcher(this.etName, activityListener);

        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setVisibility(isEditingViewVISIBLEViewGONE);

        }
        // The title bar's bindings are applied on every pass, after this layout's own views.
        executeBindingsOn(includedHeader);
    }
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        PersonEditActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // activity is read once into a local, so a setActivity(null) racing with the click cannot
        // null it between the check and the call.
        activityJavaLangObjectNull = (activity) != (null);
        // The only listener here uses id 1, so the position argument is never examined.
        if (activityJavaLangObjectNull) {




            activity.clearInput();
        }
    }
}
