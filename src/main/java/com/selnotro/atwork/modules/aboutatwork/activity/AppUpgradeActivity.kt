/*
 * Upgrades the app to the build BUILDNO: the new version's package is downloaded from the server
 * by the system (the download link opens outside the app), then this screen closes. A forced
 * update (intent_force_updated) leaves the app, which may not be used in the old version.
 */
package com.selnotro.atwork.modules.aboutatwork.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.support.NoFilterSingleFragmentActivity

class AppUpgradeActivity : NoFilterSingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val buildNo = intent.getIntExtra(DATA_BUILD_NO, -1)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getDownloadUrl(buildNo))))
        if (intent.getBooleanExtra("intent_force_updated", false)) {
            AtworkApplicationLike.exitAll(this, false)
        }
        finish()
    }

    override fun createFragment() = null

    companion object {
        const val DATA_BUILD_NO = "DATA_BUILD_NO"

        fun getDownloadUrl(buildNo: Int): String =
            String.format(UrlConstantManager.getInstance().setupApi("app-versions/android/%s/package?domain_id=%s"), buildNo, AtworkConfig.DOMAIN_ID)

        @JvmStatic
        fun getIntent(context: Context?, buildNo: Int): Intent {
            return Intent(context, AppUpgradeActivity::class.java).putExtra(DATA_BUILD_NO, buildNo)
        }
    }
}
