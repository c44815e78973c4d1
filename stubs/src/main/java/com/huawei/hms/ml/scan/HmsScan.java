/*
 * Stand-in for Huawei Scan Kit's HmsScan (not served): one code read from a frame or a picture by
 * ScanUtil, which hands the decoding on to ZXing. Each scan type is one bit, so the thirteen types
 * that ZXing reads add up to 8191, the "all types" value the callers pass.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Rect;

public class HmsScan {

    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int AZTEC_SCAN_TYPE = 1 << 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;
    public static final int PDF417_SCAN_TYPE = 1 << 3;
    public static final int CODE39_SCAN_TYPE = 1 << 4;
    public static final int CODE93_SCAN_TYPE = 1 << 5;
    public static final int CODE128_SCAN_TYPE = 1 << 6;
    public static final int EAN13_SCAN_TYPE = 1 << 7;
    public static final int EAN8_SCAN_TYPE = 1 << 8;
    public static final int ITF14_SCAN_TYPE = 1 << 9;
    public static final int UPCCODE_A_SCAN_TYPE = 1 << 10;
    public static final int UPCCODE_E_SCAN_TYPE = 1 << 11;
    public static final int CODABAR_SCAN_TYPE = 1 << 12;
    /** A vendor code type that no served reader knows: asking for it alone finds nothing. */
    public static final int WX_SCAN_TYPE = 1 << 13;

    private final String originalValue;
    private final int scanType;
    private final Rect borderRect;
    private final double zoomValue;

    public HmsScan(String originalValue, int scanType, Rect borderRect, double zoomValue) {
        this.originalValue = originalValue;
        this.scanType = scanType;
        this.borderRect = borderRect;
        this.zoomValue = zoomValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    public Rect getBorderRect() {
        return borderRect;
    }

    public double getZoomValue() {
        return zoomValue;
    }
}
