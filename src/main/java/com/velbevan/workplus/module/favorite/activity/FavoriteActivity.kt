/*
 * Hosts the favorites list screen as one fragment inside a biometric-protected activity.
 * createFragment builds the FavoriteFragment and keeps a reference to it. onActivityResult then
 * forwards every result to that reference once the activity's own handling is done.
 */
package com.velbevan.workplus.module.favorite.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.velbevan.workplus.module.favorite.fragment.FavoriteFragment
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.support.SingleFragmentActivity

class FavoriteActivity : SingleFragmentActivity() {

    var favoriteFragment: Fragment? = null

    override fun createFragment(): Fragment {
        return FavoriteFragment().also {
            favoriteFragment = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that arrive while the reference is still null, before createFragment has run,
        // are not forwarded.
        favoriteFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getBiometricAuthenticationProtectItemTag(): BiometricAuthenticationProtectItemType {
        return BiometricAuthenticationProtectItemType.FAVORITE
    }


    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, FavoriteActivity::class.java)
        }
    }

}
