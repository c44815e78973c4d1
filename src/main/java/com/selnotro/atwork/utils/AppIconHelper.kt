/*
 * Shows an app's icon: its avatar media id, or the default app picture when it has none.
 * needRound gives the icon rounded corners.
 */
package com.selnotro.atwork.utils

import android.content.Context
import android.widget.ImageView
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles

object AppIconHelper {

    @JvmStatic
    fun setAppIcon(context: Context?, app: App?, imageView: ImageView?, needRound: Boolean) {
        AvatarHelper.setAppAvatarByAvaId(imageView, app?.mAvatar, needRound, true)
    }

    @JvmStatic
    fun setAppIcon(context: Context?, appBundles: AppBundles?, imageView: ImageView?, needRound: Boolean) {
        AvatarHelper.setAppAvatarByAvaId(imageView, appBundles?.avatar, needRound, true)
    }
}
