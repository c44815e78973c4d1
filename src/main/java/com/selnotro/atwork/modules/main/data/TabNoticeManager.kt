/*
 * The badges of the main tabs: for each tab id, within a range (the app's own tabs, or one
 * federation's), the notice to show: a number, a dot, an icon or nothing. Setting a notice tells
 * the main screens through the TAB_REFRESH_NOTICE local broadcast.
 */
package com.selnotro.atwork.modules.main.data

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class TabNoticeManager private constructor() {

    enum class Type { DIGIT, DOT, ICON, NOTHING }

    class Tip(@JvmField val num: String = "0", @JvmField val iconUrl: String? = null)

    class LightNoticeData(val type: Type, @JvmField val tip: Tip = Tip()) {
        val isDigit: Boolean get() = Type.DIGIT == type
        val isDot: Boolean get() = Type.DOT == type
        val isIcon: Boolean get() = Type.ICON == type
        val isNothing: Boolean get() = Type.NOTHING == type
    }

    private val notices = HashMap<String, LightNoticeData>()

    fun getLightNoticeDataInRange(tabId: String?, appId: String): LightNoticeData? =
        synchronized(notices) { notices[key(tabId, appId)] }

    /**
     * Sets (or with null clears) the notice of tabId in the range appId and refreshes that tab.
     */
    fun refreshLightNotice(context: Context, tabId: String, appId: String, data: LightNoticeData?) {
        synchronized(notices) {
            if (null == data) notices.remove(key(tabId, appId)) else notices[key(tabId, appId)] = data
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(TAB_REFRESH_NOTICE).putExtra(TAB_REFRESH_TAB_ID, tabId))
    }

    /**
     * The range of one federation's tabs.
     */
    fun getFederationUnreadUpdateAppId(federationSerialNo: String?): String = "federation_$federationSerialNo"

    private fun key(tabId: String?, appId: String) = "$appId/$tabId"

    companion object {

        /** the range of the app's own main tabs */
        const val MAIN_APP_ID = "main"

        const val TAB_REFRESH_NOTICE = "TAB_REFRESH_NOTICE"
        const val TAB_REFRESH_TAB_ID = "TAB_REFRESH_TAB_ID"

        private val sInstance = TabNoticeManager()

        @JvmStatic
        fun getInstance(): TabNoticeManager = sInstance
    }
}
