/*
 * Abstract data-binding class for a layout that holds an avatar, a GIF view, an icon and several
 * text views. The enabled flag, name, phone, content and loading flag are kept as protected
 * fields, and each one has an abstract setter that a concrete subclass implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class GifLayoutBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final RelativeLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  public final LinearLayout footer;

  public final GifImageView gifView;

  public final ImageView iconView;

  public final TextView timeView;

  public final TextView statusView;

  protected Boolean enabled;

  protected String name;

  protected String phone;

  protected String content;

  protected Boolean loading;

  /**
   * The base constructor runs first with the binding component, root and local field count, and
   * then the nine view references are stored in the same order as the parameters. None of the
   * views are registered as contained bindings, because they are plain views.
   */
  protected GifLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, RelativeLayout container, TextView titleView, TextView subtitleView,
      LinearLayout footer, GifImageView gifView, ImageView iconView, TextView timeView,
      TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footer = footer;
    this.gifView = gifView;
    this.iconView = iconView;
    this.timeView = timeView;
    this.statusView = statusView;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setName(String name);

  public abstract void setLoading(Boolean loading);

  public abstract void setPhone(String phone);

  public abstract void setContent(String content);
}
