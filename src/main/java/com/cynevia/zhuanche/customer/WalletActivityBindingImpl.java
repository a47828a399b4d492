/*
 * Binds the wallet screen's views to values pushed in through setters and sends clicks and amount
 * edits back to a WalletActivity. Each setter stores its value, ORs one bit into mDirtyFlags under
 * the object lock and requests a rebind. executeBindings later takes and clears those bits in one
 * step and updates only the views whose guard mask overlaps them. invalidateAll sets the single
 * bit that every guard includes, so the first pass after construction writes every view and
 * attaches the click listeners. Clicks pass through PositionClickListener instances that carry a
 * source id into onPositionClick, and amountInput edits reach the activity through a lazily
 * created ActivityTextWatcher.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.account.WalletActivity;
import com.cynevia.zhuanche.customer.ui.adapter.RechargeChannelAdapter;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

/**
 * Serves as the callback for its own PositionClickListener instances, so this binding decides
 * which activity method each click reaches.
 */
public class WalletActivityBindingImpl extends WalletActivityBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty slots hold every view that mapBindings finds; the layout at slot 0 includes
        // include_title_bar, whose binding lands in slot 22 and is handed to the superclass as
        // titleBar.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {22},
            new int[] {R.layout.include_title_bar});
        // Views listed here are found by their id rather than by a binding tag and fill slots 23
        // to 29, which the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 23);
        sViewsWithIds.put(R.id.account_balance, 24);
        sViewsWithIds.put(R.id.refund_money, 25);
        sViewsWithIds.put(R.id.line, 26);
        sViewsWithIds.put(R.id.useMoneyDec, 27);
        sViewsWithIds.put(R.id.moneyDec, 28);
        sViewsWithIds.put(R.id.recharge, 29);
    }
    /**
     * Created the first time executeBindings needs it and reused afterwards, so later passes
     * rebind the same watcher object instead of building a new one.
     */
    private ActivityTextWatcher mActivityTextWatcher;
    // the available balance, shown in account_balance
    private java.lang.String mTitleText;
    /**
     * Each bit marks one input as changed since the last executeBindings; -1 starts with every bit
     * set, and the constructor's invalidateAll then replaces it with 0x8000.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    private final CardView mboundView11;
    private final RecyclerView recyclerChannels;
    private final View viewBottomLine;
    private final TextView textUseMoney;
    private final RelativeLayout layoutRefund;
    private final ImageView refundIcon;
    private final TextView textBalance;
    private final TextView textRefundMoney;
    private final Button textRefundo;
    private final TextView textUseMoneyDesc;
    private final CardView mboundView4;
    private final TextView textAmount100;
    private final TextView textAmount500;
    private final TextView textAmount1000;
    private final TextView textAmount2000;
    private final TextView textAmount5000;
    // OnClickListeners for single value binding
    private final View.OnClickListener mCallback19;
    /**
     * Each listener carries the source id that onPositionClick switches on: mCallback19 uses 3 and
     * is attached to textRefundo, mCallback17 uses 1 for textUseMoney, and mCallback16 uses 2 for
     * refundIcon.
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback16;

    /**
     * mapBindings walks root into a 30-slot array using sIncludes and sViewsWithIds, and the
     * private constructor then takes every view from that array.
     */
    public WalletActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private WalletActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observed field, the included title bar, which
        // reaches onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (TitleBarBinding) bindings[22]
            );
        // Binding tags are cleared once the views have been found, so none are left on the view
        // tree after mapping.
        this.amountInput.setTag(null);
        this.feeText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.recyclerChannels = (RecyclerView) bindings[12];
        this.recyclerChannels.setTag(null);
        this.viewBottomLine = (View) bindings[13];
        this.viewBottomLine.setTag(null);
        this.textUseMoney = (TextView) bindings[14];
        this.textUseMoney.setTag(null);
        this.layoutRefund = (RelativeLayout) bindings[16];
        this.layoutRefund.setTag(null);
        this.refundIcon = (ImageView) bindings[18];
        this.refundIcon.setTag(null);
        this.textBalance = (TextView) bindings[2];
        this.textBalance.setTag(null);
        this.textRefundMoney = (TextView) bindings[20];
        this.textRefundMoney.setTag(null);
        this.textRefundo = (Button) bindings[21];
        this.textRefundo.setTag(null);
        this.textUseMoneyDesc = (TextView) bindings[3];
        this.textUseMoneyDesc.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.textAmount100 = (TextView) bindings[5];
        // The five preset amount views get string tags (100, 500, 1000, 2000, 5000) instead of
        // null, unlike every other mapped view.
        this.textAmount100.setTag("100");
        this.textAmount500 = (TextView) bindings[6];
        this.textAmount500.setTag("500");
        this.textAmount1000 = (TextView) bindings[7];
        this.textAmount1000.setTag("1000");
        this.textAmount2000 = (TextView) bindings[8];
        this.textAmount2000.setTag("2000");
        this.textAmount5000 = (TextView) bindings[9];
        this.textAmount5000.setTag("5000");
        this.textUseMoneyDesc3.setTag(null);
        this.textUseMoneyDesc2.setTag(null);
        this.textUseMoneyDesc45.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new PositionClickListener(this, 3);
        mCallback17 = new PositionClickListener(this, 1);
        mCallback16 = new PositionClickListener(this, 2);
        // Called last, so all fields, the listeners included, are assigned before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8000 instead of ORing it is enough, because every guard in executeBindings
        // includes that bit, so one pass rewrites all views.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The included title bar is invalidated as well, so it refreshes together with this
        // binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own dirty bit is set or if the included title bar still has
        // bindings pending; the own check takes the same lock that the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each setter keeps the same order: store the value, set its own dirty bit under the lock,
     * notify observers with the property id, then request a rebind. Here bit 0x20 later gates
     * recyclerChannels.setAdapter.
     */
    @Override
    public void setChannelAdapter(RechargeChannelAdapter ChannelAdapter) {
        this.mChannelAdapter = ChannelAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setWithdrawEnabled(java.lang.Boolean WithdrawEnabled) {
        this.mWithdrawEnabled = WithdrawEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setBalanceVisible(java.lang.Boolean BalanceVisible) {
        this.mBalanceVisible = BalanceVisible;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setCardText(java.lang.String CardText) {
        this.mCardText = CardText;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setRechargeText(java.lang.String RechargeText) {
        this.mRechargeText = RechargeText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setTipText(java.lang.String TipText) {
        this.mTipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public void setBankText(java.lang.String BankText) {
        this.mBankText = BankText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setBalanceText(java.lang.String BalanceText) {
        this.mBalanceText = BalanceText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSelectedChannel(int SelectedChannel) {
        this.mSelectedChannel = SelectedChannel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setActivity(WalletActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    // not bound in this layout
    @Override
    public void setRefundText(java.lang.String RefundText) {
    }
    @Override
    public void setTitleText(java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a change to all of the title bar's properties (BR._all) counts: it sets bit 0x1 and
        // returns true so that the framework schedules a rebind. Changes to single properties
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared in one locked step, so a setter that runs during this
        // pass sets bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals, so the whole pass works from one consistent snapshot even
        // if a setter runs on another thread meanwhile.
        java.lang.String bankText = mBankText;
        SpaceItemDecoration itemDecoration = mItemDecoration;
        java.lang.Boolean loading = mLoading;
        RechargeChannelAdapter channelAdapter = mChannelAdapter;
        WalletActivity activity = mActivity;
        java.lang.String rechargeText = mRechargeText;
        java.lang.Boolean withdrawEnabled = mWithdrawEnabled;
        java.lang.String balanceText = mBalanceText;
        java.lang.Boolean balanceVisible = mBalanceVisible;
        int selectedChannel = mSelectedChannel;
        java.lang.String tipText = mTipText;
        java.lang.String cardText = mCardText;
        // These defaults are only written to views under the same guard that computes them, so the
        // zeros and nulls are never applied.
        int loadingViewVisibleViewGone = 0;
        int withdrawEnabledViewVisibleViewGone = 0;
        int balanceVisibleViewVisibleViewGone = 0;
        ActivityTextWatcher activityTextWatcher = null;
        int textAmount100Color = 0;
        int textAmount500Color = 0;
        int textAmount1000Color = 0;
        int textAmount2000Color = 0;
        int textAmount5000Color = 0;
        Drawable amountInputBackground = null;
        Drawable textAmount100Background = null;
        Drawable textAmount500Background = null;
        Drawable textAmount1000Background = null;
        Drawable textAmount2000Background = null;
        Drawable textAmount5000Background = null;

        // Runs when loading changed or on a full pass; for example, loading true gives VISIBLE,
        // while false or null gives GONE.
        if ((dirtyFlags & 0x8008L) != 0) {
            boolean loadingUnboxed = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x8008L) != 0) {
                if (loadingUnboxed) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            loadingViewVisibleViewGone = loadingUnboxed ? View.VISIBLE : View.GONE;
        }
        // The watcher is built only when an activity is set; with a null activity the local stays
        // null, and amountInput is later bound with a null watcher.
        if ((dirtyFlags & 0x8040L) != 0 && activity != null) {
            activityTextWatcher = (mActivityTextWatcher == null) ? (mActivityTextWatcher = new ActivityTextWatcher()) : mActivityTextWatcher;
            // setValue returns the watcher itself when it is given a non-null activity.
            activityTextWatcher = activityTextWatcher.setValue(activity);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            // Same pattern as loading: null or false gives GONE, true gives VISIBLE.
            boolean withdrawEnabledUnboxed = ViewDataBinding.safeUnbox(withdrawEnabled);
            if ((dirtyFlags & 0x8100L) != 0) {
                if (withdrawEnabledUnboxed) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            withdrawEnabledViewVisibleViewGone = withdrawEnabledUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            // Same pattern again, for balanceVisible.
            boolean balanceVisibleUnboxed = ViewDataBinding.safeUnbox(balanceVisible);
            if ((dirtyFlags & 0x8800L) != 0) {
                if (balanceVisibleUnboxed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            balanceVisibleViewVisibleViewGone = balanceVisibleUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            // each amount option is highlighted when its channel is selected
            boolean selectedChannelInt5 = selectedChannel == 5;
            boolean selectedChannelInt1 = selectedChannel == 1;
            boolean selectedChannelInt4 = selectedChannel == 4;
            boolean selectedChannelInt3 = selectedChannel == 3;
            boolean selectedChannelInt6 = selectedChannel == 6;
            boolean selectedChannelInt2 = selectedChannel == 2;
            // Example: for selectedChannel 3 only selectedChannelInt3 is true, so textAmount1000
            // gets blue_accent and the blue stroke, while the other presets get black_text with
            // the gray stroke and amountInput gets the gray stroke.
            if ((dirtyFlags & 0x9000L) != 0) {
                if (selectedChannelInt5) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x9000L) != 0) {
                if (selectedChannelInt1) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x9000L) != 0) {
                if (selectedChannelInt4) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x9000L) != 0) {
                if (selectedChannelInt3) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x9000L) != 0) {
                if (selectedChannelInt6) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x9000L) != 0) {
                if (selectedChannelInt2) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }

            // Mapping: 1 → textAmount100, 2 → textAmount500, 3 → textAmount1000, 4 →
            // textAmount2000, 5 → textAmount5000, each changing both text colour and background; 6
            // → amountInput, which changes only its background.
            textAmount5000Color = selectedChannelInt5 ? getColorFromResource(textAmount5000, R.color.blue_accent) : getColorFromResource(textAmount5000, R.color.black_text);
            textAmount5000Background = selectedChannelInt5 ? getDrawableFromResource(textAmount5000, R.drawable.bg_number_stroke_blue) : getDrawableFromResource(textAmount5000, R.drawable.bg_number_stroke_gray);
            textAmount100Color = getColorFromResource(textAmount100, selectedChannelInt1 ? R.color.blue_accent : R.color.black_text);
            textAmount100Background = selectedChannelInt1 ? getDrawableFromResource(textAmount100, R.drawable.bg_number_stroke_blue) : getDrawableFromResource(textAmount100, R.drawable.bg_number_stroke_gray);
            textAmount2000Background = getDrawableFromResource(textAmount2000, selectedChannelInt4 ? R.drawable.bg_number_stroke_blue : R.drawable.bg_number_stroke_gray);
            textAmount2000Color = selectedChannelInt4 ? getColorFromResource(textAmount2000, R.color.blue_accent) : getColorFromResource(textAmount2000, R.color.black_text);
            textAmount1000Color = selectedChannelInt3 ? getColorFromResource(textAmount1000, R.color.blue_accent) : getColorFromResource(textAmount1000, R.color.black_text);
            textAmount1000Background = selectedChannelInt3 ? getDrawableFromResource(textAmount1000, R.drawable.bg_number_stroke_blue) : getDrawableFromResource(textAmount1000, R.drawable.bg_number_stroke_gray);
            amountInputBackground = selectedChannelInt6 ? getDrawableFromResource(amountInput, R.drawable.bg_number_stroke_blue) : getDrawableFromResource(amountInput, R.drawable.bg_number_stroke_gray);
            textAmount500Background = selectedChannelInt2 ? getDrawableFromResource(textAmount500, R.drawable.bg_number_stroke_blue) : getDrawableFromResource(textAmount500, R.drawable.bg_number_stroke_gray);
            textAmount500Color = selectedChannelInt2 ? getColorFromResource(textAmount500, R.color.blue_accent) : getColorFromResource(textAmount500, R.color.black_text);
        }
        // batch finished
        if ((dirtyFlags & 0x9000L) != 0) {
            // All six options are repainted together under the same guard, so after any change to
            // selectedChannel at most one of them is left highlighted.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.amountInput, amountInputBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textAmount100, textAmount100Background);
            this.textAmount100.setTextColor(textAmount100Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textAmount500, textAmount500Background);
            this.textAmount500.setTextColor(textAmount500Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textAmount1000, textAmount1000Background);
            this.textAmount1000.setTextColor(textAmount1000Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textAmount2000, textAmount2000Background);
            this.textAmount2000.setTextColor(textAmount2000Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textAmount5000, textAmount5000Background);
            this.textAmount5000.setTextColor(textAmount5000Color);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            // Runs whenever the activity changes or on a full pass, handing EditTextHelper the
            // current watcher, which may be null.
            EditTextHelper.bindTextWatcher(this.amountInput, activityTextWatcher);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            // One loading-derived value is shared by three views, so they always show or hide
            // together.
            this.feeText.setVisibility(loadingViewVisibleViewGone);
            this.refundIcon.setVisibility(loadingViewVisibleViewGone);
            this.textRefundMoney.setVisibility(loadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.mboundView11.setVisibility(withdrawEnabledViewVisibleViewGone);
            this.layoutRefund.setVisibility(withdrawEnabledViewVisibleViewGone);
            this.mboundView4.setVisibility(withdrawEnabledViewVisibleViewGone);
            this.textUseMoneyDesc2.setVisibility(withdrawEnabledViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            // The adapter is set again on every full pass and after each setChannelAdapter call,
            // null included.
            this.recyclerChannels.setAdapter(channelAdapter);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            // Guarded by 0x8004, so the stored decoration is passed on each full pass and after
            // each setItemDecoration call.
            this.recyclerChannels.addItemDecoration(itemDecoration);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.viewBottomLine.setVisibility(balanceVisibleViewVisibleViewGone);
            this.textUseMoney.setVisibility(balanceVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Listeners are attached only on a full pass; they are final fields created in the
            // constructor, so they never need rebinding.
            this.textUseMoney.setOnClickListener(mCallback17);
            this.refundIcon.setOnClickListener(mCallback16);
            this.textRefundo.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Each text view is written only when its own setter bit or the full-pass bit is
            // present, always through BindingAdapters.setText.
            BindingAdapters.setText(this.textBalance, cardText);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            BindingAdapters.setText(this.textRefundMoney, balanceText);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            BindingAdapters.setText(this.textUseMoneyDesc, rechargeText);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            BindingAdapters.setText(this.textUseMoneyDesc3, tipText);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            BindingAdapters.setText(this.textUseMoneyDesc45, bankText);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            // Reads the field mTitleText directly, since it is not part of the snapshot taken at
            // the start of the pass.
            BindingAdapters.setText(this.accountBalance, mTitleText);
        }
        // The included title bar's bindings run at the end of every pass, whatever the dirty bits
        // are.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        WalletActivity activity;
        switch(sourceId) {
            case 1: {
                activity = mActivity;
                if (activity != null) {
                    activity.showAllChannels();
                }
                break;
            }
            case 2: {
                activity = mActivity;
                if (activity != null) {
                    activity.showRechargeRule();
                }
                break;
            }
            case 3: {
                activity = mActivity;
                if (activity != null) {
                    activity.confirmRecharge();
                }
                break;
            }
        }
    }
    /**
     * Adapts EditTextHelper's text-change callback to WalletActivity.onAmountTextChanged, passing
     * the text and the start, before and count values through unchanged.
     */
    public static class ActivityTextWatcher implements EditTextHelper.TextChangeListener {
        private WalletActivity value;
        /**
         * Returns null for a null activity and the watcher itself otherwise, which is why
         * executeBindings assigns the result back to its local.
         */
        public ActivityTextWatcher setValue(WalletActivity value) {
            this.value = value;
            return value == null?null:this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards each edit to whichever activity was set most recently by setValue.
            value.onAmountTextChanged(s, start, before, count);
        }
    }
}
