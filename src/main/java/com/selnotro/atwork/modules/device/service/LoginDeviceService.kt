/*
 * The login user's devices on the server: list them, rename one or change whether it is
 * authenticated, and remove one; and, before login, authorising this device by an SMS code sent to
 * the account's mobile. Each call blocks; callers run it off the main thread and read the
 * HttpResult (isRequestSuccess, resultResponse).
 */
package com.selnotro.atwork.modules.device.service

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.device.model.response.QueryLoginDevicesInfoResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.model.device.LoginDeviceInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object LoginDeviceService {

    private fun url(context: Context, path: String, vararg args: String): String =
        String.format(
            UrlConstantManager.getInstance().setupApiWithAccessToken(path),
            LoginUserInfo.getInstance().getLoginUserId(context), *args,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

    fun queryLoginDevices(context: Context): HttpResult =
        HttpURLConnectionComponent.getInstance().getHttp(url(context, "users/%s/devices")).apply {
            if (isNetSuccess) {
                result(NetGsonHelper.fromNetJson(result, QueryLoginDevicesInfoResponse::class.java))
            }
        }

    /** Saves the device's name and authenticated flag. */
    fun modifyLoginDevice(context: Context, device: LoginDeviceInfo): HttpResult =
        HttpURLConnectionComponent.getInstance()
            .postHttp(url(context, "users/%s/devices/%s", device.id), JsonUtil.toJson(device)).apply {
                if (isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(result, BasicResponseJSON::class.java))
                }
            }

    fun removeLoginDevice(context: Context, device: LoginDeviceInfo): HttpResult =
        HttpURLConnectionComponent.getInstance().deleteHttp(url(context, "users/%s/devices/%s", device.id)).apply {
            if (isNetSuccess) {
                result(NetGsonHelper.fromNetJson(result, BasicResponseJSON::class.java))
            }
        }

    private fun deviceAuthBody(username: String?, code: String? = null): String =
        JsonUtil.toJson(mapOf("username" to username, "device_id" to AtworkConfig.getDeviceId(), "code" to code))

    /** Sends the SMS code that authorises this device for the given login name. */
    fun sendDeviceAuthSecureCode(username: String?): HttpResult =
        HttpURLConnectionComponent.getInstance()
            .postHttp(UrlConstantManager.getInstance().setupApi("devices/auth/secure-codes"), deviceAuthBody(username)).apply {
                if (isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(result, BasicResponseJSON::class.java))
                }
            }

    /** Authorises this device with the SMS code; the login can then be made again. */
    fun authDevice(username: String?, code: String): HttpResult =
        HttpURLConnectionComponent.getInstance()
            .postHttp(UrlConstantManager.getInstance().setupApi("devices/auth"), deviceAuthBody(username, code)).apply {
                if (isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(result, BasicResponseJSON::class.java))
                }
            }
}
