/*
 * Opens the detail screen for one Favorite, which is passed as a parcelable extra. onCreate reads
 * that extra before the base onCreate runs, because createFragment needs it to choose between the
 * reference-message fragment and the plain detail fragment. The chosen fragment receives the
 * launching intent's extras.
 */
package com.velbevan.workplus.module.favorite.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.velbevan.workplus.module.favorite.fragment.FavoriteDetailFragment
import com.velbevan.workplus.module.favorite.fragment.FavoriteReferenceDetailFragment
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.model.favorite.Favorite

class FavoriteDetailActivity : SingleFragmentActivity() {

    lateinit var favorite: Favorite

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws if the intent lacks this extra, so the screen must be launched through
        // getIntent.
        favorite = intent.getParcelableExtra(ARGUMENT_FAVORITE)!!

        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return run<BackHandledFragment> {
            // Quoted (reference) messages get their own detail fragment, and every other message
            // type falls through to FavoriteDetailFragment.
            if (favorite.dataMessage is ReferenceMessage) {
                FavoriteReferenceDetailFragment()
            } else {
                FavoriteDetailFragment()
            }
        }.also {
                 // Passing the whole extras bundle lets either fragment read the Favorite under
                 // ARGUMENT_FAVORITE itself.
                 it.arguments = intent.extras
        }
    }

    override fun getBiometricAuthenticationProtectItemTag(): BiometricAuthenticationProtectItemType {
        return BiometricAuthenticationProtectItemType.FAVORITE
    }

    companion object {
        const val ARGUMENT_FAVORITE = "ARGUMENT_FAVORITE"

        fun getIntent(context: Context?, favorite: Favorite): Intent {
            return Intent(context, FavoriteDetailActivity::class.java).apply {
                putExtra(ARGUMENT_FAVORITE, favorite)
            }
        }
    }

}
