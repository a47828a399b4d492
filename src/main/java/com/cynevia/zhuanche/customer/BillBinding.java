/*
 * Binds a bill screen to an adapter, a fragment, a title string and an item decoration, through an
 * empty-state container, an action TextView, a RecyclerView and a refresh layout passed to the
 * base class. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and touches only the views whose mask
 * overlaps them. Bit 0x10 is the full-refresh bit and is part of every mask, so the constructor's
 * invalidateAll makes the first pass bind everything. Clicks on the action text reach
 * onPositionClick, which calls the fragment if one is set.
 */
package com.cynevia.zhuanche.customer;

public class BillBinding extends BillBindingBase implements PositionClickListener.PositionCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the refresh layout's id to slot 4 of the bindings array; mapBindings fills slots 0 to 3
     * with the other views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 4);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout emptyContainer;
    private final android.widget.TextView actionText;
    private final android.support.v7.widget.RecyclerView billList;
    // listeners
    private final android.view.View.OnClickListener retryListener;

    public BillBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Collects five views into one array, and the private constructor depends on its slot
        // order: 0 root, 1 empty container, 2 action text, 3 list, 4 refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BillBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContainer = (android.widget.LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.actionText = (android.widget.TextView) bindings[2];
        this.actionText.setTag(null);
        this.billList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.billList.setTag(null);
        setRootTag(root);
        // listeners
        this.retryListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        // Sets only the full-refresh bit 0x10, replacing the all-ones initial value, so
        // hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(com.cynevia.zhuanche.customer.ui.account.BillFragment.BillAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x1 overlaps only the adapter mask 0x11, so the next pass resets the
            // RecyclerView adapter and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setFragment(com.cynevia.zhuanche.customer.ui.account.BillFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, because the fragment is read directly when
            // the action text is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x4 matches mask 0x14, so the next pass updates the empty container's visibility
            // and the action text together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public void setHeaderState(com.cynevia.zhuanche.customer.widget.SpaceItemDecoration HeaderState) {
        this.header = HeaderState;
        synchronized(this) {
            // Bit 0x8 matches mask 0x18, so the next pass adds the decoration to the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the snapshot under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.cynevia.zhuanche.customer.ui.account.BillFragment.BillAdapter adapter = this.adapter;
        java.lang.String title = this.title;
        com.cynevia.zhuanche.customer.widget.SpaceItemDecoration header = this.header;

        // title == null
        boolean titleJavaLangObjectNull = false;
        // title == null ? View.GONE : View.VISIBLE
        int titleJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // Example: after setTitle(null), dirtyFlags is 0x4 and 0x4 & 0x14 is nonzero, so
        // titleJavaLangObjectNull is true and the container gets View.GONE. A non-null title
        // leaves the value at 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {

                // read title == null
                titleJavaLangObjectNull = (title) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                if (titleJavaLangObjectNull) {
                        titleJavaLangObjectNullViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }

        if ((dirtyFlags & 0x14L) != 0) {

            this.emptyContainer.setVisibility(titleJavaLangObjectNullViewGONEViewVISIBLE);
            BindingAdapters.setText(this.actionText, title);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh, because the listener instance never changes.
            this.actionText.setOnClickListener(this.retryListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.billList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.billList.addItemDecoration(header);
        }
    }
    @Override
    public final void onPositionClick(int __dummyParam0, android.view.View uiComponent) {
        // localize variables for thread safety

        com.cynevia.zhuanche.customer.ui.account.BillFragment fragmentJavaLangObjectNull = fragment;
        // With no fragment set, a click does nothing; the first argument is ignored.
        boolean fragmentJavaLangObjectNull1 = (fragmentJavaLangObjectNull) != (null);




        if(fragmentJavaLangObjectNull1) {
			// fragment.pickMonth()
            fragmentJavaLangObjectNull.pickMonth();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): fragment
        flag 2 (0x3L): title
        flag 3 (0x4L): header
        flag 4 (0x5L): null
        flag 5 (0x6L): title == null ? View.GONE : View.VISIBLE
        flag 6 (0x7L): title == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
