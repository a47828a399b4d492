/*
 * Binds a list screen: a RecyclerView gets its adapter and an item decoration, a bottom bar and a
 * filter row are shown or hidden, and three TextViews forward clicks to a TravelListFragment
 * presenter. Each setter sets one dirty bit (1 hasMore, 2 emptyView, 4 isRefreshing, 8 adapter, 16
 * presenter), and bit 32 is a full refresh. executeBindings applies each block when its own bit or
 * bit 32 is set. Click listeners are attached only on a full refresh, and onPositionClick reads
 * the presenter at click time, so the presenter bit appears in no mask.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.adapter.TravelListAdapter;
import com.cynevia.zhuanche.customer.ui.travel.TravelListFragment;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TravelListBinding2 extends TravelListBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The refresh layout and the check box are looked up by id into slots 7 and 8. They are
        // passed to the superclass but get no bindings here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 7);
        sViewsWithIds.put(R.id.orderCheck, 8);
    }

    private final RelativeLayout mRootLayout;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    public TravelListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TravelListBinding2(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView)bindings[5],
                (RelativeLayout)bindings[4],
                (LinearLayout)bindings[1],
                (TextView)bindings[2],
                (CheckBox)bindings[8],
                (RecyclerView)bindings[3],
                (SmartRefreshLayout)bindings[7],
                (TextView)bindings[6]
        );
        this.tvTitle.setTag(null);
        this.rlBottom.setTag(null);
        this.llFilter.setTag(null);
        this.tvFilter.setTag(null);
        this.mRootLayout = (RelativeLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.rvList.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Each listener carries this binding and an id that matches a case in onPositionClick: 1
        // for tvFilter, 2 for tvTitle and 3 for tvEmpty.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs after the callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask (33, 34, 36, 40) and is the only bit that triggers the
            // listener block.
            mDirtyFlags = 32L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so only the setters trigger rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean hasMore = this.hasMore;
        SpaceItemDecoration emptyView = this.emptyView;
        Boolean isRefreshing = this.isRefreshing;
        TravelListAdapter adapter = this.adapter;

        int hasMoreRlBottom = 0;
        int isRefreshingLlFilter = 0;
        if ((dirtyFlags & 33) != 0) {

            // A null hasMore counts as false. For example, null or false hides rlBottom (GONE),
            // and true shows it.
            boolean hasMoreJavaLangBooleanFalse = ViewDataBinding.safeUnbox(hasMore);
            if ((dirtyFlags & 33) != 0) {
                if (hasMoreJavaLangBooleanFalse) {
                    dirtyFlags |= 128;
                }
                else {
                    dirtyFlags |= 64;
                }
            }


                // read hasMore ? View.VISIBLE : View.GONE
                hasMoreRlBottom = ((hasMoreJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 36) != 0) {

            // The same rule applies to isRefreshing: null or false hides llFilter.
            boolean isRefreshingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isRefreshing);
            if ((dirtyFlags & 36) != 0) {
                if (isRefreshingJavaLangBooleanFalse) {
                    dirtyFlags |= 512;
                }
                else {
                    dirtyFlags |= 256;
                }
            }


                // read isRefreshing ? View.VISIBLE : View.GONE
                isRefreshingLlFilter = ((isRefreshingJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 40) != 0) {

            // The adapter is set again only when setAdapter ran (bit 8) or on a full refresh.
            this.rvList.setAdapter(adapter);
        }
        // Only a full refresh reaches here, so listeners are attached once per invalidateAll and
        // not on each setter.
        if ((dirtyFlags & 32) != 0) {

            this.tvTitle.setOnClickListener(mCallback2);
            this.tvFilter.setOnClickListener(mCallback1);
            this.tvEmpty.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 33) != 0) {

            this.rlBottom.setVisibility(hasMoreRlBottom);
        }
        if ((dirtyFlags & 34) != 0) {

            // Runs when setEmptyView ran (bit 2) or on a full refresh, and adds the given
            // decoration to the list.
            this.rvList.addItemDecoration(emptyView);
        }
        if ((dirtyFlags & 36) != 0) {

            this.llFilter.setVisibility(isRefreshingLlFilter);
        }
    }

    @Override
    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setEmptyView(SpaceItemDecoration emptyView) {
        this.emptyView = emptyView;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setIsRefreshing(Boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setAdapter(TravelListAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPresenter(TravelListFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int callbackId, View callbackArg_0) {

        // Ids come from the listeners built in the constructor; an id outside 1 to 3 does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                TravelListFragment presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // A click before a presenter is set is ignored; the same check guards cases 3 and
                // 2.
                if (presenterJavaLangObjectNull) {

                    presenter.showMonthPicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                TravelListFragment presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.deleteSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TravelListFragment presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.applyForItinerary();
                }
                break;
            }
        }
    }
}
