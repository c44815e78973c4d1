/*
 * Hosts the favorites search detail screen, which takes no launch arguments. createFragment builds
 * the FavoriteSearchDetailFragment and keeps it so that onActivityResult can forward results to it
 * after the activity's own handling.
 */
package com.velbevan.workplus.module.favorite.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.velbevan.workplus.module.favorite.fragment.FavoriteSearchDetailFragment
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.support.SingleFragmentActivity

class FavoriteSearchDetailActivity : SingleFragmentActivity() {

    var fragment: FavoriteSearchDetailFragment? = null

    override fun createFragment(): Fragment {
        // Unlike the search-by-type screen, no extras are attached to this fragment.
        return FavoriteSearchDetailFragment().also {
            fragment = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // While the fragment reference is null, before createFragment, the result goes only to the
        // activity.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getBiometricAuthenticationProtectItemTag(): BiometricAuthenticationProtectItemType {
        return BiometricAuthenticationProtectItemType.FAVORITE
    }

    companion object {

        const val ARGUMENT_FAVORITE_SEARCH_TYPE = "ARGUMENT_FAVORITE_SEARCH_TYPE"

        fun getIntent(context: Context?): Intent {
            return Intent(context, FavoriteSearchDetailActivity::class.java)
        }
    }
}
