/*
 * Binds a layout with an included title bar and four share images, with no inputs of its own.
 * mapBindings places the images by id and the title bar by include, and the constructor passes
 * them to the superclass. Its binding pass only clears its flags and runs the title bar's pending
 * bindings.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ShareBinding extends ShareBinding2 {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The root includes include_title_bar into slot 1, and the four share ids fix
        // their images to slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_sms, 2);
        sViewsWithIds.put(R.id.share_weiXin, 3);
        sViewsWithIds.put(R.id.share_qq, 4);
        sViewsWithIds.put(R.id.share_friends, 5);
    }

    // views
    private final LinearLayout container;
    // Values used by DataBinding
    private long mDirtyFlags = -1L;

    public ShareBinding(DataBindingComponent context, View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 6, sIncludes,
                sViewsWithIds));
    }

    private ShareBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, 1
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TitleBarBinding) bindings[1]
                , (ImageView) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so hasPendingBindings reports work until
        // the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while either flag is set or the title bar still has pending work.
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
            // Bit 0x2 marks a full rebind and 0x1 a title bar change. Neither is tested, because
            // this binding has no views of its own to update.
            mDirtyFlags = 2;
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

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a BR._all change of the title bar counts, and returning true makes a rebind follow.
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
        synchronized (this) {
            // Clearing the flags is what lets hasPendingBindings return false afterwards, once the
            // title bar is also done.
            mDirtyFlags = 0;
        }

        // The only real binding work here: run the included title bar's pending bindings.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
