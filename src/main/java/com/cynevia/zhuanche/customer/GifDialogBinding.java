/*
 * Binds a dialog layout with a GIF view and a close button, plus two settable values: a
 * RechargeResultDialog reference and a boxed playing flag.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.cynevia.zhuanche.customer.dialog.RechargeResultDialog;

import pl.droidsonroids.gif.GifImageView;

public abstract class GifDialogBinding extends ViewDataBinding {
  public final GifImageView gifView;

  public final ImageView ivClose;

  /**
   * Both value fields default to null, the flag included because Boolean is boxed, until a setter
   * stores something.
   */
  protected RechargeResultDialog dialog;

  protected Boolean isPlaying;

  protected GifDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, GifImageView gifView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.gifView = gifView;
  }

  public abstract void setDialog(RechargeResultDialog dialog);

  public abstract void setPlaying(Boolean isPlaying);
}
