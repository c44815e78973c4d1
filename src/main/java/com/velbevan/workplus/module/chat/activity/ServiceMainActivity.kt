/*
 * Launches the service main screen for an app bundle, with the tab to open and, optionally, a
 * fixed message id and entry source; keys come from ServiceMainActivityKt.
 */
package com.velbevan.workplus.module.chat.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.chat.fragment.ServiceMainFragment
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.support.SingleFragmentActivity

class ServiceMainActivity : SingleFragmentActivity() {
   override fun createFragment(): Fragment {
       return ServiceMainFragment()
   }

    companion object {
        fun startActivity(
            context: Context,
            appBundles: AppBundles,
            fixedMessageId: String?,
            entryType: String? = "",
            tabIndex: Int
        ) {
            val intent = Intent(context, ServiceMainActivity::class.java)
            intent.putExtra(INTENT_SERVICE_APP, appBundles)
            intent.putExtra(INTENT_TAB_INDEX, tabIndex)
            // TextUtils.isEmpty is true for both null and "", so an empty id or the default
            // entryType leaves the extra out rather than storing a blank value.
            if (!TextUtils.isEmpty(fixedMessageId)) {
                intent.putExtra(INTENT_SERVICE_FIX_MSG_ID, fixedMessageId)
            }
            if (!TextUtils.isEmpty(entryType)) {
                intent.putExtra(INTENT_ENTRY_FROM, entryType)
            }
            context.startActivity(intent)
        }
    }
}
