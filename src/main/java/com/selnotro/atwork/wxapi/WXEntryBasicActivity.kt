/*
 * The screen WeChat returns to after a pay, invoice or share request. It hands the intent to the
 * WeChat SDK and passes the response to the Cordova call that made the request: success for an
 * OK response, error with WeChat's code and message otherwise (an invoice pick answers with the
 * picked invoices). Then it closes.
 */
package com.selnotro.atwork.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selnotro.atwork.cordova.plugin.WxPlugin
import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse
import com.selnotro.atwork.cordova.plugin.model.WxResponse
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.utils.CordovaHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

open class WXEntryBasicActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val appId = WxPlugin.appId ?: BeeWorks.getInstance().config.beeWorksShare.mShareWX.appId
        if (!WXAPIFactory.createWXAPI(this, appId, false).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        WxPlugin.currentCallbackContext?.let { callbackContext ->
            val response = if (resp is ChooseCardFromWXCardPackage.Resp) WxResponse(resp.errCode, resp.cardItemList) else CordovaBasicResponse(resp.errCode, resp.errStr)
            if (BaseResp.ErrCode.ERR_OK == resp.errCode) {
                CordovaHelper.doSuccess(response, callbackContext)
            } else {
                CordovaHelper.doError(response, callbackContext)
            }
            WxPlugin.release()
        }
        finish()
    }
}
