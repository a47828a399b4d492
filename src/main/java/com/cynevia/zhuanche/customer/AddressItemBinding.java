/*
 * Binds a swipeable list row that shows two strings. setTitle and setSubtitle store a value in the
 * inherited field, set one bit in dirtyFlags and request a rebind. executeBindings later copies
 * only the flagged strings into nameText and addressText. Bit 1 marks the title, bit 2 the
 * subtitle and bit 4 a full refresh, which invalidateAll sets and which rewrites both texts. Every
 * read and write of dirtyFlags happens under the instance lock, so a setter racing with a binding
 * pass cannot lose its bit.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class AddressItemBinding extends SwipeItemBinding3 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    private final TextView nameText;
    private final TextView addressText;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with the
     * full-refresh bit alone.
     */
    private long dirtyFlags = -1L; // 重要，用于标记更新

    static {
        sViewsWithIds.put(R.id.address_content, 3);
        sViewsWithIds.put(R.id.address_delete, 4);
    }

    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five binding slots: the ids registered in the static block fill slots 3 and 4, and the
        // private constructor reads slots 0 to 2 as the swipe root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    /**
     * The title and subtitle are stored in the base fields; executeBindings reads them.
     */
    @Override
    public void setTitle(String title) {

        // Update the value
        this.title = title;
        // Notify
        synchronized (this) {
            // The bit is set before requestRebind so the pass it schedules sees the change.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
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
            // Overwrites rather than ORs, because bit 4 alone already makes executeBindings
            // rewrite both texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {

        // Update the value
        this.subtitle = subtitle;
        // Notify
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[4], (SwipeMenuLayout) bindings[0]);
        
        // 初始化布局元素
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        addressText = (TextView) bindings[2];
        addressText.setTag(null);
        swipeMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // 后期检测数据变换，同步此时状态
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets its bit
            // afresh and gets another pass instead of being dropped.
            this.dirtyFlags = 0L;
        }
        // 获取当前数据
        String _readStringTitle = this.title;
        String _readStringSubtitle = this.subtitle;
        // 绑定数据
        if ((dirtyFlags & ((0b101) | (0b1))) != 0L) {
            // 绑定文本栏目和内容
            BindingAdapters.setText(this.nameText, _readStringTitle);
        }
        // Mask 0b110 takes bit 2 (subtitle) and bit 4 (full refresh); the title test above reduces
        // to 0b101, bits 1 and 4.
        if ((dirtyFlags & ((0b11) << 1)) != 0L) {
            // 绑定文本栏目和内容
            BindingAdapters.setText(this.addressText, _readStringSubtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
