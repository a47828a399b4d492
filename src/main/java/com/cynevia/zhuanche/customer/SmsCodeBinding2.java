/*
 * Binds an SMS verification screen made of a phone number text, a send-code button and an image at
 * index 1. It also has a text and an icon at indices 3 and 4 that are shown only while counting.
 * The setters for phone number, activity and counting set bits in one dirty-flag word and queue a
 * rebind, and executeBindings applies only the parts whose bits are set. Three
 * PositionClickListener objects with ids 1 to 3 route clicks to onPositionClick, which calls
 * finish, showVoiceCodeDialog or resendSmsCode on the activity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.login.SmsCodeActivity;

public class SmsCodeBinding2 extends SmsCodeBinding  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 6 is the view with id login_pwd, found by id and given to the base class as the
        // verification code view.
        sViewsWithIds.put(R.id.login_pwd, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Bits: 0x1 marks the phone number, 0x2 the activity, 0x4 counting and 0x8 a full rebind.
     * Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;

    public SmsCodeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmsCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.cynevia.zhuanche.customer.widget.VerifyCodeView) bindings[6]
            );
        this.tvSendCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        mCallback11 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        mCallback9 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 3);
        // Invalidate set to run executeBindings at least once.
        invalidateAll();
    }

    @Override
    public  void setCounting(Boolean counting){
        this.isCounting = counting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets only 0x8, and every mask tested in executeBindings (0xc, 0x8,
            // 0x9) includes it, so all views are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public  void setPhoneNumber(String phoneNumber){
        this.phoneNumber = phoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void  setActivity(SmsCodeActivity activity) {
        // The activity is read only when a click reaches onPositionClick, not in executeBindings.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String phoneNumber = this.phoneNumber;
        int isCountingViewVISIBLEViewGONE = 0;
        java.lang.Boolean isCounting = this.isCounting;
        // Counting (0x4) or a full rebind (0x8) recomputes visibility. A null counting value
        // unboxes to false, so both views stay GONE until setCounting(true) is called.
        if ((dirtyFlags & 0xcL) != 0) {
		if((dirtyFlags & 0xcL) != 0) {
                    if(safeUnbox(isCounting)) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
		        isCountingViewVISIBLEViewGONE = ((safeUnbox(isCounting)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvSendCode.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback11);
            // The tint comes from the black_1b color resource and depends on no bound value, so it
            // is applied only on a full rebind.
            com.cynevia.zhuanche.customer.ImageColorBinder.setTint(this.mboundView4, ViewDataBinding.getColorFromResource(this.mboundView4,R.color.black_1b));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 writes the phone number when it changes (0x1) or on a full rebind (0x8).
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.mboundView2, phoneNumber);

        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The text and the icon share one visibility value, so they appear and disappear
            // together.
            this.mboundView3.setVisibility(isCountingViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isCountingViewVISIBLEViewGONE);

        }
    }
    /**
     * Each case reads this.activity into its own local and ignores the click when it is null.
     */
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(position) {
            case 3: {
                SmsCodeActivity activity = this.activity;
                if ((activity) != (null)) {
                    activity.resendSmsCode();
                }
                break;
            }
            case 2: {
                SmsCodeActivity activity = this.activity;
                if ((activity) != (null)) {
                    activity.showVoiceCodeDialog();
                }
                break;
            }
            case 1: {
                SmsCodeActivity activity = this.activity;
                if ((activity) != (null)) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
