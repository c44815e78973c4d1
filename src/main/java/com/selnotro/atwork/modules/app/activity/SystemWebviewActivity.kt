/*
 * Hosts the system WebView fragment in a single-fragment activity. The companion starts it with
 * the page address stored under the "url" extra key.
 */
package com.selnotro.atwork.modules.app.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.app.fragment.SystemWebviewFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class SystemWebviewActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return SystemWebviewFragment()
    }

    companion object {
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, SystemWebviewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
