/*
 * Lets an H5 face verification page run in the system WebView: setWebViewSettings turns on what
 * such a page needs (script, storage, camera media without a tap), and recordVideoForApi21 answers
 * the page's video file input by recording a clip with the front camera and handing its Uri back
 * to the page (null when the user cancels).
 */
package com.velbevan.webview.x5.tbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class WBH5FaceVerifySDK {

    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();
    private static final String RESULT_KEY = "WBH5FaceVerifySDK.video";

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (context != null) {
            settings.setDatabasePath(context.getDir("webview_database", Context.MODE_PRIVATE).getPath());
        }
    }

    /**
     * @return false when the page's request cannot be answered (no activity that can take a result)
     */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        if (!(activity instanceof ComponentActivity)) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            return false;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(RESULT_KEY,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    Uri uri = result.getData() != null ? result.getData().getData() : null;
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(result.getResultCode() == Activity.RESULT_OK && uri != null ? new Uri[]{uri} : null);
                    }
                    launcher[0].unregister();
                });
        launcher[0].launch(intent);
        return true;
    }
}
