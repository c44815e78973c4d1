/*
 * The Cordova fork's X5 engine view (not served): the Tencent X5 web view (served by tbssdk) that
 * the fork's X5 engine drives. The app's layouts place it; nothing calls members of its own.
 */
package org.apache.cordova.x5engine;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
