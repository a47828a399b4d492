package com.cynevia.zhuanche.customer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTargetFactory {
  @SuppressWarnings("unchecked")
  public <Z> ImageTarget<ImageView, Z> buildTarget(ImageView view, Class<Z> clazz) {
    // Bitmap must match exactly, but any Drawable subclass gets a DrawableTarget; every other type
    // throws.
    if (Bitmap.class.equals(clazz)) {
      return (ImageTarget<ImageView, Z>) new BitmapTarget(view);
    } else if (Drawable.class.isAssignableFrom(clazz)) {
      return (ImageTarget<ImageView, Z>) new DrawableTarget(view);
    } else {
      throw new IllegalArgumentException("Unhandled class: " + clazz
          + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
  }
}
