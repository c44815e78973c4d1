/*
 * Reports a payment outcome back to the app. The errCode and errStr query parameters of the
 * launching activity's intent data are sent as a local broadcast under ALIPAY_CALLBACK_ACTION,
 * with code and message extras. When those values cannot be read, the fixed fallback code "9999"
 * and its message are broadcast instead.
 */
package com.selnotro.atwork.modules.route.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.modules.route.model.RouteParams
import com.w6s.ctxApp

class AlipayRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    var payResultCode: HashMap<String, String> = hashMapOf()

    override fun action(context: Activity) {
        showMsg(context as Activity);
    }

    /**
     * 发送支付结果广播
     *
     * @param code    支付状态码
     * @param message 支付信息
     */
    private fun setActionDialogTypeBroadcast(code: String?, message: String?) {
        val intent = Intent(ALIPAY_CALLBACK_ACTION)
        intent.putExtra(ALIPAY_CALLBACK_CODE, code)
        intent.putExtra(ALIPAY_CALLBACK_MESSAGE, message)
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
    }


    /**
     * 显示返回消息
     */
    private fun showMsg(activity: Activity) {
        if (activity.intent != null) {
            try {
                activity.intent.data.also {
                    val errCode: String? = it?.getQueryParameter("errCode")
                    val errStr: String? = it?.getQueryParameter("errStr")
                    // The fallback is used only when both values are empty. If just one is
                    // present, the other is sent as null.
                    if (TextUtils.isEmpty(errCode) && TextUtils.isEmpty(errStr)) {
                        setActionDialogTypeBroadcast("9999", "未知错误")
                        return
                    }
                    setActionDialogTypeBroadcast(errCode, errStr)
                    // Because also is inline, these returns leave showMsg itself. The fallback
                    // below therefore runs only when the intent is null or reading it throws.
                    return
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        setActionDialogTypeBroadcast("9999", "未知错误")
    }
}
