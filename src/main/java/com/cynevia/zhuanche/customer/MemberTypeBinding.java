/*
 * Abstract data-binding class for a member-type layout with left and right icons and an included
 * title bar. It keeps a title, a subtitle and an adapter, but this class declares no setters for
 * them.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.cynevia.zhuanche.customer.ui.adapter.MemberTypeAdapter;

public abstract class MemberTypeBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TitleBarBinding toolbar;

  protected String title;

  protected String subtitle;

  protected MemberTypeAdapter adapter;

  protected MemberTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.toolbar = toolbar;
    // Ties the included title bar binding to this binding as a contained child.
    setContainedBinding(this.toolbar);
  }
}
