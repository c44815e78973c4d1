/*
 * The base of the screens that host a light app's web view: what the page can ask of its screen
 * through WebViewPlugin (title, title bar buttons and lock, search bar, forward mode, watermark,
 * mini-program style). Each screen decides how it shows them.
 */
package com.selnotro.atwork.modules.app.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.selnotro.atwork.cordova.plugin.WebViewPlugin
import com.selnotro.atwork.modules.app.model.MiniProgramStyle
import org.json.JSONArray

abstract class WebViewBaseActivity : AppCompatActivity() {

    abstract fun setWatermark(
        showWatermark: Boolean,
        orgId: String?,
        textColor: String?,
        textSize: Int,
        watermarkSpace: Int,
        watermarkAlpha: Double,
        addValue: String?
    )

    abstract fun onChangeLeftButton(action: JSONArray?)

    abstract fun onLeftButtonChange(buttons: String?)

    abstract fun onLeftButtonReset(activity: Activity?, listener: WebViewPlugin.ActionCallbackListener?)

    abstract fun onLeftButtonVisible(backVisible: Boolean, crossVisible: Boolean)

    abstract fun onRightButtonChange(action: JSONArray?)

    abstract fun onRightButtonChange1(action: JSONArray?)

    abstract fun onRightButtonReset(activity: Activity?, listener: WebViewPlugin.ActionCallbackListener?)

    abstract fun onTitleBarLock(isLock: Boolean)

    abstract fun onTitleChange(title: String?)

    abstract fun onTitleSearchBar(action: JSONArray?, listener: WebViewPlugin.OnSearchBarActionListener?)

    abstract fun setForwardMode(mode: String?)

    abstract fun changeMiniProgramStyle(style: MiniProgramStyle?)
}
