/*
 * Binds the order-progress screen to a ProcessActivity. It shows origin, status and note strings,
 * switches between a detailed and a collapsed view, shows or hides a cancel area, and routes three
 * taps back to the activity. mapBindings fills 26 slots: an included title bar in slot 12 and
 * thirteen views found by id in slots 13 to 25. Most views go to the base class and the rest are
 * kept here. Each setter ORs one dirty bit and requests a rebind, invalidateAll sets 0x80, and
 * executeBindings turns the bits into visibility, text and listener updates.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity;
import com.cynevia.zhuanche.customer.widget.RadarView;

import pl.droidsonroids.gif.GifImageView;

public class ProcessActivityBinding extends ActivityProcessBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final TextView statusText;
    /**
     * Position 2; it is attached to closeImage, so tapping that image calls openEmergencyHelp.
     */
    private final View.OnClickListener openEmergencyHelpClickListener;
    private final TextView originText;
    // views
    private final LinearLayout rootLayout;
    /**
     * Position 1; it is attached to gifImage, so tapping the gif calls relocateMap.
     */
    private final View.OnClickListener relocateMapClickListener;
    private final ImageView closeImage;
    private final TextView noteText;
    private final LinearLayout canCancelLayout;
    private final CardView collapsedCard;
    private final LinearLayout detailLayout;
    /**
     * Position 3; it is attached to the cancel layout, so tapping it calls showFeeTip.
     */
    private final View.OnClickListener showFeeTipClickListener;
    /**
     * Bits: 0x1 title bar, 0x2 showDetail, 0x4 origin, 0x8 status, 0x10 note, 0x20 activity, 0x40
     * canCancel, 0x80 full rebind; higher bits are set only on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        // 26 slots; the include_title_bar include inside the root is placed in slot 12, and the
        // ids below put their views in slots 13 to 25 without binding tags.
        includes = new ViewDataBinding.IncludedLayouts(26);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{12}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.process_map, 13);
        viewsWithIds.put(R.id.process_container, 14);
        viewsWithIds.put(R.id.carType, 15);
        viewsWithIds.put(R.id.dispatchContent, 16);
        viewsWithIds.put(R.id.topText, 17);
        viewsWithIds.put(R.id.dispatchDesc, 18);
        viewsWithIds.put(R.id.lookDispatchDetail, 19);
        viewsWithIds.put(R.id.dispatchNoUse, 20);
        viewsWithIds.put(R.id.dispatchUse, 21);
        viewsWithIds.put(R.id.dispatchSuc, 22);
        viewsWithIds.put(R.id.dispatchDetailDesc, 23);
        viewsWithIds.put(R.id.dispatchCancelDesc, 24);
        viewsWithIds.put(R.id.cost_detail, 25);
    }

    public ProcessActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    private ProcessActivityBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // One observed local field: the title bar, which is field 0 in onFieldChange. Views passed
        // here are reached below through base-class fields such as detailCard, gifImage, iconImage
        // and radarView.
        super(bindingComponent, root, 1
                , (CardView) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (CardView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[20]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (GifImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[19]
                , (CardView) bindings[14]
                , (MapView) bindings[13]
                , (RadarView) bindings[1]
                , (com.cynevia.zhuanche.customer.TitleBarBinding) bindings[12]
                , (TextView) bindings[17]
        );
        this.detailCard.setTag(null);
        this.gifImage.setTag(null);
        this.iconImage.setTag(null);
        // Views kept only in this class: root (0), cancel layout (10), origin text (11), collapsed
        // card (3), detail layout (4), close image (6), status text (8) and note text (9).
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.canCancelLayout = (LinearLayout) bindings[10];
        this.canCancelLayout.setTag(null);
        this.originText = (TextView) bindings[11];
        this.originText.setTag(null);
        this.collapsedCard = (CardView) bindings[3];
        this.collapsedCard.setTag(null);
        this.detailLayout = (LinearLayout) bindings[4];
        this.detailLayout.setTag(null);
        this.closeImage = (ImageView) bindings[6];
        this.closeImage.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.noteText = (TextView) bindings[9];
        this.noteText.setTag(null);
        this.radarView.setTag(null);
        setRootTag(root);
        // Positions 1, 2 and 3 select relocateMap, openEmergencyHelp and showFeeTip in
        // onPositionClick.
        this.relocateMapClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        this.openEmergencyHelpClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        this.showFeeTipClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every check in executeBindings includes 0x80, so a full rebind refreshes all
                // views and listeners.
                dirtyFlags = 0x80L;
        }
        // The included title bar is invalidated as well, and its pending state also counts in
        // hasPendingBindings.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShowDetail(Boolean ShowDetail) {
        this.mShowDetail = ShowDetail;
        synchronized(this) {
            // Bit 0x2 drives the five visibility changes under mask 0x82.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setOrigin(String Origin) {
        this.mOrigin = Origin;
        synchronized(this) {
            // Bit 0x4 rewrites originText under mask 0x84.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x8 rewrites statusText under mask 0x88.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Override
    public void setNote(String Note) {
        this.mNote = Note;
        synchronized(this) {
            // Bit 0x10 rewrites noteText under mask 0x90.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setCanCancel(Boolean CanCancel) {
        this.mCanCancel = CanCancel;
        synchronized(this) {
            // Bit 0x40 updates the cancel layout's visibility under mask 0xc0.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setActivity(ProcessActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x20 is in no mask in executeBindings; the activity is read only when a tap
            // arrives.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((com.cynevia.zhuanche.customer.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(com.cynevia.zhuanche.customer.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only the all-properties event sets bit 0x1; the title bar still binds itself through
            // executeBindingsOn at the end of each pass.
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so setter calls made during the pass
        // stay pending for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxShowDetail = false;
        java.lang.Boolean showDetail = mShowDetail;
        int showDetailViewVISIBLEViewGONE = 0;
        java.lang.String origin = mOrigin;
        java.lang.String status = mStatus;
        java.lang.String note = mNote;
        java.lang.Boolean canCancel = mCanCancel;
        int canCancelViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxCanCancel = false;
        int showDetailViewGONEViewVISIBLE = 0;

        // A null showDetail stays false, so the detail views are hidden and the collapsed views
        // are shown.
        if ((dirtyFlags & 0x82L) != 0) {

                if (showDetail != null) {
                    androidDatabindingViewDataBindingSafeUnboxShowDetail = showDetail;
                }
                androidDatabindingViewDataBindingSafeUnboxShowDetail = ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafeUnboxShowDetail);
            if((dirtyFlags & 0x82L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxShowDetail) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // The two results are always opposite: when showDetail is true, iconImage,
                // collapsedCard and radarView get GONE, while detailCard and detailLayout get
                // VISIBLE; when it is false, the reverse.
                showDetailViewGONEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxShowDetail) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                showDetailViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxShowDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc0 is the canCancel bit 0x40 or a full rebind; a null canCancel counts as false and
        // hides the cancel layout.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (canCancel != null) {
                    androidDatabindingViewDataBindingSafeUnboxCanCancel = canCancel;
                }
                androidDatabindingViewDataBindingSafeUnboxCanCancel = ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafeUnboxCanCancel);
            if((dirtyFlags & 0xc0L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxCanCancel) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                canCancelViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxCanCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.detailCard.setVisibility(showDetailViewVISIBLEViewGONE);
            this.iconImage.setVisibility(showDetailViewGONEViewVISIBLE);
            this.collapsedCard.setVisibility(showDetailViewGONEViewVISIBLE);
            this.detailLayout.setVisibility(showDetailViewVISIBLEViewGONE);
            this.radarView.setVisibility(showDetailViewGONEViewVISIBLE);
        }
        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.gifImage.setOnClickListener(relocateMapClickListener);
            this.canCancelLayout.setOnClickListener(showFeeTipClickListener);
            this.closeImage.setOnClickListener(openEmergencyHelpClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.canCancelLayout.setVisibility(canCancelViewVISIBLEViewGONE);
        }
        // Each string view has its own bit plus 0x80; setStatus alone gives 0x8, which passes 0x88
        // but skips the origin (0x84) and note (0x90) updates.
        if ((dirtyFlags & 0x84L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.originText, origin);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.statusText, status);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.noteText, note);
        }
        // The title bar applies its own pending bindings in every pass, whatever this binding's
        // flags were.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int id, android.view.View view) {
        // The activity field is read into a local for each case, so each null check and call use
        // one read. With no activity set, taps do nothing, and any position other than 1 to 3
        // falls through the switch with no effect.
        ProcessActivity activity = mActivity;
        ProcessActivity activity1 = mActivity;
        ProcessActivity activity2 = mActivity;

        switch (id) {
            case 1:
                if ((activity != null)) {
                    activity.relocateMap();


                }
                break;
            case 2:
                if ((activity1 != null)) {
                    activity1.openEmergencyHelp();


                }
                break;
            case 3:
                if ((activity2 != null)) {
                    activity2.showFeeTip();


                }
                break;
        }
    }
}
