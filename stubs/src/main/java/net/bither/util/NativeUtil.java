/*
 * Stand-in for the bither JPEG compressor (a native library, not served): writes the bitmap to a
 * JPEG file, scaled so its longer side is at most maxSide, lowering the quality from the given one
 * until the file fits in maxBytes. A null bitmap writes nothing.
 */
package net.bither.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class NativeUtil {

    private NativeUtil() {
    }

    public static void compressBitmap(Bitmap bitmap, String filePath, int maxBytes, int maxSide, int quality) {
        if (bitmap == null) {
            return;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = bitmap;
        if (maxSide > 0 && longer > maxSide) {
            float ratio = (float) maxSide / longer;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        int q = Math.max(1, Math.min(100, quality));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, q, out);
        while (maxBytes > 0 && out.size() > maxBytes && q > 10) {
            q -= 10;
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, q, out);
        }
        try (FileOutputStream file = new FileOutputStream(filePath)) {
            out.writeTo(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
