/*
 * The Cordova fork's SystemWebView, standing in for the served framework's view of the same name.
 * It does what the served one does (default clients from the served SystemWebViewEngine, key
 * events to the engine's client) and adds the fork's text-selection members: the action mode the
 * page's selection started (mSentinelActionMode), which the app's own selection popup finishes, and
 * isEditPopup, true while that selection is inside an editable field, where the system's edit menu
 * is kept and the app's popup stays away.
 */
package org.apache.cordova.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;

public class SystemWebView extends android.webkit.WebView implements CordovaWebViewEngine.EngineView {

    private SystemWebViewClient viewClient;
    SystemWebChromeClient chromeClient;
    private SystemWebViewEngine parentEngine;
    private CordovaInterface cordova;

    public boolean isEditPopup = false;
    public ActionMode mSentinelActionMode;

    public SystemWebView(Context context) {
        this(context, null);
    }

    public SystemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void init(SystemWebViewEngine parentEngine, CordovaInterface cordova) {
        this.cordova = cordova;
        this.parentEngine = parentEngine;
        if (viewClient == null) {
            setWebViewClient(new SystemWebViewClient(parentEngine));
        }
        if (chromeClient == null) {
            setWebChromeClient(new SystemWebChromeClient(parentEngine));
        }
    }

    @Override
    public CordovaWebView getCordovaWebView() {
        return parentEngine != null ? parentEngine.getCordovaWebView() : null;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        viewClient = (SystemWebViewClient) client;
        super.setWebViewClient(client);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        chromeClient = (SystemWebChromeClient) client;
        super.setWebChromeClient(client);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Boolean ret = parentEngine != null ? parentEngine.client.onDispatchKeyEvent(event) : null;
        if (ret != null) {
            return ret;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        ActionMode mode = super.startActionMode(callback, type);
        HitTestResult hit = getHitTestResult();
        isEditPopup = hit != null && hit.getType() == HitTestResult.EDIT_TEXT_TYPE;
        mSentinelActionMode = mode;
        return mode;
    }
}
