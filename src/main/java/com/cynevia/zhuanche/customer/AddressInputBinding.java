/*
 * Concrete data binding for the common address input screen. The constructor maps ten slots, keeps
 * the views, builds the clear click listener once and schedules a full pass. Setters for activity,
 * showClear and showLabelInput each OR in their own dirty bit and request a rebind, and
 * executeBindings applies only the groups whose bit or the full bit 0x10 is set. The search
 * watcher and touch listener are cached wrappers pointing at the current activity, the clear click
 * reaches onPositionClick, which calls clearAddress, and the nested title bar is invalidated,
 * checked and executed with this binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;
import com.cynevia.zhuanche.customer.ui.more.AddressInputActivity;

/**
 * Binding of activity_address_input, the screen that picks and saves a common address: the label
 * row (1, 2) shown when showLabelInput, the search input (4) that reports to onSearchTextChanged,
 * its clear button (5) shown when showClear, the map (6, 7) and the list of places (8), whose
 * touches hide the keyboard. Dirty bits: 0x1 title bar, 0x2 activity, 0x4 showClear,
 * 0x8 showLabelInput, 0x10 full rebind.
 */
public class AddressInputBinding extends ViewDataBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root (0), the tagged views 1 to 8 and the included title bar (9).
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{9},
                new int[]{R.layout.include_title_bar});
        // No views are looked up by id, so every slot comes from view tags.
        sViewsWithIds = null;
    }

    public final TitleBarBinding titleBar;

    public final EditText etLabel;

    public final EditText etAddress;

    public final FrameLayout mapContainer;

    public final MapView mapView;

    public final RecyclerView rvAddress;

    /**
     * While this is null, the search input and the list get no listeners and clear clicks do
     * nothing.
     */
    protected AddressInputActivity activity;

    /**
     * Boxed; null counts as false, so the first full pass hides the clear button and the label row
     * until a true value is set.
     */
    protected Boolean showClear;

    protected Boolean showLabelInput;

    private final LinearLayout container;
    private final LinearLayout labelLayout;
    private final LinearLayout searchLayout;
    private final ImageView clearButton;
    private final View.OnClickListener clearClickListener;
    /**
     * Created on first need and reused, so later passes only swap the activity inside instead of
     * making new objects.
     */
    private SearchTextWatcher searchTextWatcher;
    private TouchListener touchListener;

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public AddressInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddressInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot; onFieldChange accepts only id 0.
        super(bindingComponent, root, 1);
        this.titleBar = (TitleBarBinding) bindings[9];
        // Registered right after assignment, since the call reads the field, and before
        // invalidateAll, which calls titleBar.invalidateAll.
        setContainedBinding(this.titleBar);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelLayout = (LinearLayout) bindings[1];
        this.labelLayout.setTag(null);
        this.etLabel = (EditText) bindings[2];
        this.etLabel.setTag(null);
        this.searchLayout = (LinearLayout) bindings[3];
        this.searchLayout.setTag(null);
        this.etAddress = (EditText) bindings[4];
        this.etAddress.setTag(null);
        this.clearButton = (ImageView) bindings[5];
        this.clearButton.setTag(null);
        this.mapContainer = (FrameLayout) bindings[6];
        this.mapContainer.setTag(null);
        this.mapView = (MapView) bindings[7];
        this.mapView.setTag(null);
        this.rvAddress = (RecyclerView) bindings[8];
        this.rvAddress.setTag(null);
        setRootTag(root);
        // onPositionClick calls clearAddress whatever position it gets, so the 1 here does not
        // change what happens.
        clearClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setActivity(AddressInputActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Only this setter notifies BR.activity; the two flag setters just mark their bits and
        // rebind.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setShowClear(Boolean showClear) {
        this.showClear = showClear;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setShowLabelInput(Boolean showLabelInput) {
        this.showLabelInput = showLabelInput;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the title bar still has its own work.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full bit and drops the others, since a full pass runs every group.
            mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to the title bar's object marks 0x1, so hasPendingBindings reports work.
        if (localFieldId == 0 && fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressInputActivity activity = this.activity;
        SearchTextWatcher activitySearchTextWatcher = null;
        TouchListener activityTouchListener = null;

        // 0x12 is the activity bit 0x2 plus the full bit 0x10. With a null activity both locals
        // stay null, so null is passed to both, and setOnTouchListener(null) clears the list's
        // touch listener.
        if ((dirtyFlags & 0x12L) != 0) {
            if (activity != null) {
                // setValue returns the wrapper only for a non-null activity, which is already
                // checked here.
                activitySearchTextWatcher = (searchTextWatcher == null
                        ? (searchTextWatcher = new SearchTextWatcher()) : searchTextWatcher).setValue(activity);
                activityTouchListener = (touchListener == null
                        ? (touchListener = new TouchListener()) : touchListener).setValue(activity);
            }
            EditTextHelper.bindTextWatcher(this.etAddress, activitySearchTextWatcher);
            this.rvAddress.setOnTouchListener(activityTouchListener);
        }
        // 0x14 is the showClear bit 0x4 plus the full bit 0x10. Example: setShowClear(true) sets
        // 0x4, so this group runs on the next pass and the button becomes VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
            // A null showClear hides the clear button.
            this.clearButton.setVisibility(ViewDataBinding.safeUnbox(showClear) ? View.VISIBLE : View.GONE);
        }
        // 0x18 is the showLabelInput bit 0x8 plus the full bit 0x10; null or false gives GONE,
        // which takes the label row out of the layout rather than just hiding it.
        if ((dirtyFlags & 0x18L) != 0) {
            this.labelLayout.setVisibility(ViewDataBinding.safeUnbox(showLabelInput) ? View.VISIBLE : View.GONE);
        }
        // The clear listener never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clearButton.setOnClickListener(clearClickListener);
        }
        // Runs the title bar's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Reads the field at click time; a click before setActivity is ignored.
        AddressInputActivity activity = this.activity;
        if (activity != null) {
            activity.clearAddress();
        }
    }

    /**
     * Forwards the search input's changes to the activity's onSearchTextChanged.
     */
    public static class SearchTextWatcher implements EditTextHelper.TextChangeListener {
        private AddressInputActivity value;

        public SearchTextWatcher setValue(AddressInputActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller binds no listener rather than one
            // that would throw a NullPointerException when used.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is never null here, because setValue hands out this watcher only for a
            // non-null activity.
            value.onSearchTextChanged(s, start, before, count);
        }
    }

    /**
     * Hands the list's touches to the activity's onTouchHideKeyboard.
     */
    public static class TouchListener implements View.OnTouchListener {
        private AddressInputActivity value;

        public TouchListener setValue(AddressInputActivity value) {
            this.value = value;
            // Same rule as SearchTextWatcher: a null activity yields null, so no listener is
            // bound.
            return value == null ? null : this;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns the activity's result, so the activity decides whether the touch is consumed
            // before the list handles it.
            return value.onTouchHideKeyboard(v, event);
        }
    }
}
