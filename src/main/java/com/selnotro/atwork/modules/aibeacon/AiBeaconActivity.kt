/*
 * Hosts AiBeaconFragment as the only fragment of a SingleFragmentActivity, and the companion
 * startActivity launches it with a plain explicit intent that carries no extras.
 */
package com.selnotro.atwork.modules.aibeacon

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.support.SingleFragmentActivity

class AiBeaconActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return AiBeaconFragment()
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AiBeaconActivity::class.java))
        }
    }
}
