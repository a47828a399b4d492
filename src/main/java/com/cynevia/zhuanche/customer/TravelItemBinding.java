/*
 * Binds a swipeable trip row that shows a status, a remark, a phone and a name, with a check box
 * and a delete icon whose visibility follows a selection state. Each setter stores its value, sets
 * one bit (remark 0x1, phone 0x2, checked 0x4, name 0x8, selected 0x10, status 0x20) and requests
 * a rebind. invalidateAll sets 0x40, which every mask in executeBindings includes. executeBindings
 * copies the flags, clears them under the lock and touches only the views whose bits are set, so
 * changing one field rewrites just its view.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class TravelItemBinding extends CustomerItemBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    private final TextView dateText;
    private final TextView titleText;
    private final ImageView deleteIcon;
    private long dirtyFlags = -1L; // 重要，用于标记更新

    static {
        sViewsWithIds.put(R.id.travel_content, 7);
        sViewsWithIds.put(R.id.order_desc, 8);
        sViewsWithIds.put(R.id.travel_delete, 9);
    }

    public TravelItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: travel_content, order_desc and travel_delete fill slots 7, 8 and 9, and the
        // constructor reads slots 0 to 6 by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
            sIncludes, sViewsWithIds));
    }

    @Override
    public void setName(String value) {
        name = value;
        synchronized (this) {
            // Bit 0x8 routes the name to nameView through mask 0x48.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setPhone(String value) {
        phone = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(247);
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
            // 0x40 is in every mask below, so a full refresh rewrites all four texts, both
            // visibilities and the swipe state.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void setRemark(String remark) {

        // Update the value
        this.remark = remark;
        // Notify
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    private TravelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (LinearLayout) bindings[8], (SwipeMenuLayout) bindings[0], (LinearLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[3]);
        
        // 初始化布局元素
        dateText = (TextView) bindings[2];
        dateText.setTag(null);
        titleText = (TextView) bindings[5];
        titleText.setTag(null);
        deleteIcon = (ImageView) bindings[6];
        deleteIcon.setTag(null);
        checkBox.setTag(null);
        swipeMenu.setTag(null);
        phoneView.setTag(null);
        nameView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first pass can reach
        // them all.
        invalidateAll();
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {

        // Update the value
        this.selected = selected;
        // Notify
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // 后期检测数据变换，同步此时状态
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a setter that races with this pass set its bit again
            // for the next one.
            this.dirtyFlags = 0L;
        }
        // 获取当前数据
        String remark = this.remark;
        String phone = this.phone;
        Boolean checked = this.checked;
        String name = this.name;
        Boolean selected = this.selected;
        String status = this.status;
        // 绑定数据
        int trackInvisible = 0;
        boolean value = false;
        boolean interfaceSelected = false;
        int selectInvisible = 0;
        // Mask 0x44 is checked (0x4) or a full refresh; a null checked unboxes to false.
        if ((dirtyFlags & 0x44L) != 0L) {
            // 安全拆箱，null 视为 false
            value = ViewDataBinding.safeUnbox(checked);
        }

        //确定选中或者未选中
        if ((dirtyFlags & 0x50L) != 0L) {
            // Mask 0x50 is selected (0x10) or a full refresh; a null selected unboxes to false.
            interfaceSelected = ViewDataBinding.safeUnbox( selected );
            if ((dirtyFlags & 0x50L) != 0L) {
                // 根据条件设定状态并设定对应标志位
                if (interfaceSelected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                // 根据条件设定状态并设定对应标志位
                if (interfaceSelected) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // 选中时隐藏删除图标
            selectInvisible = interfaceSelected ? View.GONE : View.VISIBLE;

            // 选中时显示复选框
            trackInvisible = interfaceSelected ? View.VISIBLE : View.GONE;
        }
        // Status (0x20) is written into dateText.
        if ((dirtyFlags & 0x60L) != 0L) {
            // 绑定文本栏目和内容
            BindingAdapters.setText(this.dateText, status);
        }
        // Remark (0x1) is written into titleText.
        if ((dirtyFlags & 0x41L) != 0L) {
            // 绑定文本栏目和内容
            BindingAdapters.setText(this.titleText, remark);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            // Selected true gives deleteIcon GONE and checkBox VISIBLE; false or null gives the
            // reverse, so exactly one of the two shows.
            this.deleteIcon.setVisibility(selectInvisible);
            this.checkBox.setVisibility(trackInvisible);
        }
        // When checked is true the row can be swiped open; false or null turns swiping off.
        if ((dirtyFlags & 0x44L) != 0L) {
            // 设置组件可拖动，配合 SwipeMenuLayout
            this.swipeMenu.setSwipeEnable(value);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            // 绑定文本栏目和内容
            BindingAdapters.setText(this.phoneView, phone);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            // 绑定文本栏目和内容
            BindingAdapters.setText(this.nameView, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
