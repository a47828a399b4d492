/*
 * Binds the wallet account screen from seven view slots: the root, the included title bar in slot
 * 1, the container, the balance row, the balance text, the group header and the account list in
 * slot 6. The setters for activity, balance and hasGroupAccounts store the value, mark a dirty
 * bit, notify property observers and request a rebind. executeBindings later takes and clears the
 * bits, updates only the views whose bits are set, then runs the title bar. walletId and enabled
 * are only stored, and no binding here reads them.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.account.AccountActivity;

/**
 * Binds the wallet account screen: the main balance row, which opens the main wallet, and the list
 * of company accounts with its header, shown only when there are company accounts.
 */
public class AccountBinding extends AccountActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final LinearLayout balanceLayout;
    private final TextView balanceText;
    private final TextView groupTitle;
    /**
     * Created the first time it is needed and reused after that, so a rebind with a new activity
     * swaps its target instead of allocating a new listener.
     */
    private OnClickListenerImpl mBalanceClick;
    // dirty bits: 0x1 activity, 0x2 balance, 0x4 hasGroupAccounts, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public AccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field is tracked and the binding changes
        // only through its setters.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[6]
                , (TitleBarBinding) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[3];
        this.balanceLayout.setTag(null);
        this.balanceText = (TextView) bindings[4];
        this.balanceText.setTag(null);
        this.groupTitle = (TextView) bindings[5];
        this.groupTitle.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit, which every test in executeBindings
            // includes (0x9, 0xa, 0xc).
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setWalletId(String WalletId) {
        this.walletId = WalletId;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
    }

    @Override
    public void setActivity(AccountActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setBalance(String Balance) {
        this.balance = Balance;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }

    @Override
    public void setHasGroupAccounts(Boolean HasGroupAccounts) {
        this.hasGroupAccounts = HasGroupAccounts;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasGroupAccounts);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountActivity activity = this.activity;
        OnClickListenerImpl balanceClick = null;
        // Runs on the activity bit or a full rebind. With a null activity the listener stays null,
        // and the row's click listener is removed.
        if ((dirtyFlags & 0x9L) != 0) {
            if (activity != null) {
                balanceClick = (mBalanceClick == null) ? (mBalanceClick = new OnClickListenerImpl()) : mBalanceClick;
                // setValue returns the listener itself for a non-null activity, so balanceClick is
                // never null here.
                balanceClick = balanceClick.setValue(activity);
            }
            this.balanceLayout.setOnClickListener(balanceClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, balance);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset hasGroupAccounts hides the
            // header with GONE, which takes no space.
            this.groupTitle.setVisibility(safeUnbox(hasGroupAccounts) ? View.VISIBLE : View.GONE);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    /** Opens the main wallet when the balance row is tapped. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AccountActivity value;

        public OnClickListenerImpl setValue(AccountActivity value) {
            this.value = value;
            // Returning null for a null target lets executeBindings clear the click listener
            // instead of attaching one that would fail on click.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because only setValue with a
            // non-null activity hands the listener out.
            this.value.openMainWallet();
        }
    }
}
