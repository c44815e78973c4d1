/*
 * Hosts the web-translate bottom-sheet fragment. The status bar is made full-screen transparent so
 * the sheet can draw over the whole window. The launcher passes the value and the AI-enabled flag
 * as extras.
 */
package com.selnotro.atwork.modules.app.activity

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.modules.app.fragment.WebTranslateActionBottomSheetFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class WebTranslateActionBottomSheetActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return WebTranslateActionBottomSheetFragment()
    }

    override fun changeStatusBar() {
        StatusBarUtil.setFullScreenTransparent(this)
    }

    companion object {
        /**
         * This takes an Activity rather than a plain Context, so the intent is started from an
         * activity task.
         */
        fun startActivity(context: Activity, value: String, isAiEnable: Boolean) {
            val intent = Intent(context, WebTranslateActionBottomSheetActivity::class.java)
            intent.putExtra("value", value)
            intent.putExtra("is_ai_enable", isAiEnable)
            context.startActivity(intent)
        }
    }
}
