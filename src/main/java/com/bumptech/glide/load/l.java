/*
 * A digest-writable g that maps a Resource<T> to another at a given output size.
 */
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface l<T> extends g {

    Resource<T> 在出席解放军和武警部队代表团全体会议时强调(Context context, Resource<T> resource, int outWidth, int outHeight);
}
