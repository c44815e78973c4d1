/*
 * Opens the logged-in user's own dropbox behind a biometric check, but only when the dropbox
 * feature is switched on and the route has no URI path. It builds a DropboxActivity intent for
 * that user in the configured domain and tags the screen with the dropbox protection item. It then
 * hands both to the biometric route action instead of starting the activity directly.
 */
package com.selnotro.atwork.modules.dropbox.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.dropbox.activity.DropboxActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.ActivityInfo
import com.selnotro.atwork.modules.route.model.RouteParams

class DropboxRouteAction(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(context: Activity) {
        // With the feature switched off, the route silently does nothing.
        if (!AtworkConfig.OPEN_DROPBOX) return

        val thirdBindResponse = routeParams?.uri?.path
        // Only an empty or absent path opens the personal dropbox, and a non-empty path falls
        // through with no action.
        if (StringUtils.isEmpty(thirdBindResponse)) {

            val userId = LoginUserInfo.getInstance().getLoginUserId(context)

            val sourceType = Dropbox.SourceType.User
            val sourceId = userId
            val domainId = AtworkConfig.DOMAIN_ID

            val intent = DropboxActivity.getIntent(context, sourceType, sourceId, domainId)

            // This single tag links the screen to the dropbox protection setting, so the biometric
            // routing can recognise it.
            val activityInfoList = ListUtil.makeSingleList(BiometricAuthenticationProtectItemType.DROPBOX.transferToActivityTag())
            val activityInfo = ActivityInfo(className = DropboxActivity::class.java.name,
                    activityTagList = activityInfoList)

            // This method never starts the intent itself. The intent travels inside the biometric
            // route action together with the screen's class name and tag.
            BiometricAuthenticationRouter.route(context, true, BiometricAuthenticationRouteAction(activityInfo, intent))
        }
    }
}
