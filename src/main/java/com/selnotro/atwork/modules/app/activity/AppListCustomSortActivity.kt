/*
 * Hosts the custom app-sort fragment in a single-fragment activity. It applies the common
 * full-screen status bar and slides the screen out to the right on back. The companion builds the
 * launch intent and can carry an initial list of app bundles as an extra.
 */
package com.selnotro.atwork.modules.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.velbevan.workplus.ui.component.skin.SkinWorkplusStatusBarHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.app.fragment.AppCustomSortFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class AppListCustomSortActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return AppCustomSortFragment()
    }

    override fun changeStatusBar() {
        SkinWorkplusStatusBarHelper.setCommonFullScreenStatusBar(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition is set after the back handling so that it overrides the default exit
        // animation.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

    companion object {
        /**
         * The list is copied into an ArrayList because the parcelable-array extra needs one. A
         * null list adds no extra at all.
         */
        fun getIntent(context: Context, appBundleList: List<AppBundles>? = null): Intent = Intent(context, AppListCustomSortActivity::class.java).apply {
            appBundleList?.let {
                putParcelableArrayListExtra("DATA_CUSTOM_APP_LIST", ArrayList(it))
            }
        }
    }
}
