/*
 * Abstract binding for the common address screen. The constructor receives fifteen views already
 * found in the layout and keeps them as public fields, linking the title bar as a contained
 * binding. Six setters give the concrete binding the activity, the home and company address
 * strings, the details flag and the two swipe-enabled flags. All the flags are boxed Booleans, so
 * null is a possible value that the subclass has to handle.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.CommonAddressActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the common address screen: the home and company rows (each a swipe layout with its
 * address text and delete button), the list of the other addresses with its header, the refresh
 * layout, the content layout and the title bar.
 */
public abstract class ActivityCommonAddressBinding extends ViewDataBinding {
  public final TextView addrCompany;

  public final TextView addrHome;

  public final TextView homeAddressText;

  public final TextView homeDetailText;

  public final RecyclerView homeIcon;

  public final TitleBarBinding titleBar;

  public final TextView homeEditButton;

  public final TextView companyAddressText;

  public final LinearLayout contentLayout;

  public final TextView companyEditButton;

  public final ImageView icCompany;

  public final ImageView icHome;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The home and company rows have separate swipe layouts, so each delete menu can be enabled or
   * disabled by its own flag.
   */
  public final SwipeMenuLayout companySwipeMenu;

  public final SwipeMenuLayout homeSwipeMenu;

  protected CommonAddressActivity activity;

  protected String homeAddress;

  protected String companyAddress;

  /**
   * Boolean rather than boolean, so each flag stays null until its setter runs.
   */
  protected Boolean showDetails;

  protected Boolean homeSwipeEnabled;

  protected Boolean companySwipeEnabled;

  protected ActivityCommonAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addrCompany,
      TextView addrHome,
      TextView homeAddressText,
      TextView homeDetailText,
      RecyclerView homeIcon,
      TitleBarBinding titleBar,
      TextView homeEditButton,
      TextView companyAddressText,
      LinearLayout contentLayout,
      TextView companyEditButton,
      ImageView icCompany,
      ImageView icHome,
      SmartRefreshLayout refreshLayout,
      SwipeMenuLayout companySwipeMenu,
      SwipeMenuLayout homeSwipeMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addrCompany = addrCompany;
    this.addrHome = addrHome;
    this.homeAddressText = homeAddressText;
    this.homeDetailText = homeDetailText;
    this.homeIcon = homeIcon;
    this.titleBar = titleBar;
    // Linked right after it is assigned, so the title bar's rebinds go through this binding.
    setContainedBinding(this.titleBar);
    this.homeEditButton = homeEditButton;
    this.companyAddressText = companyAddressText;
    this.contentLayout = contentLayout;
    this.companyEditButton = companyEditButton;
    this.icCompany = icCompany;
    this.icHome = icHome;
    this.refreshLayout = refreshLayout;
    this.companySwipeMenu = companySwipeMenu;
    this.homeSwipeMenu = homeSwipeMenu;
  }

  /**
   * These setters only declare the contract; storing the value and requesting a rebind happen in
   * the concrete binding.
   */
  public abstract void setHomeAddress(String homeAddress);

  public abstract void setShowDetails(Boolean showDetails);

  public abstract void setCompanyAddress(String companyAddress);

  public abstract void setActivity(CommonAddressActivity activity);

  public abstract void setHomeSwipeEnabled(Boolean homeSwipeEnabled);

  public abstract void setCompanySwipeEnabled(Boolean companySwipeEnabled);
}
