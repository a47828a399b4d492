/*
 * Abstract binding for the invoice-by-travel screen. It keeps the empty layout, the select-all
 * check box, the title bar, the refresh layout, the summary text and the list as public views. It
 * declares setters for the list adapter, the activity and the select-all checked state.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.cynevia.zhuanche.customer.ui.adapter.InvoiceTravelAdapter;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceByTravelActivity;

/**
 * Binding of activity_invoice_by_travel: the views and values its impl ActivityInvoiceByTravelBinding uses.
 */
public abstract class ActivityInvoiceByTravelBindingBase extends ViewDataBinding {
  public final RelativeLayout emptyLayout;

  public final CheckBox selectAllCheck;

  public final TitleBarBinding titleBar;

  public final SmartRefreshLayout refreshLayout;

  public final TextView summaryText;

  public final RecyclerView recyclerView;

  protected InvoiceTravelAdapter mAdapter;

  protected InvoiceByTravelActivity mActivity;

  /**
   * Boxed, so null means no checked state has been set yet; getCheckedState returns it unchanged.
   */
  protected Boolean mCheckedState;

  protected ActivityInvoiceByTravelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyLayout,
      CheckBox selectAllCheck,
      TitleBarBinding titleBar,
      SmartRefreshLayout refreshLayout,
      TextView summaryText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.selectAllCheck = selectAllCheck;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.summaryText = summaryText;
    this.recyclerView = recyclerView;
    // Linked last, after every view is assigned, so the title bar rebinds through this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setAdapter(InvoiceTravelAdapter adapter);

  public abstract void setActivity(InvoiceByTravelActivity activity);

  public abstract void setCheckedState(Boolean checkedState);

  /**
   * A plain read of the field, with no lock and no flush of pending bindings.
   */
  public Boolean getCheckedState() {
    return mCheckedState;
  }
}
