/*
 * Bridges text selection in a SystemWebView to Kotlin. A JavaScript interface receives JSON
 * describing the selection, and an injected script sends that JSON on every selectionchange event.
 * addTextSelectionJsInterface must be registered before the script calls the bridge object.
 * evaluateJsAddSelectionChangeEvent must run after each page load, because the listener lives in
 * the page document. isShowCustomPopupEnable combines a domain-wide setting with a per-app flag.
 */
@file:JvmName("WebViewExtKt")

package org.apache.cordova.ext

import android.webkit.JavascriptInterface

import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.app.AppBundles

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.apache.cordova.engine.SystemWebView
import org.json.JSONException
import org.json.JSONObject

/**
 * Global name the injected script calls; both the registration and the script must use the same
 * value.
 */
private const val TEXT_SELECTION_JS_INTERFACE_NAME = "TextSelectionJavascriptBridge"

fun SystemWebView.addTextSelectionJsInterface(callback: (WebTextSelectionParams) -> Unit) {
    settings.javaScriptEnabled = true
    addJavascriptInterface(object {

        @JavascriptInterface
        fun onTextSelected(value: String?) {
            // JavascriptInterface methods are called on a background thread, so the callback is
            // moved onto the main dispatcher.
            MainScope().launch {
                // A null payload, or the literal text null, produces no callback at all.
                if (value == null || value == "null") return@launch

                try {
                    val json = JSONObject(value)
                    val selectedText = json.getString("text")
                    val top = json.getDouble("top")
                    val left = json.getDouble("left")
                    val width = json.getDouble("width")
                    val height = json.getDouble("height")
                    callback(WebTextSelectionParams(selectedText, top, left, width, height))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // On malformed JSON or a missing key the callback still fires, with default
                    // params (empty text, zero box), so receivers must skip those.
                    callback(WebTextSelectionParams())
                }
            }

        }
    }, TEXT_SELECTION_JS_INTERFACE_NAME)
}

fun SystemWebView.evaluateJsAddSelectionChangeEvent() {
    // Reports the first range's rect in document coordinates by adding the window scroll offsets;
    // each call adds another listener, so repeated calls send duplicate reports.
    val js = """
    document.addEventListener('selectionchange', function() {
      var selection = window.getSelection();
      if (selection.rangeCount > 0) {
        var range = selection.getRangeAt(0);
        var rect = range.getBoundingClientRect();
        var selectedText = selection.toString();
        var positionInfo = {
          text: selectedText,
          top: rect.top + window.scrollY,
          left: rect.left + window.scrollX,
          width: rect.width,
          height: rect.height
        };
        ${TEXT_SELECTION_JS_INTERFACE_NAME}.onTextSelected(JSON.stringify(positionInfo));
      }
    });
    """.trimIndent()

    evaluateJavascript(js, null)
}

fun isShowCustomPopupEnable(appBundles: AppBundles?): Boolean {
    val settingEnable = DomainSettingsManager.getInstance().isCustomPopupEnable

    // With no bundle only the domain setting counts; with one, the app can also switch the popup
    // off, e.g. an enabled domain plus customTextPopupDisabled true gives false.
    return appBundles?.let {
        settingEnable && !it.mGeneralSettings.customTextPopupDisabled
    } ?: settingEnable
}
