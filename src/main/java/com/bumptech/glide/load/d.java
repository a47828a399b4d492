/*
 * Contract that takes data, a File and options and returns a boolean.
 */
package com.bumptech.glide.load;

import java.io.File;

public interface d<T> {
    boolean 在出席解放军和武警部队代表团全体会议时强调(T data, File file, i options);
}
