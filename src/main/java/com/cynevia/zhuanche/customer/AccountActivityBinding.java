/*
 * Declares the data-binding holder for an account screen: it keeps the view references a generated
 * subclass passes in and leaves every bound-variable setter abstract, so that subclass decides how
 * each value reaches the layout.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.account.AccountActivity;

public abstract class AccountActivityBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TitleBarBinding titleBar;
    public final LinearLayout container;
    /**
     * Values of the bound variables; they are protected so subclass setters can store them, and
     * nothing in this class reads them.
     */
    protected String walletId;
    protected Boolean enabled;
    protected AccountActivity activity;
    protected String balance;
    protected Boolean hasGroupAccounts;

    protected AccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleBarBinding titleBar, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        // Links the included title bar binding to this parent binding, so it is handled as part of
        // this layout rather than on its own.
        setContainedBinding(this.titleBar);
        this.container = container;
    }

    public abstract void setWalletId(String walletId);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setActivity(AccountActivity activity);

    public abstract void setBalance(String balance);

    public abstract void setHasGroupAccounts(Boolean hasGroupAccounts);
}
