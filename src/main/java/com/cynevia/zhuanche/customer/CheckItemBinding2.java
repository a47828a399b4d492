/*
 * Binds a checkable row with a title, a divider and a delete label, and forwards clicks on the
 * title and the delete label to a dialog. Setters store the text, the checked state or the dialog,
 * mark bit 1, 2 or 4 and request a rebind; invalidateAll sets bit 8, which forces every step.
 * executeBindings shows or hides the title and divider from the checked state, writes the text
 * into deleteText and attaches two PositionClickListener instances. Those listeners call back into
 * onPositionClick with position 1 or 2.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.WalletNoteDialog;

public class CheckItemBinding2 extends CheckableBinding implements PositionClickListener.PositionCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    private final LinearLayout container;
    private final TextView titleText;
    private final View divider;
    private final TextView deleteText;
    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener deleteClickListener;
    private long dirtyFlags = -1L; // 重要，用于标记更新

    static {
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
    }

    public CheckItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: content and checkbox land in slots 4 and 5, which go to the base class; slots
        // 0 to 3 are the container, title, divider and delete label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
            sIncludes, sViewsWithIds));
    }

    @Override
    public void setChecked(Boolean checked) {

        // Update the value
        this.checked = checked;
        // Notify
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(141);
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
            // Bit 8 alone triggers the listener, visibility and text steps, since each of their
            // masks includes it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setText(String title) {

        // Update the value
        this.text = title;
        // Notify
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    private CheckItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[5], (FrameLayout) bindings[4]);
        
        // 初始化布局元素
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        divider = (View) bindings[2];
        divider.setTag(null);
        deleteText = (TextView) bindings[3];
        deleteText.setTag(null);
        setRootTag(root);
        
        // 初始化事件接口
        titleClickListener = new PositionClickListener(this, 1);
        deleteClickListener = new PositionClickListener(this, 2);
        // The listeners are assigned before invalidateAll so the first full pass has them to
        // attach.
        invalidateAll();
    }

    @Override
    public void setDialog(WalletNoteDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // The dialog is read only when a click arrives, not during binding, so a new dialog
            // takes effect on the next click.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty = 0L;
        synchronized (this) {
            // 后期检测数据变换，同步此时状态
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        String _readStringTitle = this.text;
        Boolean _readChecked = checked;
        int _readVisibilityToGone = 0;
        boolean _readCheckedSafeUnbox = false;
        // Mask 0b1010 is bits 2 (checked) and 8 (full refresh). safeUnbox turns a null checked
        // into false, so checked true gives VISIBLE and false or null gives GONE for the title and
        // divider.
        if ((dirty & ((0b101) << 1)) != 0L) {
            _readCheckedSafeUnbox = ViewDataBinding.safeUnbox(_readChecked);
            if ((dirty & ((0b101) << 1)) != 0) {
                if (_readCheckedSafeUnbox) {
                    dirty |= 0x20L;
                } else {
                    dirty |= 0x10L;
                }
            }
            _readVisibilityToGone = _readCheckedSafeUnbox ? View.VISIBLE : View.GONE;
        }

        //单击和删除事件监听
        if ((dirty & (0b1000)) != 0L) {
            // Only a full refresh (bit 8) attaches the listeners; they are final and never change,
            // so later setter passes skip this step.
            titleText.setOnClickListener( titleClickListener );
            deleteText.setOnClickListener( deleteClickListener );
        }

        //各个View控件显示和隐藏
        if ((dirty & ((0b101) << 1)) != 0L) {
            titleText.setVisibility( _readVisibilityToGone );
            divider.setVisibility( _readVisibilityToGone );
        }

        //TextView赋值
        if ((dirty & ((0b1) | (0b1001))) != 0L) {
            BindingAdapters.setText( deleteText, _readStringTitle ); //删除标题项赋值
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
        switch (position) {
            case 1:
                // Position 1 comes from the title click; with no dialog set, the click is ignored.
                flag = dialog != null;
                // 确定组件是否为空，不为空则执行对应事件监听
                if (flag) {
                    dialog.onDismissClicked();
                }
                break;
            case 2:
                flag = dialog != null;
                // 确定组件是否为空，不为空则执行对应事件监听
                if (flag) {
                    // Position 2 comes from the delete label; any other position falls through
                    // with no effect.
                    dialog.onConfirmClicked();
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
