/*
 * Holds the note dialog's title, subtitle, detail text, icon and owning dialog, each written
 * through an abstract setter. The class itself binds no views and only passes the root and local
 * field count on to ViewDataBinding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.CommonNoteDialog;

/**
 * Binding of dialog_note_common: the views and values its impl CommonNoteDialogBinding uses.
 */
public abstract class CommonNoteBinding extends ViewDataBinding {
  protected String mTitle;

  protected String mSubtitle;

  protected String mDetail;

  protected CommonNoteDialog mDialog;

  protected Drawable mIcon;

  protected CommonNoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setDetail(String detail);

  public abstract void setDialog(CommonNoteDialog dialog);

  public abstract void setIcon(Drawable icon);
}
