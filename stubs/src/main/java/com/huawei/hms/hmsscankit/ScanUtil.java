/*
 * Stand-in for Huawei Scan Kit's ScanUtil (not served). It hands the work on to ZXing's core:
 * decode reads every code of the asked types from a still picture or an NV21 camera frame, and
 * buildBitmap draws a code bitmap. Scan Kit's zoom hint has no counterpart in ZXing, so every scan
 * carries a zoom value of 1.0 (no zoom).
 */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.huawei.hms.ml.scan.HmsScanResult;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ScanUtil {

    private static final int[] TYPES = {
            HmsScan.QRCODE_SCAN_TYPE, HmsScan.AZTEC_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE,
            HmsScan.PDF417_SCAN_TYPE, HmsScan.CODE39_SCAN_TYPE, HmsScan.CODE93_SCAN_TYPE,
            HmsScan.CODE128_SCAN_TYPE, HmsScan.EAN13_SCAN_TYPE, HmsScan.EAN8_SCAN_TYPE,
            HmsScan.ITF14_SCAN_TYPE, HmsScan.UPCCODE_A_SCAN_TYPE, HmsScan.UPCCODE_E_SCAN_TYPE,
            HmsScan.CODABAR_SCAN_TYPE
    };

    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.PDF_417, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.CODABAR
    };

    public static HmsScanResult decode(Context context, HmsScanFrame frame, HmsScanFrameOptions options) {
        LuminanceSource source = luminanceOf(frame);
        if (source == null) {
            return new HmsScanResult(new HmsScan[0]);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = formatsOf(options.getTypes());
        if (formats.isEmpty()) {
            return new HmsScanResult(new HmsScan[0]);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (options.isPhotoMode()) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();
        List<HmsScan> scans = new ArrayList<>();
        try {
            if (options.isMultiMode()) {
                for (Result result : new GenericMultipleBarcodeReader(reader).decodeMultiple(binaryBitmap, hints)) {
                    scans.add(scanOf(result));
                }
            } else {
                scans.add(scanOf(reader.decode(binaryBitmap, hints)));
            }
        } catch (NotFoundException e) {
            // no code found by searching the picture
        }
        if (scans.isEmpty() && options.isPhotoMode()) {
            // A picture that is only a code (a saved or shared one) is read whole: the search for
            // its three corner squares can take a block of its data for one and then read nothing.
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                scans.add(scanOf(reader.decode(binaryBitmap, hints)));
            } catch (NotFoundException e) {
                // no code in the picture: an empty result
            }
        }
        return new HmsScanResult(scans.toArray(new HmsScan[0]));
    }

    /**
     * Draws the content as a code of the given type, in the option's colours.
     *
     * @throws IllegalArgumentException when the content cannot be written as that type
     */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option) {
        BarcodeFormat format = null;
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                format = FORMATS[i];
            }
        }
        if (format == null || content == null || content.isEmpty()) {
            throw new IllegalArgumentException("cannot build a code of type " + type);
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException e) {
            // Scan Kit's own buildBitmap reports a failed build with its checked WriterException;
            // this stub instead wraps ZXing's failure in an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? option.getBitmapColor() : option.getBitmapBackgroundColor();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static LuminanceSource luminanceOf(HmsScanFrame frame) {
        Bitmap bitmap = frame.getBitmap();
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            return new RGBLuminanceSource(w, h, pixels);
        }
        YuvImage yuv = frame.getYuvImage();
        if (yuv != null) {
            int w = yuv.getWidth();
            int h = yuv.getHeight();
            return new PlanarYUVLuminanceSource(yuv.getYuvData(), w, h, 0, 0, w, h, false);
        }
        return null;
    }

    private static List<BarcodeFormat> formatsOf(int types) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            if ((types & TYPES[i]) != 0) {
                formats.add(FORMATS[i]);
            }
        }
        return formats;
    }

    private static HmsScan scanOf(Result result) {
        int type = 0;
        for (int i = 0; i < FORMATS.length; i++) {
            if (FORMATS[i] == result.getBarcodeFormat()) {
                type = TYPES[i];
            }
        }
        // The rect bounds only ZXing's result points. For a QR code these are the centres of its
        // corner squares, so the rect is smaller than the code. For a one-dimensional code they
        // are two ends of the row it was read from, so the rect has no height. Scan Kit reports
        // the code's whole border instead.
        Rect rect = null;
        ResultPoint[] points = result.getResultPoints();
        if (points != null && points.length > 0) {
            float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
            for (ResultPoint p : points) {
                if (p == null) {
                    continue;
                }
                left = Math.min(left, p.getX());
                top = Math.min(top, p.getY());
                right = Math.max(right, p.getX());
                bottom = Math.max(bottom, p.getY());
            }
            if (left <= right) {
                rect = new Rect((int) left, (int) top, (int) right, (int) bottom);
            }
        }
        return new HmsScan(result.getText(), type, rect, 1.0);
    }
}
