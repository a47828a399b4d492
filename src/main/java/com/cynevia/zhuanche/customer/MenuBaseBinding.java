/*
 * Abstract data binding for the slide menu header. The constructor keeps the news text, the
 * avatar, and the name and phone texts. The subclass implements setMenuModel, whose field
 * getMenuModel reads back.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.cynevia.zhuanche.customer.ui.viewmodel.MenuModel;

/**
 * Binding of menu_slide_layout: the views and values its impl MenuBinding uses.
 */
public abstract class MenuBaseBinding extends ViewDataBinding {
  public final TextView menuNews;

  public final CircleImageView avatar;

  public final TextView nameText;

  public final TextView phoneText;

  protected MenuModel menuModel;

  protected MenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView menuNews,
      CircleImageView avatar,
      TextView nameText,
      TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuNews = menuNews;
    this.avatar = avatar;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  public abstract void setMenuModel(MenuModel menuModel);

  /**
   * Returns the field as it is, which is null until it has been assigned.
   */
  public MenuModel getMenuModel() {
    return menuModel;
  }
}
