/*
 * Holds the views of a refreshable list layout: a SmartRefreshLayout, a RecyclerView, a filter row
 * with its label, an empty-state text, a title, a bottom bar and a select-all checkbox. It also
 * keeps five settable values: two boxed paging flags, a SpaceItemDecoration, the TravelListAdapter
 * and a TravelListFragment. Of those, only hasMore and isRefreshing have getters, so callers can
 * read those two back.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.adapter.TravelListAdapter;
import com.cynevia.zhuanche.customer.ui.travel.TravelListFragment;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TravelListBinding extends ViewDataBinding {
  public final CheckBox cbSelectAll;

  public final LinearLayout llFilter;

  public final RelativeLayout rlBottom;

  public final RecyclerView rvList;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvEmpty;

  public final TextView tvFilter;

  public final TextView tvTitle;

  protected Boolean hasMore;

  protected Boolean isRefreshing;

  /**
   * emptyView is typed SpaceItemDecoration, so setEmptyView takes an item decoration, not a View.
   */
  protected SpaceItemDecoration emptyView;

  protected TravelListAdapter adapter;

  protected TravelListFragment presenter;

  /**
   * The constructor receives tvTitle, rlBottom, llFilter, tvFilter, cbSelectAll, rvList,
   * refreshLayout, tvEmpty in that order; assignment order below differs, which has no effect
   * since each field is set once.
   */
  protected TravelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, RelativeLayout rlBottom, LinearLayout llFilter, TextView tvFilter,
      CheckBox cbSelectAll, RecyclerView rvList, SmartRefreshLayout refreshLayout,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.llFilter = llFilter;
    this.rlBottom = rlBottom;
    this.rvList = rvList;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
  }

  public abstract void setAdapter(TravelListAdapter adapter);

  public abstract void setEmptyView(SpaceItemDecoration emptyView);

  public abstract void setHasMore(Boolean hasMore);

  /**
   * Both getters return the stored boxed value unchanged, so they yield null when nothing has been
   * stored; check for null before using either in a condition.
   */
  public Boolean getHasMore() {
    return hasMore;
  }

  public abstract void setIsRefreshing(Boolean isRefreshing);

  public Boolean getIsRefreshing() {
    return isRefreshing;
  }

  public abstract void setPresenter(TravelListFragment presenter);
}
