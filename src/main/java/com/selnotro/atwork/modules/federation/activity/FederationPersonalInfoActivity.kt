/*
 * Hosts the federation personal-info screen in a single-fragment activity. Callers build the
 * launch Intent with getIntent, which stores the FederationUser as an extra. The activity then
 * creates an empty FederationPersonalInfoFragment, and the extra reaches it only through the
 * activity's Intent.
 */
package com.selnotro.atwork.modules.federation.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbevan.workplus.ui.component.skin.SkinWorkplusStatusBarHelper
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.modules.federation.fragment.FederationPersonalInfoFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class FederationPersonalInfoActivity : SingleFragmentActivity() {

    companion object {
        /**
         * The extra key is the FederationUser class's toString() text, so any reader must build
         * the same key to get the user back.
         */
        @JvmStatic fun getIntent(context: Context, federationUser: FederationUser): Intent {
            return Intent(context, FederationPersonalInfoActivity::class.java).apply {
                putExtra(FederationUser::class.java.toString(), federationUser)
            }
        }
    }

    override fun createFragment(): Fragment {
        return FederationPersonalInfoFragment()
    }

    /**
     * Keeps the base status-bar handling, then applies the common full-screen status bar on top of
     * it.
     */
    override fun changeStatusBar() {
        super.changeStatusBar()
        SkinWorkplusStatusBarHelper.setCommonFullScreenStatusBar(this)
    }

}
