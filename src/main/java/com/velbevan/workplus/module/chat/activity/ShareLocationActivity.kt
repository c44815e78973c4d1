/*
 * Location-sharing screen: it hosts ShareLocationFragment, keeps a reference to it, and draws full
 * screen under a transparent status bar.
 */
package com.velbevan.workplus.module.chat.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.chat.fragment.ShareLocationFragment
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.support.SingleFragmentActivity

class ShareLocationActivity: SingleFragmentActivity() {

    /**
     * Assigned only in createFragment, so reading it earlier throws.
     */
    private lateinit var shareLocationFragment: Fragment

    override fun createFragment(): Fragment {
        shareLocationFragment = ShareLocationFragment()
        return shareLocationFragment
    }

    /**
     * Replaces the base status-bar styling so the fragment's content can extend beneath the bar.
     */
    override fun changeStatusBar() {
        StatusBarUtil.setFullScreenTransparent(this)
    }

    companion object {
        fun getIntent(context: Activity?): Intent {
            return Intent(context, ShareLocationActivity::class.java)
        }
    }
}
