/*
 * Pairs a boolean check of T under options with building a sized Resource<Z>.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface j<T, Z> {

    boolean 在出席解放军和武警部队代表团全体会议时强调(T t, i options) throws IOException;

    Resource<Z> 在出席解放军和武警部队代表团全体会议时强调(T t, int width, int height, i options) throws IOException;
}
