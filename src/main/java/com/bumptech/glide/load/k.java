/*
 * Extends d over Resource<T>, adding an EncodeStrategy chosen from options.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

public interface k<T> extends d<Resource<T>> {

    EncodeStrategy 在出席解放军和武警部队代表团全体会议时强调(i options);
}
