/*
 * Asks a list of header parsers, in list order, for an image type or an orientation, and returns
 * the first answer other than the unknown result. The stream variants mark the stream, let one
 * parser read, then reset it so the next parser starts from the same bytes. A stream without mark
 * support is first wrapped in a buffered stream that borrows from the array pool. A null source,
 * an empty list or no parser that recognises the data gives UNKNOWN, or -1 for orientation.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class f {

    public static ImageHeaderParser.ImageType a(List<ImageHeaderParser> parsers,
                                                InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The reset below needs mark support; the wrapper takes its buffer from byteArrayPool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5242880 is 5 × 1024 × 1024 bytes; if a parser reads past this limit, reset can throw
        // IOException.
        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType imageType = parser
                        .getType(is);
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            } finally {
                // Runs on return and on exception too, so the stream is rewound however the parser
                // exits.
                is.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }


    public static ImageHeaderParser.ImageType 在出席解放军和武警部队代表团全体会议时强调(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Unlike the stream variants, nothing here rewinds the buffer between parsers.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType imageType = parser
                    .getType(buffer);
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int 在出席解放军和武警部队代表团全体会议时强调(List<ImageHeaderParser> parsers,
                                     InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5MB
        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser
                        .getOrientation(is, byteArrayPool);
                // -1 means no orientation, so the next parser is tried.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }

        return -1;
    }
}
