/*
 * What a light app asks of the screen it runs in: its title and title bar (buttons, lock, search
 * bar), forward mode, watermark, mini-program style, or closing the page. Each action is handed to
 * the hosting WebViewBaseActivity on the main thread; a page hosted elsewhere gets an error.
 */
package com.selnotro.atwork.cordova.plugin

import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse
import com.selnotro.atwork.modules.app.activity.WebViewBaseActivity
import com.selnotro.atwork.modules.app.model.MiniProgramStyle
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.google.gson.Gson
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.json.JSONObject

class WebViewPlugin : CordovaPlugin() {

    /** Told when the button a page set up is tapped. */
    interface ActionCallbackListener {
        fun onActionCallback()
    }

    /** Told what the user searches for in the title bar's search bar, or that it was closed. */
    interface OnSearchBarActionListener {
        fun onSearch(keyword: String)

        fun onCancel()
    }

    /**
     * Returns false for any name outside ACTIONS, which Cordova treats as an unknown action. A
     * recognised action always returns true, even when the page is not hosted by
     * WebViewBaseActivity, because that case is answered with an error instead. The real work is
     * queued onto the host's main thread, so the answer reaches the page after execute has
     * returned.
     */
    override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
        if (action !in ACTIONS) {
            return false
        }
        // The safe cast gives null for any other activity type, and the page then gets
        // CODE_NO_HOST (-1) with a message rather than a silent failure.
        val host = cordova.activity as? WebViewBaseActivity
        if (null == host) {
            callbackContext.error(CordovaBasicResponse(CODE_NO_HOST, "not in a web view screen"))
            return true
        }
        // The first argument is read as an object. If it is missing or not an object, an empty
        // JSONObject stands in, so every opt call below falls back to its default; for example,
        // title becomes "" and lock becomes false.
        val params = args.optJSONObject(0) ?: JSONObject()
        // Everything that touches the host's views runs inside this block on the main thread, and
        // so does the success answer after it.
        host.runOnUiThread {
            when (action) {
                ACTION_TITLE -> host.onTitleChange(params.optString("title"))
                ACTION_LOCK_TITLE_BAR -> host.onTitleBarLock(params.optBoolean("lock"))
                // Unlike most actions, this one and rightButtons/rightButtonsV2 receive the whole
                // args array, and leftButtons receives that array as JSON text, not the first
                // object.
                ACTION_LEFT_BUTTON -> host.onChangeLeftButton(args)
                ACTION_LEFT_BUTTONS -> host.onLeftButtonChange(args.toString())
                // A page that sends neither flag keeps the back button shown and the cross hidden.
                ACTION_VISIBLE_LEFT_BUTTON -> host.onLeftButtonVisible(params.optBoolean("back", true), params.optBoolean("cross", false))
                // The listener keeps the callback open, so each tap on the reset button reaches
                // the page as a separate result.
                ACTION_RESET_LEFT_BUTTON -> host.onLeftButtonReset(host, callbackListener(callbackContext))
                ACTION_RIGHT_BUTTONS -> host.onRightButtonChange(args)
                ACTION_RIGHT_BUTTONS_V2 -> host.onRightButtonChange1(args)
                ACTION_RESET_RIGHT_BUTTON -> host.onRightButtonReset(host, callbackListener(callbackContext))
                ACTION_SEARCH_BAR -> host.onTitleSearchBar(args, searchListener(callbackContext))
                ACTION_FORWARD_MODE -> host.setForwardMode(params.optString("mode"))
                // Empty strings are passed on as null. A missing font_size or vertical_space
                // becomes -1, a missing alpha becomes 0.2, and a missing show becomes true.
                ACTION_WATERMARK -> host.setWatermark(
                    params.optBoolean("show", true),
                    params.optString("org_id").ifEmpty { null },
                    params.optString("text_color").ifEmpty { null },
                    params.optInt("font_size", -1),
                    params.optInt("vertical_space", -1),
                    params.optDouble("alpha", 0.2),
                    params.optString("add_value").ifEmpty { null }
                )
                // Gson maps the whole parameter object onto MiniProgramStyle, so only its field
                // names decide what is read.
                ACTION_MINI_PROGRAM_STYLE -> host.changeMiniProgramStyle(Gson().fromJson(params.toString(), MiniProgramStyle::class.java))
                ACTION_CLOSE -> host.finish()
            }
            // These three actions answer later through their listeners. A plain success here, sent
            // without keepCallback, would end the page's callback before any tap or search could
            // be reported.
            if (action != ACTION_RESET_LEFT_BUTTON && action != ACTION_RESET_RIGHT_BUTTON && action != ACTION_SEARCH_BAR) {
                callbackContext.success()
            }
        }
        return true
    }

    /**
     * Each call makes a fresh listener bound to this call's callback, and every tap sends an empty
     * object through keep.
     */
    private fun callbackListener(callbackContext: CallbackContext) = object : ActionCallbackListener {
        override fun onActionCallback() {
            keep(callbackContext, JSONObject())
        }
    }

    /**
     * Keywords are sent with keepCallback, so a search can report many times. Cancel sends a
     * normal success carrying CODE_CANCEL_SEARCH (-2), which ends the callback, so nothing further
     * arrives on it.
     */
    private fun searchListener(callbackContext: CallbackContext) = object : OnSearchBarActionListener {
        override fun onSearch(keyword: String) {
            keep(callbackContext, JSONObject().put("keyword", keyword))
        }

        override fun onCancel() {
            // The response is turned into JSON text by JsonUtil and parsed back into a JSONObject,
            // because success accepts a JSONObject here.
            callbackContext.success(JSONObject(JsonUtil.toJson(CordovaBasicResponse(CODE_CANCEL_SEARCH, "cancel"))))
        }
    }

    /**
     * Setting keepCallback tells Cordova to leave the page's callback registered, so the same
     * callback can receive more results.
     */
    private fun keep(callbackContext: CallbackContext, data: JSONObject) {
        val result = PluginResult(PluginResult.Status.OK, data)
        result.keepCallback = true
        callbackContext.sendPluginResult(result)
    }

    companion object {
        const val ACTION_TITLE = "title"
        const val ACTION_LOCK_TITLE_BAR = "lockTitleBar"
        const val ACTION_LEFT_BUTTON = "leftButton"
        const val ACTION_LEFT_BUTTONS = "leftButtons"
        const val ACTION_VISIBLE_LEFT_BUTTON = "visibleLeftButton"
        const val ACTION_RESET_LEFT_BUTTON = "resetLeftButton"
        const val ACTION_RIGHT_BUTTONS = "rightButtons"
        const val ACTION_RIGHT_BUTTONS_V2 = "rightButtonsV2"
        const val ACTION_RESET_RIGHT_BUTTON = "resetRightButton"
        const val ACTION_SEARCH_BAR = "searchBar"
        const val ACTION_FORWARD_MODE = "forwardMode"
        const val ACTION_WATERMARK = "watermark"
        const val ACTION_MINI_PROGRAM_STYLE = "miniProgramStyle"
        const val ACTION_CLOSE = "close"

        private const val CODE_NO_HOST = -1
        private const val CODE_CANCEL_SEARCH = -2

        /**
         * Execute checks this set before the `when`, so any action added to the `when` must also
         * be listed here, or it is rejected as unknown.
         */
        private val ACTIONS = setOf(ACTION_TITLE, ACTION_LOCK_TITLE_BAR, ACTION_LEFT_BUTTON, ACTION_LEFT_BUTTONS,
            ACTION_VISIBLE_LEFT_BUTTON, ACTION_RESET_LEFT_BUTTON, ACTION_RIGHT_BUTTONS, ACTION_RIGHT_BUTTONS_V2,
            ACTION_RESET_RIGHT_BUTTON, ACTION_SEARCH_BAR, ACTION_FORWARD_MODE, ACTION_WATERMARK,
            ACTION_MINI_PROGRAM_STYLE, ACTION_CLOSE)
    }
}
