/*
 * Binds fee-detail form values to the views of a layout that holds one included title bar. Each
 * setter stores its value in an inherited field, sets one bit in dirtyFlags, notifies the property
 * id it passes and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and rewrites only the views whose own bit, or the invalidate-all bit 0x4000, is set.
 * invalidateAll and hasPendingBindings also reach into the included header binding, so its work
 * counts as pending and is rebound on each pass. Construction maps the views first, then
 * invalidates everything so the first pass writes every view.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeeDetailBinding extends FormDetailBinding {

    /**
     * Slot 0, the root, holds one included title-bar layout, whose binding is placed in slot 14 of
     * the 56-slot bindings array.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(56);

    /**
     * Maps view ids to slots 15 through 55, so mapBindings stores those views at fixed indexes
     * that the constructor then hands to the superclass.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * These views are kept here rather than passed to the superclass; each comes from one of slots
     * 0 to 13 and is written directly in executeBindings.
     */
    private final LinearLayout rootLayout2;

    private final TextView titleText;

    private final TextView startText;

    private final TextView platformText;

    private final TextView dispatchText;

    private final TextView timeText2;

    private final TextView distanceText;

    private final TextView supplyText;

    private final TextView waitText;

    private final TextView cancelText;

    private final TextView bridgeText;

    private final TextView priceText2;

    private final TextView discountText;
    /**
     * Bit mask of pending changes: bits 0x2 to 0x2000 each belong to one setter, 0x1 marks a
     * title-bar field change and 0x4000 means rebind everything. It is only touched inside
     * synchronized(this).
     */
    private long dirtyFlags;

    static {
        // Registers the include before any instance maps its views, because mapBindings relies on
        // this table to create the header binding at slot 14.
        INCLUDES.setIncludes(0, new String[] { "include_title_bar" }, new int[] { 14 }, new int[] { R.layout.include_title_bar });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.startContent, 15);
        VIEWS_WITH_IDS.put(R.id.start, 16);
        VIEWS_WITH_IDS.put(R.id.startPrice, 17);
        VIEWS_WITH_IDS.put(R.id.startDesc, 18);
        VIEWS_WITH_IDS.put(R.id.platformContent, 19);
        VIEWS_WITH_IDS.put(R.id.platform, 20);
        VIEWS_WITH_IDS.put(R.id.platformPrice, 21);
        VIEWS_WITH_IDS.put(R.id.platformDesc, 22);
        VIEWS_WITH_IDS.put(R.id.dispatchContent, 23);
        VIEWS_WITH_IDS.put(R.id.dispatch, 24);
        VIEWS_WITH_IDS.put(R.id.dispatchPrice, 25);
        VIEWS_WITH_IDS.put(R.id.dispatchDesc, 26);
        VIEWS_WITH_IDS.put(R.id.timeContent, 27);
        VIEWS_WITH_IDS.put(R.id.time, 28);
        VIEWS_WITH_IDS.put(R.id.timePrice, 29);
        VIEWS_WITH_IDS.put(R.id.timeDesc, 30);
        VIEWS_WITH_IDS.put(R.id.distanceContent, 31);
        VIEWS_WITH_IDS.put(R.id.distance, 32);
        VIEWS_WITH_IDS.put(R.id.distancePrice, 33);
        VIEWS_WITH_IDS.put(R.id.distanceDesc, 34);
        VIEWS_WITH_IDS.put(R.id.supplyContent, 35);
        VIEWS_WITH_IDS.put(R.id.supply, 36);
        VIEWS_WITH_IDS.put(R.id.supplyPrice, 37);
        VIEWS_WITH_IDS.put(R.id.supplyDesc, 38);
        VIEWS_WITH_IDS.put(R.id.cancel, 39);
        VIEWS_WITH_IDS.put(R.id.cancelDesc, 40);
        VIEWS_WITH_IDS.put(R.id.waitContent, 41);
        VIEWS_WITH_IDS.put(R.id.wait, 42);
        VIEWS_WITH_IDS.put(R.id.waitPrice, 43);
        VIEWS_WITH_IDS.put(R.id.waitDesc, 44);
        VIEWS_WITH_IDS.put(R.id.bridgeContent, 45);
        VIEWS_WITH_IDS.put(R.id.parkingContent, 46);
        VIEWS_WITH_IDS.put(R.id.cleanContent, 47);
        VIEWS_WITH_IDS.put(R.id.otherContent, 48);
        VIEWS_WITH_IDS.put(R.id.otherDesc, 49);
        VIEWS_WITH_IDS.put(R.id.floatContent, 50);
        VIEWS_WITH_IDS.put(R.id.floatDesc, 51);
        VIEWS_WITH_IDS.put(R.id.couponContent, 52);
        VIEWS_WITH_IDS.put(R.id.member_discountContent, 53);
        VIEWS_WITH_IDS.put(R.id.memberDiscountDesc, 54);
        VIEWS_WITH_IDS.put(R.id.prepaymentLin, 55);
    }
    /**
     * Maps the root's views into 56 slots first, since the private constructor only reads from
     * that array.
     */
    public FeeDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, INCLUDES,
