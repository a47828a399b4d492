/*
 * Abstract binding that exposes the dialog's BannerLayout to code. It declares the BannerAdDialog
 * variable that a subclass takes through setDialog.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.BannerAdDialog;
import com.cynevia.zhuanche.customer.widget.BannerLayout;

/**
 * Binding of dialog_banner_ad: the views and values its impl AdDialogBinding uses.
 */
public abstract class DialogBannerAdBinding extends ViewDataBinding {
  public final BannerLayout banner;

  protected BannerAdDialog dialog;

  protected DialogBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerLayout banner) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once by the constructor from the view the subclass passes in.
    this.banner = banner;
  }

  public abstract void setDialog(BannerAdDialog dialog);
}
