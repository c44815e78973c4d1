/*
 * Shows the logged-in user's name, avatar, portrait and small emblem, and keeps them current by
 * observing the login user data from onViewCreated onwards. Subclasses supply the four views
 * through the abstract getters and react through onLoginUserChanged, which runs after each
 * emission has set loginUser and refreshed the views.
 */
package com.selnotro.atwork.modules.emblem.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.emblem.helper.showSmallEmblem
import com.selnotro.atwork.modules.emblem.helper.showUserPortrait
import com.selnotro.atwork.modules.emblem.inter.OnEmblemSelectedListener
import com.selnotro.atwork.modules.emblem.model.EmblemShowerSource
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ImageCacheHelper

abstract class EmblemBaseFragment: BackHandledFragment(), OnEmblemSelectedListener {

    /**
     * Set on each emission of the login user data, so reading it before the first emission throws.
     */
    protected lateinit var loginUser: User

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshUser()
    }

    private fun refreshUser() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the getters'
        // views are not touched after that.
        AtworkApplicationLike.getLoginUserData().observe(viewLifecycleOwner) {
            this.loginUser = it

            getTvName().text = it.showName
            ImageCacheHelper.displayImageByMediaId(
                it.mAvatar,
                getIvAvatar(),
                ImageCacheHelper.getMyAccountAvatarOptions()
            )

            showUserPortrait(EmblemShowerSource.Normal, it, getIvPortrait())
            showSmallEmblem(EmblemShowerSource.Normal, it.emblemSmallIcon, getIvEmblem())

            onLoginUserChanged()
        }
    }

    abstract fun getIvAvatar(): ImageView
    abstract fun getTvName(): TextView
    abstract fun getIvPortrait(): ImageView
    abstract fun getIvEmblem(): ImageView


    override fun onDestroy() {
        super.onDestroy()
    }

    abstract fun onLoginUserChanged()



}
