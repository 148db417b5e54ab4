package com.drarovik.main.chaosw.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap to JPEG bytes within a size limit.
 */
public class BitmpUtils {
    /**
     * Lowers the JPEG quality in steps of 10 until the bytes fit in maxKb KB (down to quality 10).
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Example: with maxKb 100 the limit is 102400 bytes. At most ten encodings run (quality
        // 100 down to 10), and the result can still exceed the limit.
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            // Without the reset, each new encoding would be appended after the last one.
            out.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
