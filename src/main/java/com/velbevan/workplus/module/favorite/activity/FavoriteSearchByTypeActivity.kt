/*
 * Hosts a favorites search limited to one FavoriteType. getIntent stores the type in the extras,
 * and createFragment hands those extras to a new FavoriteSearchByTypeFragment and remembers it.
 * onActivityResult forwards every result to that fragment after the activity's own handling.
 */
package com.velbevan.workplus.module.favorite.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.velbevan.workplus.module.favorite.fragment.FavoriteSearchByTypeFragment
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.FavoriteType

class FavoriteSearchByTypeActivity : SingleFragmentActivity() {

    var fragment: FavoriteSearchByTypeFragment? = null

    override fun createFragment(): Fragment {
        // This is null when the intent carries no extras, and it is passed through as it is.
        val argFavoriteSearchType = intent.extras

        return FavoriteSearchByTypeFragment().also {
            fragment = it
            it.arguments = argFavoriteSearchType
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getBiometricAuthenticationProtectItemTag(): BiometricAuthenticationProtectItemType {
        return BiometricAuthenticationProtectItemType.FAVORITE
    }

    companion object {

        /**
         * Because the key is private, the fragment has to read the type under the same literal
         * string.
         */
        private const val ARGUMENT_FAVORITE_TYPE = "ARGUMENT_FAVORITE_TYPE"

        fun getIntent(context: Context?, searchType: FavoriteType): Intent {
            return Intent(context, FavoriteSearchByTypeActivity::class.java).apply {
                putExtra(ARGUMENT_FAVORITE_TYPE, searchType)
            }
        }
    }
}
