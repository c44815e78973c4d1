/*
 * Hosts the QR code fragment in a full-screen activity with a transparent status bar. FLAG_SECURE
 * is set from creation, which blocks screenshots and hides the window content in the recent-apps
 * preview. It is cleared in onDestroy before the base teardown.
 */
package com.velbevan.workplus.module.ewc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.support.SingleFragmentActivity

class ElectronicWorkCardQRCodeActivity : SingleFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun createFragment(): Fragment = ElectronicWorkCardQRCodeFragment()

    /**
     * Keeps the base status bar handling, then makes it full-screen and transparent.
     */
    override fun changeStatusBar() {
        super.changeStatusBar()
        StatusBarUtil.setFullScreenTransparent(this)
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onDestroy()
    }

    companion object {
        /**
         * Uses an explicit intent with no extras or flags.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ElectronicWorkCardQRCodeActivity::class.java))
        }
    }
}
