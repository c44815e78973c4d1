/*
 * Shows a MyEmblemFragment for the user named in the INTENT_EMBLEM_USER extra. It also colours the
 * status bar with the skin's surface background colour.
 */
package com.selnotro.atwork.modules.emblem.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.emblem.fragment.MyEmblemFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class MyEmblemActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        val userId = intent.getStringExtra(INTENT_EMBLEM_USER)
        // If the screen was started without going through startActivity below, the extra can be
        // absent, and the fragment then receives an empty string instead of null.
        return MyEmblemFragment(userId ?: "")
    }

    override fun changeStatusBar() {
        // Base status bar setup runs first, so the skin colour applied next overrides it rather
        // than being overwritten.
        super.changeStatusBar()

        WorkplusStatusBarHelper.setCommonStatusBar(this, SkinThemeResource.getColor(this, R.color.skin_surface_background1_normal))
    }

    companion object {
        fun startActivity(context: Context, userId: String) {
            val intent = Intent(context, MyEmblemActivity::class.java)
            intent.putExtra(INTENT_EMBLEM_USER, userId)
            context.startActivity(intent)
        }
    }
}
