/*
 * Hosts MessagePushSettingFragment, where new message notifications are set.
 */
package com.selnotro.atwork.modules.setting.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.setting.fragment.MessagePushSettingFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts the message push fragment, which is created without arguments.
 */
class MessagePushSettingActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = MessagePushSettingFragment()

    companion object {
        // A plain intent with no extras.
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, MessagePushSettingActivity::class.java)
    }
}
