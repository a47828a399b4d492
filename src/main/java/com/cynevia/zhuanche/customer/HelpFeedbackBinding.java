/*
 * Binds a layout with an included title bar and wires two text views to actions on the activity.
 * The only input is the activity: setActivity sets a bit and requests a rebind. executeBindings
 * attaches both click listeners on a full rebind and then forwards to the title bar.
 * onPositionClick reads the current activity only when a click arrives.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.HelpFeedbackActivity;

public class HelpFeedbackBinding extends ActivityHelpFeedbackBinding implements PositionClickListener.PositionCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots. The root includes include_title_bar into slot 3, and with
        // sViewsWithIds null no views are mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{3},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout container;
    private final TextView titleText;
    private final TextView contentText;
    // listeners
    private final View.OnClickListener backClickListener;

    private final View.OnClickListener submitClickListener;

    // Values used by DataBinding
    private long mDirtyFlags = -1L;

    public HelpFeedbackBinding(DataBindingComponent context, View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 4, sIncludes,
                sViewsWithIds));
    }

    private HelpFeedbackBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, 1
                , (TitleBarBinding) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 2);
        // Position 1 goes on titleText and runs openCommonQuestions. Position 2 goes on
        // contentText and runs openFeedback.
        submitClickListener = new PositionClickListener(this, 1);

        // Replaces the all-ones starting flags with 0x4, so the first pass attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while this binding has dirty bits or the included title bar has pending
        // work.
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
            // Bits are 0x1 title bar, 0x2 activity and 0x4 full rebind. executeBindings tests only
            // 0x4.
            mDirtyFlags = 4;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setActivity(HelpFeedbackActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // executeBindings never tests bit 0x2. The activity is read only inside
            // onPositionClick.
            mDirtyFlags |= 0x2L;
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
        // Only a BR._all change of the title bar counts. It sets 0x1 and returns true so that a
        // rebind follows.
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
            // Taking and clearing the flags under the lock keeps a bit set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners depend on no input, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(submitClickListener);

            this.contentText.setOnClickListener(backClickListener);
        }

        // Runs the included title bar's pending bindings after this binding's own work.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int position, View source) {
        HelpFeedbackActivity activity;
        // A null activity makes the click a no-op, and positions other than 1 and 2 are ignored.
        switch (position) {
            case 1:
                activity = this.activity;
                if (activity != null) {
                    activity.openCommonQuestions();
                }
                break;
            case 2:
                activity = this.activity;
                if (activity != null)
                    activity.openFeedback();
                break;
        }
    }
}
