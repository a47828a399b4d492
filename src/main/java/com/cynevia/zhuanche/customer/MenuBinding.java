/*
 * Binds a side menu's header texts to a MenuModel and routes eleven menu clicks to the model's
 * openPage. The model is observed as local field 0, so its property changes reach onFieldChange
 * and set per-property bits. Replacing it with setMenuModel sets bit 0x1, which rereads all three
 * texts. executeBindings calls only the getters whose bits are set and writes the results into
 * menuTitleText, nameText and phoneText. Click listeners are attached on a full refresh, and each
 * callback id opens a fixed page number.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.viewmodel.MenuModel;

public class MenuBinding extends MenuBaseBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 15 and 16 are found only by id. They are passed to the superclass but keep their tags,
     * since they carry no expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_header, 15);
        sViewsWithIds.put(R.id.menu_news, 16);
    }
    // views
    private final android.widget.RelativeLayout menuLayoutB;
    private final android.widget.TextView menuBadgeText;
    private final android.widget.LinearLayout menuLayoutC;
    private final android.widget.LinearLayout menuLayoutA;
    private final android.widget.LinearLayout menuLayoutH;
    private final android.widget.LinearLayout menuLayoutG;
    private final android.widget.LinearLayout menuLayoutF;
    private final android.widget.LinearLayout menuLayoutE;
    private final android.widget.LinearLayout menuLayoutD;
    private final android.widget.RelativeLayout menuNewsLayout;
    private final android.widget.TextView menuTitleText;
    private final android.widget.LinearLayout userHeaderLayout;
    private final android.widget.TextView menuValueText;
    // listeners
    private final android.view.View.OnClickListener menuLayoutEListener;
    private final android.view.View.OnClickListener menuLayoutFListener;
    private final android.view.View.OnClickListener menuNewsListener;
    private final android.view.View.OnClickListener menuLayoutDListener;
    private final android.view.View.OnClickListener menuLayoutCListener;
    private final android.view.View.OnClickListener menuValueTextListener;
    private final android.view.View.OnClickListener menuLayoutAListener;
    private final android.view.View.OnClickListener menuLayoutBListener;
    private final android.view.View.OnClickListener menuLayoutGListener;
    private final android.view.View.OnClickListener menuLayoutHListener;
    private final android.view.View.OnClickListener menuBadgeTextListener;

    public MenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: 0 to 14 are the bound views, and 15 and 16 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MenuBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observable slot used by updateRegistration(0, …). The
        // superclass receives slots 16, 15, 3 and 2 in that order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[16]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.userHeaderLayout = (android.widget.LinearLayout) bindings[0];
        this.userHeaderLayout.setTag(null);
        this.menuNewsLayout = (android.widget.RelativeLayout) bindings[1];
        this.menuNewsLayout.setTag(null);
        this.menuLayoutA = (android.widget.LinearLayout) bindings[10];
        this.menuLayoutA.setTag(null);
        this.menuLayoutB = (android.widget.RelativeLayout) bindings[11];
        this.menuLayoutB.setTag(null);
        this.menuTitleText = (android.widget.TextView) bindings[12];
        this.menuTitleText.setTag(null);
        this.menuLayoutC = (android.widget.LinearLayout) bindings[13];
        this.menuLayoutC.setTag(null);
        this.menuValueText = (android.widget.TextView) bindings[14];
        this.menuValueText.setTag(null);
        this.menuLayoutD = (android.widget.LinearLayout) bindings[4];
        this.menuLayoutD.setTag(null);
        this.menuLayoutE = (android.widget.LinearLayout) bindings[5];
        this.menuLayoutE.setTag(null);
        this.menuLayoutF = (android.widget.LinearLayout) bindings[6];
        this.menuLayoutF.setTag(null);
        this.menuBadgeText = (android.widget.TextView) bindings[7];
        this.menuBadgeText.setTag(null);
        this.menuLayoutG = (android.widget.LinearLayout) bindings[8];
        this.menuLayoutG.setTag(null);
        this.menuLayoutH = (android.widget.LinearLayout) bindings[9];
        this.menuLayoutH.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        menuLayoutEListener = new PositionClickListener(this, 3);
        menuLayoutFListener = new PositionClickListener(this, 4);
        menuNewsListener = new PositionClickListener(this, 1);
        menuLayoutDListener = new PositionClickListener(this, 2);
        menuLayoutCListener = new PositionClickListener(this, 10);
        menuValueTextListener = new PositionClickListener(this, 11);
        menuLayoutAListener = new PositionClickListener(this, 8);
        menuLayoutBListener = new PositionClickListener(this, 9);
        menuLayoutGListener = new PositionClickListener(this, 6);
        menuLayoutHListener = new PositionClickListener(this, 7);
        menuBadgeTextListener = new PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is in every mask and is the only bit that
                // attaches the listeners.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the MenuModel, is registered. Any other id reports no
                // change.
                return onMenuModelChanged((com.cynevia.zhuanche.customer.ui.viewmodel.MenuModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1, the same bit as replacing the model, so all three texts are reread.
     * fieldId 209 feeds only phone, 165 only name and 250 only code, as the masks in
     * executeBindings show. Any other id returns false and causes no rebind.
     */
    private boolean onMenuModelChanged(MenuModel MenuModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case 209: {
                synchronized(this) {
                    mDirtyFlags |= 0x2l;
                }
                return true;
            }
            case 165: {
                synchronized(this) {
                    mDirtyFlags |= 0x4l;
                }
                return true;
            }
            case 250: {
                synchronized(this) {
                    mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMenuModel(MenuModel MenuModel) {
        // This moves the change listener from the previous model to the new one under local field
        // 0. With a null model, the next pass gives all three texts null.
        updateRegistration(0, MenuModel);
        this.menuModel = MenuModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.cynevia.zhuanche.customer.ui.viewmodel.MenuModel menuModel = this.menuModel;
        java.lang.String menuModelPhone = null;
        java.lang.String menuModelCode = null;
        java.lang.String menuModelName = null;

        // 0x1f is the union of all five bits, so the getters are reached only on a pass that has
        // something dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change with fieldId 209 sets 0x2. Then 0x2 & 0x13 is nonzero, so getPhone
            // is called, while 0x2 & 0x19 and 0x2 & 0x15 are zero, so code and name are neither
            // read nor rewritten.
            if ((dirtyFlags & 0x13L) != 0) {

                    // With no model the string stays null, and null is what the text view
                    // receives.
                    if (menuModel != null) {
                        // read menuModel.phone
                        menuModelPhone = menuModel.getPhone();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.code
                        menuModelCode = menuModel.getCode();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.name
                        menuModelName = menuModel.getName();
                    }
            }
        }
        // The listeners are final, so one attachment per full refresh is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.menuLayoutA.setOnClickListener(menuLayoutAListener);
            this.menuLayoutB.setOnClickListener(menuLayoutBListener);
            this.menuLayoutC.setOnClickListener(menuLayoutCListener);
            this.menuLayoutD.setOnClickListener(menuLayoutDListener);
            this.menuLayoutE.setOnClickListener(menuLayoutEListener);
            this.menuLayoutF.setOnClickListener(menuLayoutFListener);
            this.menuLayoutG.setOnClickListener(menuLayoutGListener);
            this.menuLayoutH.setOnClickListener(menuLayoutHListener);
            this.menuNewsLayout.setOnClickListener(menuNewsListener);
            this.menuBadgeText.setOnClickListener(menuBadgeTextListener);
            this.menuValueText.setOnClickListener(menuValueTextListener);
        }
        // Each write uses the same mask as the matching read above. A text is therefore written
        // only on a pass where its string was fetched; otherwise the local null would overwrite
        // the shown value.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setText(this.menuTitleText, menuModelCode);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setText(this.nameText, menuModelName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setText(this.phoneText, menuModelPhone);
        }
    }
    /**
     * The model is read once per click, and a null model turns every click into a no-op. Ids 1 to
     * 4 open the page with the same number, while 5 to 11 map to 9, 8, 10, 11, 5, 6 and 7. Any
     * other id is ignored.
     */
    @Override
    public final void onPositionClick(int callbackId, android.view.View callbackArg_0) {
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;
        // menuModel
        com.cynevia.zhuanche.customer.ui.viewmodel.MenuModel menuModel = this.menuModel;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        switch(callbackId) {
            case 1: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(1);
                }
                break;
            }
            case 2: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(2);
                }
                break;
            }
            case 3: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(3);
                }
                break;
            }
            case 4: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(4);
                }
                break;
            }
            // Id 5 comes from menuBadgeText.
            case 5: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(9);
                }
                break;
            }
            // Id 6 comes from menuLayoutG.
            case 6: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(8);
                }
                break;
            }
            // Id 7 comes from menuLayoutH.
            case 7: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(10);
                }
                break;
            }
            case 8: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(11);
                }
                break;
            }
            case 9: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(5);
                }
                break;
            }
            // Id 10 comes from menuLayoutC.
            case 10: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(6);
                }
                break;
            }
            // Id 11 comes from menuValueText.
            case 11: {
                if (menuModelJavaLangObjectNull) {

                    menuModel.openPage(7);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
