/*
 * Launches a WeChat mini program from a Cordova page. It reads username, path and miniprogram_type
 * from the first argument object and takes the WeChat app id from the BeeWorks share
 * configuration. It then creates an IWXAPI and sends a WXLaunchMiniProgram request. The callback
 * context and app id are stored in WxPlugin's shared companion fields before the request is sent.
 */
package com.selnotro.atwork.cordova.plugin

import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse
import com.selnotro.atwork.cordova.plugin.pay.model.CordovaWxConstant
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.apache.cordova.CallbackContext
import org.json.JSONArray
import org.json.JSONException

/**
 * 微信小程序跳转
 */
class WxMiniProgramPlugin: WxPlugin() {
    @Throws(JSONException::class)
    override fun execute(action: String, rawArgs: String?, callbackContext: CallbackContext?): Boolean {
        if (action.equals(LaunchMiniProgram, ignoreCase = true)) {
            // Malformed rawArgs makes this constructor throw the declared JSONException.
            val jsonArray = JSONArray(rawArgs)
            if (jsonArray.length() == 0) {
                callbackContext?.error()
                return false
            }
            // Stored before the WeChat install check, so it stays set even when that check fails.
            currentCallbackContext = callbackContext
            val jsonObject = jsonArray.optJSONObject(0)
            appId = BeeWorks.getInstance().config.beeWorksShare.mShareWX.appId
            val username = jsonObject.optString("username")
            val path = jsonObject.optString("path")
            val miniprogramType = jsonObject.optInt("miniprogram_type", 0)

            val api: IWXAPI = WXAPIFactory.createWXAPI(cordova.activity,
              appId)


            val req = WXLaunchMiniProgram.Req()
            // Without WeChat installed, the error carries code 3 and that code's message from
            // CordovaWxConstant.errorCodeInfos.
            if (!api.isWXAppInstalled) {
                callbackContext!!.error(
                  CordovaBasicResponse(
                    3,
                    CordovaWxConstant.errorCodeInfos[3]
                  )
                )
                return false
            }
            req.userName = username // 填小程序原始id
            req.path = path  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // A missing key defaults to 0, and any value other than 0 or 1 maps to 2; for example,
            // 5 becomes 2.
            req.miniprogramType = when (miniprogramType) { // 0 正式版, 1 开发版, 其余 体验版
                0 -> 0
                1 -> 1
                else -> 2
            }
            api.sendReq(req)

            // True only means the request was handed to WeChat; the launch outcome is not reported
            // here.
            return true
        }
        return false
    }
}
