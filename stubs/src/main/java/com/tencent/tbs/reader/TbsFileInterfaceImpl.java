/*
 * Stand-in for the Tencent TBS file reader (not served), a document renderer. The engine starts
 * only with a licence key set, as the real one does (the key is the host's, none is made here).
 * Opening a file shows a plain page in the given layout: the file's name and, for a text file,
 * its text. Without a layout nothing is shown; the reader's own page is not stood in for.
 */
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TbsFileInterfaceImpl {

    /** Action type of the engine-start report; its result is 0 on success. */
    public static final int ACTION_INIT_ENGINE = 0;
    public static final int RESULT_OK = 0;
    public static final int RESULT_NO_LICENSE = -1;
    public static final int RESULT_NOT_INITIALIZED = -2;
    public static final int RESULT_NO_FILE = -3;

    private static final long MAX_TEXT_BYTES = 64 * 1024;

    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    private static String licenseKey;
    private static volatile boolean engineReady;

    private FrameLayout readerLayout;
    private ScrollView readerView;

    public static void setLicenseKey(String key) {
        licenseKey = key;
    }

    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            engineReady = licenseKey != null && !licenseKey.isEmpty();
            if (callback != null) {
                callback.onCallBackAction(ACTION_INIT_ENGINE, null, engineReady ? RESULT_OK : RESULT_NO_LICENSE);
            }
        });
    }

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public int openFileReader(Context context, Bundle bundle, ITbsReaderCallback callback, FrameLayout layout) {
        if (!engineReady) {
            return RESULT_NOT_INITIALIZED;
        }
        String filePath = bundle != null ? bundle.getString("filePath") : null;
        if (filePath == null || !new File(filePath).isFile()) {
            return RESULT_NO_FILE;
        }
        if (layout == null) {
            return RESULT_OK;
        }
        closeFileReader();
        File file = new File(filePath);
        StringBuilder text = new StringBuilder(file.getName());
        if (file.getName().toLowerCase().endsWith(".txt") && file.length() <= MAX_TEXT_BYTES) {
            try {
                text.append("\n\n").append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return RESULT_NO_FILE;
            }
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        readerView = new ScrollView(context);
        readerView.addView(textView);
        readerLayout = layout;
        layout.addView(readerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return RESULT_OK;
    }

    public void closeFileReader() {
        if (readerLayout != null && readerView != null) {
            readerLayout.removeView(readerView);
        }
        readerLayout = null;
        readerView = null;
    }

    public void onSizeChanged(int width, int height) {
        if (readerView != null) {
            readerView.requestLayout();
        }
    }
}
