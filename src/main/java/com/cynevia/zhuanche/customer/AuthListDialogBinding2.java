/*
 * Attaches click handling to a four-option dialog layout and forwards each click to an
 * AuthListDialog. The constructor maps the views, builds one numbered PositionClickListener per
 * option and requests the first rebind. executeBindings attaches those listeners, and
 * onPositionClick turns a listener number into a dialog call. The dialog is stored in a field and
 * read only when a click arrives, so setDialog marks bit 0x1, but only the full-rebind bit 0x2
 * makes executeBindings do any work.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.AuthListDialog;

public class AuthListDialogBinding2 extends AuthListDialogBinding implements PositionClickListener.PositionCallback {

    private final View.OnClickListener onClickThree;
    private final View.OnClickListener onClickFour;
    private final View.OnClickListener onClickOne;
    private final View.OnClickListener onClickTwo;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView firstOptionView;
    private final TextView secondOptionView;
    private final TextView thirdOptionView;
    private final TextView fourthOptionView;
    private long mDirtyFlags = -1L;

    public AuthListDialogBinding2(DataBindingComponent component, View view) {
        // mapBindings returns one slot per bound view, 5 here. Index 0 is the root LinearLayout
        // and 1 to 4 are the option TextViews cast in the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private AuthListDialogBinding2(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.firstOptionView = (TextView) objs[1];
        this.firstOptionView.setTag(null);
        this.secondOptionView = (TextView) objs[2];
        this.secondOptionView.setTag(null);
        this.thirdOptionView = (TextView) objs[3];
        this.thirdOptionView.setTag(null);
        this.fourthOptionView = (TextView) objs[4];
        this.fourthOptionView.setTag(null);
        setRootTag(view);
        // listeners
        this.onClickThree = new PositionClickListener(this, 3);
        // Listener numbers 1 to 4 must match the cases in onPositionClick; a number with no case
        // makes its view's clicks do nothing.
        this.onClickFour = new PositionClickListener(this, 4);
        this.onClickOne = new PositionClickListener(this, 1);
        this.onClickTwo = new PositionClickListener(this, 2);
        // Runs after every field is assigned and replaces the initial -1 flags with just 0x2, so
        // the first executeBindings attaches all four listeners.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending 0x1; nothing is lost because the
            // dialog is already stored in its field.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setDialog(AuthListDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the same lock the setters use, so a bit set while
            // this pass runs is kept for the next one rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listener 1 goes on the first option, 2 on the second, and so on, which fixes which
            // view triggers privacy policy, user agreement, disagree and agree.
            this.firstOptionView.setOnClickListener(this.onClickOne);
            this.secondOptionView.setOnClickListener(this.onClickTwo);
            this.thirdOptionView.setOnClickListener(this.onClickThree);
            this.fourthOptionView.setOnClickListener(this.onClickFour);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies the dialog into a local before the null check, so a click before
        // setDialog, or after setDialog(null), is ignored instead of throwing.
        switch (sourceId) {
            case 1: {
                // dialog
                AuthListDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.openPrivacyPolicy();
                }
                break;
            }
            case 2: {
                // dialog
                AuthListDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.openUserAgreement();
                }
                break;
            }
            case 3: {
                // dialog
                AuthListDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.disagree();
                }
                break;
            }
            case 4: {
                // dialog
                AuthListDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.agree();
                }
                break;
            }
        }
    }

}
