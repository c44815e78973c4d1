/*
 * Hosts AppShortcutFragment as the single fragment of a SingleFragmentActivity, which obtains it
 * through createFragment. Callers open the screen only through the companion startActivity, which
 * packs the app id, bundle id, org id and bundle name into intent extras.
 */
package com.selnotro.atwork.modules.shortcut

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.shortcut.fragment.AppShortcutFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * 展示应用的快捷入口
 */
class AppShortcutActivity: SingleFragmentActivity() {

    companion object {

        fun startActivity(activity: Activity,
                          appId: String,
                          bundleId: String,
                          orgId: String,
                          bundleName: String) {

            Intent(activity, AppShortcutActivity::class.java)
                    .apply {

                        // createFragment builds the fragment with no arguments, so these string
                        // keys are the only handoff of the four values, and any reader must use
                        // exactly these keys.
                        putExtra("SHORTCUT_APP_ID", appId)
                        putExtra("SHORTCUT_BUNDLE_ID", bundleId)
                        putExtra("SHORTCUT_APP_ORG_ID", orgId)
                        putExtra("SHORTCUT_NAME", bundleName)

                    }
                    .also {
                        // No task flags are added, so the screen opens in the calling activity's
                        // task.
                        activity.startActivity(it)
                    }

        }
    }

    override fun createFragment(): Fragment {
        return AppShortcutFragment()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
