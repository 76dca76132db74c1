/*
 * Encodes a bitmap at quality 100 in the given format, either into a byte array or into a file.
 */
package com.zenlavex.lib.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 means best quality for JPEG and is ignored by lossless PNG.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /** Writes the bitmap to the file, creating its folder; false when it could not be written. */
    public static boolean save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        // A recycled bitmap is rejected up front because compress would throw on it.
        if (bitmap == null || bitmap.isRecycled() || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // mkdirs is tried only when the folder is missing; failing to create it returns false.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Returns what compress reports, and try-with-resources closes the stream on every
            // path.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
