/*
 * Binds a layout with an included title bar to three inputs (a phone string, a verified flag and
 * an activity) and sends two clicks back to that activity. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, updates only the views whose bits are set, and then runs the title bar's own
 * pending bindings. Clicks reach onPositionClick with the position number each listener was built
 * with.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.CommonSmsCodeActivity;
import com.cynevia.zhuanche.customer.widget.VerifyCodeView;

public class CommonSmsCodeBinding extends ActivityCommonSmsCodeBinding implements PositionClickListener.PositionCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the smsCode view id to binding slot 6, so mapBindings stores that view there and the
     * constructor can pass it to the superclass as the VerifyCodeView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots. The root (slot 0) includes include_title_bar, and that binding
        // lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{5},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smsCode, 6);
    }

    // views
    private final LinearLayout container;
    private final TextView phoneText;
    private final TextView sendText;
    private final ImageView iconImage;
    // listeners
    private final View.OnClickListener backClickListener;

    private final View.OnClickListener sendClickListener;

    // Values used by DataBinding
    private long mDirtyFlags = -1L;

    public CommonSmsCodeBinding(DataBindingComponent context, View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 7, sIncludes,
                sViewsWithIds));
    }

    private CommonSmsCodeBinding(DataBindingComponent context, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the included title bar, whose
        // changes come back through onFieldChange.
        super(context, root, 1
                , (TextView) bindings[4]
                , (VerifyCodeView) bindings[6]
                , (TitleBarBinding) bindings[5]
        );
        // Each bound view's tag is cleared once mapBindings has placed the view in its slot.
        this.backText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.phoneText = (TextView) bindings[1];
        this.phoneText.setTag(null);
        this.sendText = (TextView) bindings[2];
        this.sendText.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 2);
        // backText gets position 2, which runs requestSmsCode in onPositionClick. sendText gets
        // position 1, which runs showCallDialog. Both listeners are attached only on a full
        // rebind.
        sendClickListener = new PositionClickListener(this, 1);

        // Replaces the all-ones starting flags with the full-rebind bit, so the first
        // executeBindings attaches the listeners, tint, text and visibility.
        invalidateAll();
    }

    /**
     * Sets bit 0x8. The visibility change waits for executeBindings and does not happen here.
     */
    @Override
    public void setVerified(Boolean verified) {
        this.verified = verified;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either this binding's own dirty bits or anything the included title bar
        // still has to bind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 title bar, 0x2 phone, 0x4 activity, 0x8 verified and 0x10 full rebind.
            // Every mask tested in executeBindings contains 0x10, so 0x10 alone refreshes all
            // views.
            mDirtyFlags = 16;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void setActivity(CommonSmsCodeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x4. onPositionClick reads this.activity when
            // the click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets 0x1, which executeBindings never
        // tests, but returning true still leads to a rebind that forwards to the title bar.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter called during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String phone = this.phone;
        Boolean verified = this.verified;
        int verifiedViewINVISIBLEVISIBLE = 0;

        if ((dirtyFlags & 0x18L) != 0) {

            boolean verifiedJavaLangObjectNull = false;
            // safeUnbox maps null to false. With verified null or false, sendText and iconImage
            // become GONE; with true they become VISIBLE.
            verifiedJavaLangObjectNull = ViewDataBinding.safeUnbox(verified);
            if ((dirtyFlags & 0x18L) != 0) {
                if (verifiedJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            verifiedViewINVISIBLEVISIBLE = verifiedJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        // Listeners and the icon tint depend on no input, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backText.setOnClickListener(backClickListener);

            this.sendText.setOnClickListener(sendClickListener);

            ImageColorBinder.setTint(this.iconImage
                    , ViewDataBinding.getColorFromResource(iconImage, R.color.black_1b));
        }
        // Mask 0x12 fires when phone changed (0x2) or on a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setText(this.phoneText, phone);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.sendText.setVisibility(verifiedViewINVISIBLEVISIBLE);
            this.iconImage.setVisibility(verifiedViewINVISIBLEVISIBLE);
        }

        // Runs the included title bar's pending bindings after this binding's own views are
        // updated.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int position, View source) {
        CommonSmsCodeActivity activity;
        // A null activity makes either click do nothing, and positions other than 1 and 2 are
        // ignored.
        switch (position) {
            case 1:
                activity = this.activity;
                if (activity != null) {
                    activity.showCallDialog();
                }
                break;
            case 2:
                activity = this.activity;
                if (activity != null)
                    activity.requestSmsCode();
                break;
        }
    }

}
