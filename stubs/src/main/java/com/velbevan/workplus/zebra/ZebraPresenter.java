/*
 * Stand-in for the Zebra Bluetooth barcode scanner module (the scanner SDK is not served), loaded
 * by name by ZebraManager. A scanner pairs by reading the pairing barcode the phone shows (built
 * here as a Code 128 image with ZXing); scanners that have paired (SCANNERS, in place of the radio)
 * are listed, connected and disconnected, and each change and each barcode a connected scanner
 * reads (read()) goes to the bound listener.
 */
package com.velbevan.workplus.zebra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.selnotro.atwork.infrastructure.Presenter;
import com.selnotro.atwork.infrastructure.model.zebra.DCSScannerBasicInfo;
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin;
import com.selnotro.atwork.infrastructure.plugin.zebra.IZebraPlugin;
import com.selnotro.atwork.infrastructure.plugin.zebra.OnZebraEventListener;
import com.selnotro.atwork.infrastructure.plugin.zebra.OnZebraGetScannerListListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZebraPresenter extends Presenter.BasePresenter implements IZebraPlugin {

    /** The scanners paired with the phone, by id. */
    public static final Map<Integer, DCSScannerBasicInfo> SCANNERS = new LinkedHashMap<>();

    private static OnZebraEventListener listener;

    @Override
    public Map<Class<? extends WorkplusPlugin>, WorkplusPlugin> getWorkplusPlugin() {
        Map<Class<? extends WorkplusPlugin>, WorkplusPlugin> plugins = new HashMap<>();
        plugins.put(IZebraPlugin.class, this);
        return plugins;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void initSetting(Context context) {
    }

    /** The pairing code a scanner reads to pair with this phone: its Bluetooth address, no colons. */
    @Override
    public String generatePairBarcode(Context context, String bluetoothAddress) {
        if (bluetoothAddress == null || bluetoothAddress.isEmpty()) {
            return null;
        }
        return bluetoothAddress.replace(":", "").toUpperCase();
    }

    /** The Code 128 image of barCode as Base64 PNG. */
    @Override
    public String generatePairBarImage(Context context, String barCode) {
        try {
            BitMatrix matrix = new Code128Writer().encode(barCode, BarcodeFormat.CODE_128, 600, 160);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void disconnect(int scannerId) {
        setConnected(scannerId, false, "disconnected");
    }

    @Override
    public void connect(int scannerId) {
        setConnected(scannerId, true, "connected");
    }

    @Override
    public void getScannerList(OnZebraGetScannerListListener onList) {
        List<DCSScannerBasicInfo> scanners;
        synchronized (SCANNERS) {
            scanners = new ArrayList<>(SCANNERS.values());
        }
        onList.onScannerList(scanners);
    }

    @Override
    public void bindEventListener(OnZebraEventListener onZebraEventListener) {
        listener = onZebraEventListener;
    }

    @Override
    public void release() {
        listener = null;
    }

    /** A connected scanner read a barcode. */
    public static void read(int scannerId, String barcode) {
        DCSScannerBasicInfo scanner;
        synchronized (SCANNERS) {
            scanner = SCANNERS.get(scannerId);
        }
        if (scanner != null && scanner.getConnected() && listener != null) {
            listener.onEvent("barcode", scannerId, barcode);
        }
    }

    private static void setConnected(int scannerId, boolean connected, String event) {
        DCSScannerBasicInfo scanner;
        synchronized (SCANNERS) {
            scanner = SCANNERS.get(scannerId);
        }
        if (scanner == null || scanner.getConnected() == connected) {
            return;
        }
        scanner.setConnected(connected);
        if (listener != null) {
            listener.onEvent(event, scannerId, null);
        }
    }
}
