/*
 * Binds a coupon detail screen. Each setter stores its value, sets its own dirty bit under the
 * lock, notifies property observers and requests a rebind. executeBindings takes and clears the
 * bits in one step, turns the nullness of amount, remark and contact into GONE or VISIBLE, and
 * sends text through BindingAdapters.setText for each field whose mask matches. It ends by running
 * the included title bar's pending bindings. invalidateAll sets 0x400, a bit that every mask
 * contains, and also invalidates the title bar, so both refresh fully.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.bean.CouponInfo;

public class CouponDetailBinding extends ActivityVoucherDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(17);
    private static final SparseIntArray viewsWithIds;

    static {
        // The include sits under the root (index 0) and puts the include_title_bar binding into
        // slot 16 of the 17 slots. The constructor casts that slot to TitleBarBinding and hands it
        // to the superclass.
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{16}, new int[]{com.cynevia.zhuanche.customer.R.layout.include_title_bar});
        // With no id map, no view is looked up by id; every slot comes from the layout's binding
        // tags or from the include above.
        viewsWithIds = null;
    }

    private final LinearLayout mRootLayout;
    private final android.widget.TextView mTextAmount;
    private final View mDividerContact;
    private final View mDividerPhone;
    private final View mDividerRule;
    private final android.widget.TextView mTextContact;
    private final LinearLayout mLayoutPhone;
    private final android.widget.TextView mTextPhone;
    private final android.widget.TextView mTextRemark;
    private final android.widget.TextView mTextRule;
    private final LinearLayout mLayoutRule;
    private final android.widget.TextView mTextCouponName;
    private final android.widget.TextView mTextNote;
    private final LinearLayout mLayoutRemark;
    private final android.widget.TextView mTextStatus;
    private final android.widget.TextView mTextValidity;

    public CouponDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }

    /**
     * The 1 passed up is the count of observable local fields; onFieldChange handles its only id,
     * 0, as the title bar.
     */
    private CouponDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.cynevia.zhuanche.customer.TitleBarBinding) bindings[16]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextAmount = (android.widget.TextView) bindings[15];
        this.mTextAmount.setTag(null);
        this.mDividerContact = (View) bindings[6];
        this.mDividerContact.setTag(null);
        this.mDividerPhone = (View) bindings[13];
        this.mDividerPhone.setTag(null);
        this.mDividerRule = (View) bindings[9];
        this.mDividerRule.setTag(null);
        this.mTextContact = (android.widget.TextView) bindings[8];
        this.mTextContact.setTag(null);
        this.mLayoutPhone = (LinearLayout) bindings[14];
        this.mLayoutPhone.setTag(null);
        this.mTextPhone = (android.widget.TextView) bindings[12];
        this.mTextPhone.setTag(null);
        this.mTextRemark = (android.widget.TextView) bindings[5];
        this.mTextRemark.setTag(null);
        this.mTextRule = (android.widget.TextView) bindings[11];
        this.mTextRule.setTag(null);
        this.mLayoutRule = (LinearLayout) bindings[10];
        this.mLayoutRule.setTag(null);
        this.mTextCouponName = (android.widget.TextView) bindings[1];
        this.mTextCouponName.setTag(null);
        this.mTextNote = (android.widget.TextView) bindings[4];
        this.mTextNote.setTag(null);
        this.mLayoutRemark = (LinearLayout) bindings[7];
        this.mLayoutRemark.setTag(null);
        this.mTextStatus = (android.widget.TextView) bindings[2];
        this.mTextStatus.setTag(null);
        this.mTextValidity = (android.widget.TextView) bindings[3];
        this.mTextValidity.setTag(null);
        // setRootTag links the root view to this binding before invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included title bar is invalidated as well, so its own bindings rerun along with this
        // layout's.
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, because this binding drives it
        // from executeBindings.
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cynevia.zhuanche.customer.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 from the title bar sets bit 0x1, which no mask in executeBindings
     * includes. It only makes a pass pending, and that pass reaches executeBindingsOn for the
     * title bar.
     */
    private boolean onChangeViewModel(com.cynevia.zhuanche.customer.TitleBarBinding ViewModel, int fieldId) {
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

    /**
     * Bit 0x100 lies in mask 0x500, so the title ends up as the text of mTextRemark.
     */
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies in mask 0x404: the remark goes into mTextContact, and it also sets the
     * visibility of mDividerContact and mLayoutRemark. For example, setRemark(null) gives 8
     * (GONE), and any non-null string gives 0 (VISIBLE).
     */
    @Override
    public void setRemark(String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only mTextValidity, through mask 0x480.
     */
    @Override
    public void setValidity(String Validity) {
        this.mValidity = Validity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives only mTextStatus, through mask 0x600.
     */
    @Override
    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives mTextCouponName through mask 0x408. Only the coupon's getCouponName result is
     * shown.
     */
    @Override
    public void setCoupon(CouponInfo Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives only mTextPhone, through mask 0x440. The visibility of mLayoutPhone follows
     * amount, not phone.
     */
    @Override
    public void setPhone(String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives only mTextNote, through mask 0x410.
     */
    @Override
    public void setNote(String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in mask 0x420: the contact goes into mTextRule, and a null contact hides
     * mDividerRule and mLayoutRule.
     */
    @Override
    public void setContact(String Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass leaves its bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every check and view update in this pass uses the
        // same values.
        java.lang.String amount = this.mAmount;
        java.lang.String remark = this.mRemark;
        java.lang.String couponCouponName = null;
        com.cynevia.zhuanche.customer.bean.CouponInfo coupon = this.mCoupon;
        java.lang.String note = this.mNote;
        java.lang.String contact = this.mContact;
        java.lang.String phone = this.mPhone;
        java.lang.String validity = this.mValidity;
        java.lang.String title = this.mTitle;
        java.lang.String status = this.mStatus;
        int amountViewGONEViewVISIBLE = 0;
        int remarkViewGONEViewVISIBLE = 0;
        boolean amountName = false;
        boolean remarkName = false;
        boolean contactName = false;

        // This block runs when bit 0x2 or the full-refresh bit 0x400 is set. A null amount yields
        // 8 (GONE), which is used below for mDividerPhone and mLayoutPhone; a non-null amount
        // yields 0.
        if ((dirtyFlags & 0x402L) != 0) {


                // read amount == null
                amountName = (amount) == (null);
            if((dirtyFlags & 0x402L) != 0) {
                if(amountName) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read amount == null ? View.GONE : View.VISIBLE
                amountViewGONEViewVISIBLE = ((amountName) ? (8) : (0));
        }
        if ((dirtyFlags & 0x404L) != 0) {


                // read remark == null
                remarkName = (remark) == (null);
            if((dirtyFlags & 0x404L) != 0) {
                if(remarkName) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read remark == null ? View.GONE : View.VISIBLE
                remarkViewGONEViewVISIBLE = ((remarkName) ? (8) : (0));
        }
        if ((dirtyFlags & 0x408L) != 0) {


            // A null coupon leaves couponCouponName null, and that null is what setText receives
            // below.
            if(coupon != null) {
                    // read Coupon.getCouponName()
                    couponCouponName = coupon.getCouponName();
            }
        }
        if ((dirtyFlags & 0x420L) != 0) {


                // read contact == null
                contactName = (contact) == (null);
            if((dirtyFlags & 0x420L) != 0) {
                if(contactName) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Views are written only when their mask matches. A pass started by setNote alone (0x10)
        // touches mTextNote and the title bar's pass, and nothing else.
        if ((dirtyFlags & 0x408L) != 0) {

            BindingAdapters.setText(this.mTextCouponName, couponCouponName);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // contactName was computed above under the same mask, so it holds this pass's value
            // here.
            this.mDividerRule.setVisibility(((contactName) ? (8) : (0)));
            this.mLayoutRule.setVisibility(((contactName) ? (8) : (0)));
            BindingAdapters.setText(this.mTextRule, contact);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            BindingAdapters.setText(this.mTextPhone, phone);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.mDividerPhone.setVisibility(amountViewGONEViewVISIBLE);
            this.mLayoutPhone.setVisibility(amountViewGONEViewVISIBLE);
            BindingAdapters.setText(this.mTextAmount, amount);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            BindingAdapters.setText(this.mTextStatus, status);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            BindingAdapters.setText(this.mTextValidity, validity);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            BindingAdapters.setText(this.mTextNote, note);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            BindingAdapters.setText(this.mTextRemark, title);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.mDividerContact.setVisibility(remarkViewGONEViewVISIBLE);
            this.mLayoutRemark.setVisibility(remarkViewGONEViewVISIBLE);
            BindingAdapters.setText(this.mTextContact, remark);
        }
        // Runs on every pass whatever bits are set, so title bar updates are applied whenever this
        // binding rebinds.
        ViewDataBinding.executeBindingsOn(mTitleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): amount
        flag 2 (0x4L): remark
        flag 3 (0x8L): coupon
        flag 4 (0x10L): note
        flag 5 (0x20L): contact
        flag 6 (0x40L): phone
        flag 7 (0x80L): validity
        flag 8 (0x100L): title
        flag 9 (0x200L): status
        flag 10 (0x400L): null
        flag 11 (0x800L): amount == null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): amount == null ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): remark == null ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): remark == null ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): contact == null ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): contact == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
