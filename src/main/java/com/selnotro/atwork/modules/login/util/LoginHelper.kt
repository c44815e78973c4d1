/*
 * Login helpers shared by the login screens and the app lock: the check run before the main
 * screen opens, the secure code image of the login, and the logout.
 */
package com.selnotro.atwork.modules.login.util

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.velbevan.workplus.api.login.lifecycle.LoginLifecycleEvent
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.login.lifecycle.LoginLifecycleOwner
import com.selnotro.atwork.modules.main.service.HandleLoginService
import com.w6s.getCoroutineScope
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object LoginHelper {

    /**
     * Takes over the way to the main screen when no user is logged in any more: the login screen
     * opens instead, and true is returned.
     */
    @JvmStatic
    fun handleActionCheckLogin(activity: Activity): Boolean {
        if (LoginUserInfo.getInstance().isLogin(activity)) {
            return false
        }
        HandleLoginService.toLoginHandle(activity, null, true)
        return true
    }

    /**
     * Loads a new secure code image for this device into imageView; the server checks the code
     * typed for it at the next login.
     */
    @JvmStatic
    fun getSecureCodeRemote(imageView: ImageView) {
        val body = JSONObject().apply {
            put("domain_id", AtworkConfig.DOMAIN_ID)
            put("device_id", AtworkConfig.getDeviceId())
        }.toString()
        imageView.context.getCoroutineScope().launch(mainDispatcher) {
            val bitmap = withContext(ioDispatcher) {
                val bytes = HttpURLConnectionComponent.getInstance()
                    .postHttp(UrlConstantManager.getInstance().setupApi("secure-codes"), body).byteResult
                bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
            bitmap?.let { imageView.setImageBitmap(it) }
        }
    }

    /**
     * Ends the login: the observers hear the logout, the user's data is cleared and the login
     * screen opens in a new task.
     */
    @JvmStatic
    fun logout(activity: Activity) {
        LoginLifecycleOwner.dispatch(LoginLifecycleEvent.LOGOUT)
        AtworkApplicationLike.clearData()
        HandleLoginService.toLoginHandle(activity, null, true)
    }
}
