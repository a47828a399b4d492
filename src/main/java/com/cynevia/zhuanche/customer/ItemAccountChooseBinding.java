/*
 * Abstract binding for a row with an icon, a title, a subtitle and a note view; subclasses
 * implement setters for the title, the subtitle and the icon drawable.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_account_choose: the views and values its impl NoteBinding uses.
 */
public abstract class ItemAccountChooseBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * The note view has no matching bindable value here, so its content is left to code that uses
   * the public field.
   */
  public final TextView noteView;

  protected String subtitle;

  protected Drawable iconDrawable;

  protected String title;

  protected ItemAccountChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView subtitleView,
      TextView titleView,
      TextView noteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.noteView = noteView;
  }

  /**
   * The setter names carry a Text suffix, while the stored fields are named subtitle and title.
   */
  public abstract void setSubtitleText(String subtitleText);

  public abstract void setIconDrawable(Drawable iconDrawable);

  public abstract void setTitleText(String titleText);
}
