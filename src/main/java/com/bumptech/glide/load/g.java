/*
 * Key contract with value-based equals and hashCode, digest writing and a UTF-8 charset.
 */
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface g {
    Charset 在出席解放军和武警部队代表团全体会议时强调 = Charset.forName("UTF-8");

    boolean equals(Object o);

    int hashCode();

    void 在出席解放军和武警部队代表团全体会议时强调(MessageDigest messageDigest);
}
