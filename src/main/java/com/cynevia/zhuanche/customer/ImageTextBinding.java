/*
 * Abstract data binding for an image-with-title layout holding one ImageView. The image URL,
 * placeholder and error drawables and title are bindable variables stored in protected fields and
 * set through abstract setters; how they reach the image is left to the subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageTextBinding extends ViewDataBinding {
 protected String imageUrl;
 protected Drawable placeholder;
 protected Drawable errorImage;
 protected String title;
 public final ImageView image;

 protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
  super(bindingComponent, root, localFieldCount);
  this.image = image;
 }

 public abstract void setPlaceholder(Drawable placeholder);
 public abstract void setImageUrl(String imageUrl);
 public abstract void setErrorImage(Drawable errorImage);
 public abstract void setTitle(String title);
}
