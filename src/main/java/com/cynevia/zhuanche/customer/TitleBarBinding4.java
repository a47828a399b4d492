/*
 * Binds a title bar with a left icon and a right label and routes their clicks to the activity's
 * menu handler. setActivity only stores the activity and marks bit 1, because the activity is read
 * when a click arrives. invalidateAll marks bit 2, the only bit executeBindings acts on, to attach
 * both listeners. A click on leftIcon reaches onPositionClick as position 1 and calls
 * onMenuItemClick(2); rightText arrives as position 2 and calls onMenuItemClick(3).
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBarBinding4 extends FooterView implements PositionClickListener.PositionCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long dirtyFlags = -1L; // 重要，用于标记更新    

    static {
        sViewsWithIds.put(R.id.title, 3);
    }

    public TitleBarBinding4(DataBindingComponent bindingComponent, View root) {
        // Four slots: the title id fills slot 3, which is passed to the base class as an
        // ImageView, and slots 0 to 2 are the bar layout, left icon and right label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
            sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits; bit 2 alone attaches the listeners.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    private TitleBarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[3]);
        
        // 初始化布局元素
        leftIcon.setTag(null);
        barLayout.setTag(null);
        rightText.setTag(null);
        setRootTag(root);
        
        // 初始化事件接口
        secondClickListener = new PositionClickListener(this, 2);
        firstClickListener = new PositionClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the full pass it requests can attach them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // 后期检测数据变换，同步此时状态
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 0b10 is bit 2, so a setActivity call alone never reattaches the listeners.
        if ((dirtyFlags & ((0b1) << 1)) != 0L) {
            // 绑定单击事件
            leftIcon.setOnClickListener(firstClickListener);
            rightText.setOnClickListener(secondClickListener);
        }
    }

    /**
     * 组件单击事件监听回调
     * @param position 对组件标识ID
     * @param v 单击事件所属组件
     */
    @Override
    public final void onPositionClick(int position, View v) {
        boolean flag = false;
        // With no activity set, the click is dropped; any other position is ignored.
        switch (position) {
            case 1:
                flag = activity != null;
                // 确定组件是否为空，不为空则执行对应事件监听
                if (flag) {
                    activity.onMenuItemClick(2);
                }
                break;
            case 2:
                flag = activity != null;
                // 确定组件是否为空，不为空则执行对应事件监听
                if (flag) {
                    activity.onMenuItemClick(3);
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
