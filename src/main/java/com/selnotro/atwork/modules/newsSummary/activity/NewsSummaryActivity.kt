/*
 * Shows NewsSummaryFragment as a single-fragment screen, colours the status bar from the current
 * skin theme, and offers a static Intent factory for starting the screen.
 */
package com.selnotro.atwork.modules.newsSummary.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.newsSummary.fragment.NewsSummaryFragment
import com.selnotro.atwork.support.SingleFragmentActivity

import kotlin.jvm.JvmStatic

class NewsSummaryActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        val allSessionListGroup: Set<Session> = ChatSessionDataWrap.getInstance().sessions

        for (session in allSessionListGroup) {
            if (session.identifier == "news_summary_helper") {
                break
            }
        }

        return NewsSummaryFragment()
    }

    override fun changeStatusBar() {
        // The parent's status bar handling runs first, and then the common status bar is set with
        // the skin colour for color_f7f9fc.
        super.changeStatusBar()
        WorkplusStatusBarHelper.setCommonStatusBar(this@NewsSummaryActivity as Activity, SkinThemeResource.getColor(this, R.color.color_f7f9fc))
    }

    companion object {
        const val LIST_COUNT = "LIST_COUNT"

        @JvmStatic
        fun getIntent(context: Context): Intent {
            // The intent carries no extras, so the screen opens the same way for every caller.
            val intent = Intent(context, NewsSummaryActivity::class.java)

            return intent
        }
    }

}
