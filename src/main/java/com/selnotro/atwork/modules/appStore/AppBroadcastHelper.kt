/*
 * Posts in-app notices that an app's install state changed, tagged with the app id and category id
 * under the extra keys declared here.
 */
package com.selnotro.atwork.modules.appStore

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.w6s.ctxApp

const val INTENT_APP_APPLYING_ACTION = "INTENT_APP_APPLYING_ACTION"

const val INTENT_APP_CATEGORY_ID = "INTENT_APP_CATEGORY_ID"

const val INTENT_APP_ID = "INTENT_APP_ID"

const val INTENT_APP_INSTALL_ACTION = "INTENT_APP_INSTALL_ACTION"

const val INTENT_APP_UNINSTALL_ACTION = "INTETN_APP_UNINSTALL_ACTION"

object AppBroadcastHelper {
    fun refreshAppInstallStatus(action: String, appId: String, appCategoryId: String) {
        val intent = Intent(action)
        intent.putExtra(INTENT_APP_ID, appId)
        intent.putExtra(INTENT_APP_CATEGORY_ID, appCategoryId)
        // Local broadcasts reach only receivers registered in this process for the same action
        // string.
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
    }
}