VIEWS_WITH_IDS));
    }
    private FeeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field id, 0 for the title bar, handled in onFieldChange.
        // The remaining arguments are view slots whose order must follow the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[45]
            , (TextView) bindings[39]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[40]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[52]
            , (TitleBarBinding) bindings[14]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[31]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            , (LinearLayout) bindings[50]
            , (TextView) bindings[51]
            , (LinearLayout) bindings[53]
            , (TextView) bindings[54]
            , (LinearLayout) bindings[48]
            , (TextView) bindings[49]
            , (LinearLayout) bindings[46]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[55]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[36]
            , (LinearLayout) bindings[35]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[42]
            , (LinearLayout) bindings[41]
            , (TextView) bindings[44]
            , (TextView) bindings[43]
        );
        // Starts with every bit set, so the binding counts as pending until invalidateAll below
        // replaces the mask with 0x4000.
        this.dirtyFlags = -1L;
        // Clears the tag each view carried so that mapBindings could locate it, now that the view
        // is held in a field.
        this.layoutB.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.startText = (TextView) bindings[10];
        this.startText.setTag(null);
        this.platformText = (TextView) bindings[11];
        this.platformText.setTag(null);
        this.dispatchText = (TextView) bindings[12];
        this.dispatchText.setTag(null);
        this.timeText2 = (TextView) bindings[13];
        this.timeText2.setTag(null);
        this.distanceText = (TextView) bindings[3];
        this.distanceText.setTag(null);
        this.supplyText = (TextView) bindings[4];
        this.supplyText.setTag(null);
        this.waitText = (TextView) bindings[5];
        this.waitText.setTag(null);
        this.cancelText = (TextView) bindings[6];
        this.cancelText.setTag(null);
        this.bridgeText = (TextView) bindings[7];
        this.bridgeText.setTag(null);
        this.priceText2 = (TextView) bindings[8];
        this.priceText2.setTag(null);
        this.discountText = (TextView) bindings[9];
        this.discountText.setTag(null);
                    // Links the root view back to this binding.
                    setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            // Setting the mask to exactly 0x4000 drops the individual bits, which is enough
            // because every mask tested in executeBindings includes 0x4000.
            synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        // Passes the invalidation on, so the included header also rebinds in full on the next
        // pass.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            // Pending if any local bit is set or the included header has pending work of its own;
            // the lock keeps the read consistent with the setters.
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Only local field 0 is observed; any other id reports no change.
            switch(localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding HeaderBinding, int fieldId) {
        // Field id 0 sets bit 0x1, which makes hasPendingBindings true. executeBindings clears the
        // bit, and it rebinds the header through executeBindingsOn whatever the flags are.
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

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock, so a setter running during this
        // pass sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // Reads every inherited value once into locals, so each view is written from one
            // consistent set.
            Boolean isChecked = this.isChecked;
        String fareText = this.fareText;
        String driverText = this.driverText;
        String remarkText = this.remarkText;
        String createDate = this.dateText;
        String nameText = this.nameText;
        String priceText = this.priceText;
        String plateText = this.plateText;
        String timeText = this.timeText;
        String addressText = this.addressText;
        String statusText = this.statusText;
        String carTypeText = this.carTypeText;
        String phoneText = this.phoneText;


        int priceText2TextColorInt = 0;
        int discountTextTextColorInt = 0;

        // Runs when isChecked changed or on a full rebind. safeUnbox turns null into false, so an
        // unset isChecked gives orange_text to both views. For example, setChecked(true) sets
        // 0x100, and both priceText2 and discountText turn green.
        if ((dirtyFlags & 0x4100L) != 0) {
            boolean recharge = ViewDataBinding.safeUnbox(isChecked);
            if ((dirtyFlags & 0x4100L) != 0) {
                if(recharge){
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                    priceText2TextColorInt = recharge ? ViewDataBinding.getColorFromResource(priceText2, R.color.green) : ViewDataBinding.getColorFromResource(priceText2, R.color.orange_text);
                }
                if ((dirtyFlags & 0x4100L) != 0) {
                if(recharge){
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            discountTextTextColorInt = recharge ?
                        ViewDataBinding.getColorFromResource(discountText, R.color.green) :
                        ViewDataBinding.getColorFromResource(discountText, R.color.orange_text);
                }
            }

        int timeTextLayoutVisibility = 0;
        // the time row is hidden while there is no time text
        if ((dirtyFlags & 0x6000L) != 0) {
            // Only null counts as missing: a null timeText gives View.GONE, while an empty string
            // still leaves the row VISIBLE.
            boolean timeTextNull = (timeText)==(null);
            if ((dirtyFlags & 0x6000L) != 0) {
                if(timeTextNull){
                        dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                    timeTextLayoutVisibility = timeTextNull ? View.GONE : View.VISIBLE;
                }
            }

        // layoutB's visibility and distanceText's text both follow timeText; when the row is
        // hidden, distanceText receives null.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.layoutB.setVisibility(timeTextLayoutVisibility);
            TextViewBindingAdapter.setText(this.distanceText, timeText);
        }
        // Each block below rewrites one text view when its own setter bit or 0x4000 is set. For
        // example, setFareText sets 0x200, so 0x4200 matches and only titleText is rewritten.
        if ((dirtyFlags & 0x4200L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, fareText);
        }
        // Bit 0x4 carries remarkText into startText.
        if ((0x4004L & dirtyFlags) != 0) {

                    TextViewBindingAdapter.setText(this.startText, remarkText);
        }
        // Bit 0x20 carries carTypeText into platformText.
        if ((0x4020L & dirtyFlags) != 0) {

                    TextViewBindingAdapter.setText(this.platformText, carTypeText);
        }
        // Bit 0x1000 carries plateText into dispatchText.
        if ((0x5000L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.dispatchText, plateText);
        }
        // Bit 0x400 carries driverText into timeText2.
        if ((0x4400L & dirtyFlags) != 0) {

                    TextViewBindingAdapter.setText(this.timeText2, driverText);
        }
        // Bit 0x8 carries addressText into supplyText.
        if ((0x4008L & dirtyFlags) != 0) {

                    TextViewBindingAdapter.setText(this.supplyText, addressText);
        }
        // Bit 0x80 carries phoneText into waitText.
        if ((0x4080L & dirtyFlags) != 0) {

                    TextViewBindingAdapter.setText(this.waitText, phoneText);
        }
        // Bit 0x2 carries nameText into cancelText.
        if ((0x4002L & dirtyFlags) != 0) {

                    TextViewBindingAdapter.setText(this.cancelText, nameText);
        }
        // Bit 0x800 carries priceText into bridgeText.
        if ((0x4800L & dirtyFlags) != 0) {

                    TextViewBindingAdapter.setText(this.bridgeText, priceText);
        }
        // statusText sets only the text of priceText2; its colour is decided separately by
        // isChecked below.
        if ((0x4040L & dirtyFlags) != 0) {

                    TextViewBindingAdapter.setText(this.priceText2, statusText);
        }
        // Colours are applied only under the isChecked mask, so the zero defaults set above never
        // reach the views.
        if ((dirtyFlags & 0x4100L) != 0) {

            this.priceText2.setTextColor(priceText2TextColorInt);
            this.discountText.setTextColor(discountTextTextColorInt);
        }
        // dateText lands in discountText, whose colour follows isChecked.
        if ((dirtyFlags & 0x4010L) != 0) {

                    TextViewBindingAdapter.setText(this.discountText, createDate);
        }
        // Runs the header's own pending bindings on every pass, whatever the local flags were.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

        /**
         * Each setter follows the same order: store the value, set its bit under the lock, notify
         * listeners with its property id, then request a rebind. The views change later in
         * executeBindings, not here.
         */
        @Override
        public void setChecked(Boolean checked) {
                            // Null is accepted; executeBindings treats it as false.
                            this.isChecked = checked;
                            synchronized(this) {
                            dirtyFlags |= 0x100L;
                        }
                        notifyPropertyChanged(92);
                        super.requestRebind();
            }
        /**
         * fareText is shown in titleText.
         */
        @Override
        public void setFareText(String fareText) {
                            this.fareText = fareText;
                            synchronized(this) {
                            dirtyFlags |= 0x200L;
                        }
                        notifyPropertyChanged(190);
                        super.requestRebind();
            }
        /**
         * statusText is shown in priceText2.
         */
        @Override
        public void setStatusText(String statusText) {
                            this.statusText = statusText;
                            synchronized(this) {
                            dirtyFlags |= 0x40L;
                        }
                        notifyPropertyChanged(94);
                        super.requestRebind();
            }
        /**
         * plateText is shown in dispatchText.
         */
        @Override
        public void setPlateText(String plateText) {
                            this.plateText = plateText;
                            synchronized(this) {
                            dirtyFlags |= 0x1000L;
                        }
                        notifyPropertyChanged(162);
                        super.requestRebind();
            }
        /**
         * carTypeText is shown in platformText.
         */
        @Override
        public void setCarTypeText(String carTypeText) {
                            this.carTypeText = carTypeText;
                            synchronized(this) {
                            dirtyFlags |= 0x20L;
                        }
                        notifyPropertyChanged(164);
                        super.requestRebind();
            }
        /**
         * Bit 0x2000 drives both distanceText's text and layoutB's visibility; passing null hides
         * layoutB.
         */
        @Override
        public void setTimeText(String timeText) {
                            this.timeText = timeText;
                            synchronized(this) {
                            dirtyFlags |= 0x2000L;
                        }
                        notifyPropertyChanged(31);
                        super.requestRebind();
            }
        /**
         * priceText is shown in bridgeText.
         */
        @Override
        public void setPriceText(String priceText) {
                            this.priceText = priceText;
                            synchronized(this) {
                            dirtyFlags |= 0x800L;
                        }
                        notifyPropertyChanged(183);
                        super.requestRebind();
            }
        /**
         * phoneText is shown in waitText.
         */
        @Override
        public void setPhoneText(String phoneText) {
                            this.phoneText = phoneText;
                            synchronized(this) {
                            dirtyFlags |= 0x80L;
                        }
                        notifyPropertyChanged(186);
                        super.requestRebind();
            }
        /**
         * addressText is shown in supplyText.
         */
        @Override
        public void setAddressText(String addressText) {
                            this.addressText = addressText;
                            synchronized(this) {
                            dirtyFlags |= 0x8L;
                        }
                        notifyPropertyChanged(25);
                        super.requestRebind();
            }
        /**
         * remarkText is shown in startText.
         */
        @Override
        public void setRemarkText(String remarkText) {
                            this.remarkText = remarkText;
                            synchronized(this) {
                            dirtyFlags |= 0x4L;
                        }
                        notifyPropertyChanged(59);
                        super.requestRebind();
            }
        /**
         * nameText is shown in cancelText.
         */
        @Override
        public void setNameText(String nameText) {
                            this.nameText = nameText;
                            synchronized(this) {
                            dirtyFlags |= 0x2L;
                        }
                        notifyPropertyChanged(44);
                        super.requestRebind();
            }
        /**
         * driverText is shown in timeText2.
         */
        @Override
        public void setDriverText(String driverText) {
                            this.driverText = driverText;
                            synchronized(this) {
                            dirtyFlags |= 0x400L;
                        }
                        notifyPropertyChanged(214);
                        super.requestRebind();
            }
        @Override
        public void setDateText(String dateText) {
                            // Stored as this.dateText, which executeBindings reads as createDate and
                            // writes to discountText.
                            this.dateText = dateText;
                            synchronized(this) {
                            dirtyFlags |= 0x10L;
                        }
                        notifyPropertyChanged(93);
                        super.requestRebind();
            }
}
