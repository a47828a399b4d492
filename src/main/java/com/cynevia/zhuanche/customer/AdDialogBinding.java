/*
 * Binds a banner-ad dialog layout, made of a root container, a BannerLayout carousel and an image
 * view, to a BannerAdDialog. setDialog stores the dialog, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits, then gives the banner an image
 * loader and an item-click listener that both forward to the dialog, together with the dialog's ad
 * list. invalidateAll sets bit 0x2, which also attaches the image view's click listener; that
 * listener arrives in onPositionClick and dismisses the dialog. Every read and write of the dirty
 * bits happens under this object's monitor.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.dialog.BannerAdDialog;
import com.cynevia.zhuanche.customer.bean.AdInfo;
import com.cynevia.zhuanche.customer.widget.BannerLayout;

import java.util.List;

public class AdDialogBinding extends DialogBannerAdBinding implements PositionClickListener.PositionCallback {

    /**
     * No included layouts and no views looked up by id; the private constructor reads the three
     * array slots as 0 root container, 1 banner, 2 image view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedBindings = null;
    private static final SparseIntArray sViewsWithIds = null;
    public AdDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedBindings, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from setDialog (0x1), invalidateAll (0x2) or
            // the all-ones starting value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the full-bind bit replaces whatever was pending,
                // which is enough because 0x2 is inside every mask that executeBindings tests.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public void setDialog(BannerAdDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 266 is reported to observers of this binding so they see the dialog change
        // before the deferred rebind runs.
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    /**
     * Starts as all ones so the binding counts as pending from construction; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout bannerContainer;
    private final ImageView imageView;


    private AdDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (BannerLayout) bindings[1]
                );
        // Tags are cleared once mapBindings has used them to fill the array.
        this.banner.setTag(null);
        this.bannerContainer = (LinearLayout) bindings[0];
        this.bannerContainer.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        
        // Schedules the first full bind, so the banner and the image view's listener are set up
        // even if setDialog is never called.
        invalidateAll();
    }
    

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed together under the lock, so a setter that runs during
        // this pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cynevia.zhuanche.customer.dialog.BannerAdDialog dialog = this.dialog;
        com.cynevia.zhuanche.customer.AdDialogBinding.BannerItemClickListener dialogBannerItemClickListener = null;
        com.cynevia.zhuanche.customer.AdDialogBinding.BannerImageLoader dialogImageLoader = null;
        List<AdInfo> dialogAds = null;

        // Mask 0x3 is the dialog bit or the full-bind bit. With a null dialog, the loader,
        // listener and ad list all stay null, and the banner is handed three nulls.
        if ((dirtyFlags & 0x3L) != 0) {





                if (dialog != null) {
                    // The loader and listener are created once, cached in fields and reused; each
                    // pass only repoints them at the current dialog through bindDialog.
                    dialogImageLoader = this.imageLoader;
                    if (dialogImageLoader == null) {
                        dialogImageLoader = new com.cynevia.zhuanche.customer.AdDialogBinding.BannerImageLoader();
                        this.imageLoader = dialogImageLoader;
                    }
                    dialogImageLoader = dialogImageLoader.bindDialog(dialog);
                dialogBannerItemClickListener = this.bannerClickListener;
                if (dialogBannerItemClickListener == null) {
                    dialogBannerItemClickListener = new com.cynevia.zhuanche.customer.AdDialogBinding.BannerItemClickListener();
                    this.bannerClickListener = dialogBannerItemClickListener;
                }
                dialogBannerItemClickListener = dialogBannerItemClickListener.bindDialog(dialog);
                    dialogAds = dialog.ads;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    this.banner.setImageLoader(dialogImageLoader);
                    this.banner.setOnBannerItemClickListener(dialogBannerItemClickListener);
                    this.banner.setViewUrls(dialogAds);
        }
        // Only a full bind attaches the click listener, because mCallback3 is final and reads the
        // dialog when clicked, so a dialog change needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.imageView.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        com.cynevia.zhuanche.customer.dialog.BannerAdDialog dialog = this.dialog;
        boolean dialogJavaLangObjectNull = false;



        // The dialog is read at click time, so the one set most recently is dismissed; a click
        // while it is null does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.dismiss();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so no field change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }
    /**
     * Adapts the banner's image-loading callback to the dialog's loadImage, passing the context,
     * URL string and target view through unchanged. bindDialog returns null for a null dialog, so
     * the banner gets no loader in that case, and displayImage relies on bindDialog having
     * received a non-null dialog.
     */
    public static class BannerImageLoader implements com.cynevia.zhuanche.customer.widget.BannerLayout.ImageLoader {
        private com.cynevia.zhuanche.customer.dialog.BannerAdDialog dialog;
        public com.cynevia.zhuanche.customer.AdDialogBinding.BannerImageLoader bindDialog(com.cynevia.zhuanche.customer.dialog.BannerAdDialog value) {
            this.dialog = value;
            return (value == null) ? null : this;
        }

        @Override
        public void displayImage(android.content.Context callbackArg_0,java.lang.String callbackArg_1,android.widget.ImageView callbackArg_2) {
            this.dialog.loadImage(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    /**
     * Forwards the banner's item-click position unchanged to the dialog's onBannerClick;
     * bindDialog returns null for a null dialog, exactly as the loader does.
     */
    public static class BannerItemClickListener implements com.cynevia.zhuanche.customer.widget.BannerLayout.OnItemClickListener {
        private com.cynevia.zhuanche.customer.dialog.BannerAdDialog dialog;
        public com.cynevia.zhuanche.customer.AdDialogBinding.BannerItemClickListener bindDialog(com.cynevia.zhuanche.customer.dialog.BannerAdDialog value) {
            this.dialog = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onItemClick(int callbackArg_0) {
            this.dialog.onBannerClick(callbackArg_0);
        }
    }
    /**
     * Cached adapter instances, created lazily by executeBindings on the first pass that has a
     * dialog.
     */
    private  com.cynevia.zhuanche.customer.AdDialogBinding.BannerItemClickListener bannerClickListener;
    private  com.cynevia.zhuanche.customer.AdDialogBinding.BannerImageLoader imageLoader;
    private final android.view.View.OnClickListener mCallback3;
}
