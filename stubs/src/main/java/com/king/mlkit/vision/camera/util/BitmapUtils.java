/*
 * Stand-in for mlkit-camera-core's BitmapUtils (the version the code needs is not served): repacks
 * a camera frame's YUV_420_888 planes into one NV21 buffer, and turns NV21 into an upright ARGB
 * bitmap.
 */
package com.king.mlkit.vision.camera.util;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public class BitmapUtils {

    public static ByteBuffer yuv420ThreePlanesToNV21(Image.Plane[] planes, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        ByteBuffer y = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[pos++] = y.get(row * yRowStride + col * yPixelStride);
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                out[pos++] = v.get(index);
                out[pos++] = u.get(index);
            }
        }
        return ByteBuffer.wrap(out);
    }

    /**
     * Each pixel is converted straight from NV21 with fixed YUV-to-RGB factors and then turned in
     * steps of 90 degrees, whereas the library compresses the frame to JPEG, decodes it and
     * rotates it with a Matrix. Colours can therefore differ slightly from the library's, and an
     * angle that is not a multiple of 90 leaves the image unrotated here.
     */
    public static Bitmap getBitmap(ByteBuffer nv21, int width, int height, int rotationDegrees) {
        byte[] data = nv21.array();
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int yv = (data[j * width + i] & 0xff);
                int uvIndex = frameSize + (j >> 1) * width + (i & ~1);
                int v = (data[uvIndex] & 0xff) - 128;
                int u = (data[uvIndex + 1] & 0xff) - 128;
                int r = clamp(yv + (int) (1.402f * v));
                int g = clamp(yv - (int) (0.344f * u + 0.714f * v));
                int b = clamp(yv + (int) (1.772f * u));
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        int degrees = ((rotationDegrees % 360) + 360) % 360;
        int outWidth = (degrees == 90 || degrees == 270) ? height : width;
        int outHeight = (degrees == 90 || degrees == 270) ? width : height;
        int[] rotated = new int[argb.length];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int x;
                int yy;
                if (degrees == 90) {
                    x = height - 1 - j;
                    yy = i;
                } else if (degrees == 180) {
                    x = width - 1 - i;
                    yy = height - 1 - j;
                } else if (degrees == 270) {
                    x = j;
                    yy = width - 1 - i;
                } else {
                    x = i;
                    yy = j;
                }
                rotated[yy * outWidth + x] = argb[j * width + i];
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rotated, 0, outWidth, 0, 0, outWidth, outHeight);
        return bitmap;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
