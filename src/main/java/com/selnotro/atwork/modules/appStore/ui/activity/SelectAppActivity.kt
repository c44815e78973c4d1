/*
 * Shows the app picker popup on a transparent activity. A fragment starts it for a result and can
 * pass the currently selected bundle.
 */
package com.selnotro.atwork.modules.appStore.ui.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.appStore.ui.fragment.SelectAppPopupFragment
import com.selnotro.atwork.support.SingleFragmentTransparentActivity
import com.selnotro.atwork.utils.animation.startActivityForResultByNoAnimation

class SelectAppActivity : SingleFragmentTransparentActivity() {

    override fun createFragment(): Fragment {
        return SelectAppPopupFragment()
    }


    companion object {

        /**
         * The result returns to the given fragment under ReqSelectApp. A null bundle leaves the
         * INTENT_SELECTED_BUNDLE extra absent rather than set to null.
         */
        fun startActivityForResult(fragment: Fragment, bundles: AppBundles?) {
            // requireActivity fails if the fragment is not attached, so call this only while it
            // is.
            Intent(fragment.requireActivity(), SelectAppActivity::class.java).also {
                bundles?.let { b ->
                    it.putExtra("INTENT_SELECTED_BUNDLE", b)
                }
            }.let {
                fragment.startActivityForResultByNoAnimation(it, ReqSelectApp)
            }

        }

    }
}
