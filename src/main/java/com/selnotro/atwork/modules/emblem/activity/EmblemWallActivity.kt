/*
 * Shows an EmblemWallFragment for one user. The user's id arrives in the INTENT_EMBLEM_USER extra,
 * which the companion launcher fills in.
 */
package com.selnotro.atwork.modules.emblem.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbevan.workplus.ui.component.skin.SkinWorkplusStatusBarHelper
import com.selnotro.atwork.modules.emblem.fragment.EmblemWallFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class EmblemWallActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return EmblemWallFragment()
    }

    override fun changeStatusBar() {
        // The parent's status bar setup runs first, so the full-screen style applied after it is
        // the one that stays in effect.
        super.changeStatusBar()

        SkinWorkplusStatusBarHelper.setCommonFullScreenStatusBar(this)
    }

    companion object {
        fun startActivity(context: Context, userId: String) {
            val intent = Intent(context, EmblemWallActivity::class.java)
            intent.putExtra(INTENT_EMBLEM_USER, userId)
            context.startActivity(intent)
        }
    }
}
