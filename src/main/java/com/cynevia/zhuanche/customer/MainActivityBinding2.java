/*
 * Binds the main screen: a map area, a loading indicator, a list, a pickup row and two included
 * title-bar layouts that are bound as the child bindings header and footer. Each setter stores its
 * value in an inherited field, sets its own bit (expanded 0x4, title 0x8, empty 0x10, loading
 * 0x20, selected 0x40, activity 0x80) and requests a rebind. invalidateAll sets 0x100 and also
 * invalidates both children. executeBindings turns the flagged booleans into visibilities, applies
 * them, attaches click listeners on a full refresh and then runs the child bindings. Clicks go
 * through PositionClickListener to onPositionClick, which calls the activity by position.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import pl.droidsonroids.gif.GifImageView;

public class MainActivityBinding2 extends MainPageBinding implements PositionClickListener.PositionCallback {
    
    /**
     * Eighteen slots in total; the includes below are registered for the view in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;
    
    private final FrameLayout contentFrame;
    private final LinearLayout pickUpLayout;
    private final RelativeLayout mapContainer;
    private final TextView pickUpText;
    private final ImageView pickUpIcon;
    private final View mapOverlay;
    private final CardView mapCard;
    private final View.OnClickListener containerClickListener;
    private final View.OnClickListener pickUpClickListener;
    private final View.OnClickListener frameClickListener;
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener headerClickListener;
    private final View.OnClickListener mapCardClickListener;
    private long dirtyFlags = -1L; // 重要，用于标记更新

    static {
        // The two included title-bar layouts inside slot 1 become child bindings at slots 11 and
        // 12, which the constructor passes on as header and footer.
        sIncludes.setIncludes(1,
                new String[]{"include_title_bar_common", "include_title_bar_layout"}, new int[]{11, 12},
                new int[]{R.layout.include_title_bar_common, R.layout.include_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 17 are filled by view id and passed straight to the base-class constructor.
        sViewsWithIds.put(R.id.main_map, 13);
        sViewsWithIds.put(R.id.bg_map, 14);
        sViewsWithIds.put(R.id.main_container, 15);
        sViewsWithIds.put(R.id.main_frame, 16);
        sViewsWithIds.put(R.id.pick_up, 17);
    }

    public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
            sIncludes, sViewsWithIds));
    }

    @Override
    public void setLoading(Boolean loading) {


        // Update the value
        this.loading = loading;
        // Notify
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass sees it; the bit chooses
            // which visibility group executeBindings recomputes.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setEmpty(Boolean visible) {


        // Update the value
        this.visible = visible;
        // Notify
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in either included layout also counts, so callers waiting on this
        // binding also wait for its children.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so a full refresh recomputes all
            // groups, and it is the only bit that attaches the click listeners.
            dirtyFlags = 0x100L;
        }
        // The children keep their own flags, so they are invalidated separately.
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitle(String title) {

        // Update the value
        this.title = title;
        // Notify
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, header and footer, matching localFieldId 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2, (View) bindings[14], (ImageView) bindings[4], (HeaderView) bindings[11], (GifImageView) bindings[6], (CardView) bindings[15], (FrameLayout) bindings[16], (ImageView) bindings[5], (MapView) bindings[13], (FooterView) bindings[12], (LinearLayout) bindings[17], (RecyclerView) bindings[7]);
        
        // 初始化布局元素
        avatar.setTag(null);
        loadingView.setTag(null);
        icon.setTag(null);
        contentFrame = (FrameLayout) bindings[0];
        contentFrame.setTag(null);
        pickUpLayout = (LinearLayout) bindings[1];
        pickUpLayout.setTag(null);
        mapContainer = (RelativeLayout) bindings[10];
        mapContainer.setTag(null);
        pickUpText = (TextView) bindings[2];
        pickUpText.setTag(null);
        pickUpIcon = (ImageView) bindings[3];
        pickUpIcon.setTag(null);
        mapOverlay = (View) bindings[8];
        mapOverlay.setTag(null);
        mapCard = (CardView) bindings[9];
        mapCard.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        
        // 初始化事件接口
        containerClickListener = new PositionClickListener(this, 5);
        frameClickListener = new PositionClickListener(this, 3);
        pickUpClickListener = new PositionClickListener(this, 1);
        iconClickListener = new PositionClickListener(this, 4);
        headerClickListener = new PositionClickListener(this, 2);
        mapCardClickListener = new PositionClickListener(this, 6);
        // The listeners are created before invalidateAll so the first full pass can attach them.
        invalidateAll();
    }

    @Override
    public void setSelected(Boolean selected) {

        // Update the value
        this.selected = selected;
        // Notify
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {


        // Update the value
        this.expanded = expanded;
        // Notify
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setActivity(MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x80 is in no mask of executeBindings; the activity is read when a click
            // arrives, so changing it needs no view update.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is header and 1 is footer; any other id reports no change.
        switch (localFieldId ) {
            case 0 :
                return onTitleBarChanged((HeaderView) object, fieldId);
            case 1 :
                return onContentChanged((FooterView) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(HeaderView TitleBar, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true, asking for a rebind; any other id
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContentChanged(FooterView Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // 后期检测数据变换，同步此时状态
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock, so a setter racing with this pass sets its bit again and gets
            // another pass.
            this.dirtyFlags = 0;
        }
            //获取地图视图扩张状态
            Boolean expanded = this.expanded;
            String title = this.title;
            Boolean visible = this.visible;
            Boolean loading = this.loading;
            Boolean selected = this.selected;

            int interfaceMapcardInvisible = 0;
            int booleanVisibleInverseVisibility = 0;
            boolean interfaceExpanded = false;
            boolean value = false;
            boolean interfaceLoading = false;
            int interfaceInvisible = 0;
            int interfaceVisible = 0;
            int interfacePickupInvisible = 0;

            // Mask 0x104 is expanded (0x4) or a full refresh; safeUnbox maps null to false, so a
            // null expanded hides mapCard.
            if ((dirtyFlags & 0x104L) != 0) {
                interfaceExpanded = ViewDataBinding.safeUnbox(expanded);
                if ((dirtyFlags & 0x104L) != 0) {
                    // 根据条件设定状态并设定对应标志位
                    if (interfaceExpanded) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 确定该项目应该显示或者隐藏
                interfaceMapcardInvisible = interfaceExpanded ? View.VISIBLE : View.GONE;
            }
            // The result is not inverted: true shows pickUpText, and false or null hides it.
            if ((dirtyFlags & 0x110L) != 0) {
                value = ViewDataBinding.safeUnbox(visible);
                if ((dirtyFlags & 0x110L) != 0) {
                    // 根据条件设定状态并设定对应标志位
                    if (value) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 确定该项目应该显示或者隐藏
                booleanVisibleInverseVisibility = value ? View.VISIBLE : View.GONE;
            }
            // Loading splits the views into two groups. When loading is true, header's root gets
            // VISIBLE while avatar, loadingView, footer's root, mapOverlay and recyclerView get
            // GONE; false or null reverses both groups.
            if ((dirtyFlags & 0x120L) != 0) {
                interfaceLoading = ViewDataBinding.safeUnbox(loading);
                if ((dirtyFlags & 0x120L) != 0) {
                    // 根据条件设定状态并设定对应标志位
                    if (interfaceLoading) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x120L) != 0) {
                    // 根据条件设定状态并设定对应标志位
                    if (interfaceLoading) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // 确定该项目应该显示或者隐藏
                interfaceVisible = interfaceLoading ? View.VISIBLE : View.GONE;
                interfaceInvisible = interfaceLoading ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                // The local from the expanded step is reused for selected. This works only because
                // interfaceMapcardInvisible was already computed above, so this step must stay
                // after that one.
                interfaceExpanded = ViewDataBinding.safeUnbox(selected);
                if ((dirtyFlags & 0x140L) != 0) {
                    // 根据条件设定状态并设定对应标志位
                    if (interfaceExpanded) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 确定该项目应该显示或者隐藏
                interfacePickupInvisible = interfaceExpanded ? View.VISIBLE : View.GONE;
            }
        if ((dirtyFlags & 0x120L) != 0L) {
            // 真正显示隐藏UI组件
            avatar.setVisibility(interfaceInvisible);
            header.getRoot().setVisibility(interfaceVisible);
            loadingView.setVisibility(interfaceInvisible);
            footer.getRoot().setVisibility(interfaceInvisible);
            mapOverlay.setVisibility(interfaceInvisible);
            recyclerView.setVisibility(interfaceInvisible);
        }
        // Listeners are attached only on a full rebind. Positions: the locate control (avatar) 1,
        // pickUpIcon 2, icon 3, loadingView 4; the unfinished-orders tip (pickUpText) and its row,
        // mapContainer, 5.
        if ((dirtyFlags & 0x100L) != 0L) {
            // 绑定单击事件
            // initiate view listeners
            this.avatar.setOnClickListener( pickUpClickListener );
            this.loadingView.setOnClickListener( iconClickListener );
            this.icon.setOnClickListener( frameClickListener );
            this.mapContainer.setOnClickListener( containerClickListener );
            this.pickUpText.setOnClickListener( containerClickListener );
            this.pickUpIcon.setOnClickListener( headerClickListener );
            // the card shown where the area offers home-school transfer (expanded) opens it
            this.mapCard.setOnClickListener( mapCardClickListener );
        }
        // Mask 0x108: a title change or a full refresh rewrites pickUpText; its visibility is
        // handled separately by the empty-state step below.
        if ((dirtyFlags & 0x108L) != 0L) {
            // 绑定文本栏目和内容
            BindingAdapters.setText(this.pickUpText, title);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            // 真正显示隐藏UI组件
            pickUpText.setVisibility(booleanVisibleInverseVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            // 真正显示隐藏UI组件
            this.pickUpIcon.setVisibility(interfacePickupInvisible);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            // 真正显示隐藏UI组件
            this.mapCard.setVisibility(interfaceMapcardInvisible);
        }
        // 此处自动绑定包含视图布局组件及其子视图组件数据
        executeBindingsOn( header );
        // Both children run on every pass, after this binding's own views, whatever bits were set.
        executeBindingsOn( footer );
    }

    /**
     * 组件单击事件监听回调
     * @param position 对组件标识ID
     * @param v 单击事件所属组件
     */
    @Override
    public final void onPositionClick(int position, View v) {
        boolean flag = false;
        // Every case checks activity for null, so clicks before setActivity are dropped; a
        // position outside 1 to 6 does nothing.
        switch (position) {
            case 1:
                flag = activity != null;
                // 确定组件是否为空，不为空则执行对应事件监听
                if (flag) {
                    activity.onLocateClick();
                }
                break;
            case 2:
                flag = activity != null;
                // 确定组件是否为空，不为空则执行对应事件监听
                if (flag) {
                    // Position 2, from pickUpIcon, reuses the activity's menu handler with item 4;
                    // TitleBarBinding4 uses items 2 and 3 of the same handler.
                    activity.onMenuItemClick(4);
                }
                break;
            case 3:
                flag = activity != null;
                // 确定组件是否为空，不为空则执行对应事件监听
                if (flag) {
                    activity.openEmergencyHelp();
                }
                break;
            case 4:
                flag = activity != null;
                // 确定组件是否为空，不为空则执行对应事件监听
                if (flag) {
                    activity.onPositionUnavailable();
                }
                break;
            case 5:
                flag = activity != null;
                // 确定组件是否为空，不为空则执行对应事件监听
                if (flag) {
                    // Position 5 is shared by mapContainer and pickUpText, so both reach
                    // toWaitServe.
                    activity.toWaitServe();
                }
                break;
            case 6:
                if (activity != null) {
                    activity.openHomeSchoolTransfer();
                }
                break;
        }
    }
}
