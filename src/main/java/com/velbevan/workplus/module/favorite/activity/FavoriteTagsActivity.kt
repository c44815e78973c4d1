/*
 * Hosts the tag editor for one Favorite. getIntent packs the Favorite under
 * FavoriteTagFragment.ARG_TAGS, and createFragment passes the intent's extras straight to the
 * fragment, which reads it under that same key.
 */
package com.velbevan.workplus.module.favorite.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.velbevan.workplus.module.favorite.fragment.FavoriteTagFragment
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.support.SingleFragmentActivity
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.model.favorite.Favorite

class FavoriteTagsActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return FavoriteTagFragment().also {
            it.arguments = intent.extras
        }
    }

    override fun onDestroy() {
        // Hides the soft keyboard before teardown so that it does not stay on screen after the tag
        // editor closes.
        AtworkUtil.hideInput(this@FavoriteTagsActivity)
        super.onDestroy()
    }

    override fun getBiometricAuthenticationProtectItemTag(): BiometricAuthenticationProtectItemType {
        return BiometricAuthenticationProtectItemType.FAVORITE
    }

    companion object {
        fun getIntent(context: Context?, favorite: Favorite): Intent {
            return Intent(context, FavoriteTagsActivity::class.java).apply {
                putExtra(FavoriteTagFragment.ARG_TAGS, favorite)
            }
        }
    }
}
