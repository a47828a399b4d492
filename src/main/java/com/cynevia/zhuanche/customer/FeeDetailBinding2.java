/*
 * Binds a fee detail layout in which four strings fill four text views, with an included title bar
 * as a child binding. Setters store the value, set one dirty bit under the lock and request a
 * rebind. executeBindings swaps the flags for zero, rewrites each text view whose bit or the
 * full-refresh bit is set, then runs the title bar's bindings. Which value goes to which view is
 * decided only in executeBindings: money to moneyText, address to useMoneyText, phone to
 * moneyDecText and name to contentText.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeeDetailBinding2 extends BaseFeeDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Nine slots are mapped: 0 to 4 are the root and the four bound text views, 5 the included
        // title bar, and 6 to 8 the views registered by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{5}, new int[]{R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.content, 6);
        VIEWS_WITH_IDS.put(R.id.useMoneyDec, 7);
        VIEWS_WITH_IDS.put(R.id.moneyDec, 8);
    }

    private final LinearLayout rootLayout;
    private final TextView moneyText;
    private final TextView useMoneyText;
    private final TextView moneyDecText;
    private final TextView contentText;

    // bit 0: title bar, 0x2-0x10: bound strings, 0x20: full rebind
    private long dirtyFlags = -1L;

    public FeeDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private FeeDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The id-mapped views go to the base class in the order content (6), moneyDec (8),
        // useMoneyDec (7), which differs from their slot order.
        super(bindingComponent, view, 1, (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TitleBarBinding) bindings[5]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        moneyText = (TextView) bindings[1];
        moneyText.setTag(null);
        useMoneyText = (TextView) bindings[2];
        useMoneyText.setTag(null);
        moneyDecText = (TextView) bindings[3];
        moneyDecText.setTag(null);
        contentText = (TextView) bindings[4];
        contentText.setTag(null);
        setRootTag(view);
        // Sets the full-refresh bit so the first pass writes all four texts, including any still
        // null.
        invalidateAll();
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            // Phone uses bit 0x10, which executeBindings tests with mask 0x30 before writing
            // moneyDecText.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setMoney(String money) {
        this.money = money;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1 and reports a change; other ids return false.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags together means a setter called during the view updates
        // leaves its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = this.name;
        java.lang.String address = this.address;
        java.lang.String money = this.money;
        java.lang.String phone = this.phone;

        // Each mask is one value bit plus 0x20; after setMoney alone the flags are 0x8, so 0x8 &
        // 0x28 is nonzero and only moneyText changes, while the other three masks give zero.
        if ((dirtyFlags & 0x28L) != 0) {

            BindingAdapters.setText(this.moneyText, money);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            BindingAdapters.setText(this.useMoneyText, address);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.setText(this.moneyDecText, phone);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            BindingAdapters.setText(this.contentText, name);
        }
        // The title bar's bindings are run after these on every pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

}
