/*
 * Handles the login: it runs the login flow providers, asks the token endpoint with the account,
 * password and secure code (or, for the face login, a passed face-verification ticket) or hears
 * that this device must be authorised first, and keeps the
 * token and the user's basics in LoginUserInfo, then fetches the user's organisations and the domain's settings; it also remembers the last account for the account
 * login screen. It opens the login screen the
 * configuration chooses (face login, EMA login, account login) and keeps a schema route that
 * arrived before the login, so MainRouteAction can open it once the user is in.
 */
package com.selnotro.atwork.modules.main.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.aliyun.facebio.FaceVerifier
import com.velbevan.workplus.api.login.lifecycle.LoginLifecycleEvent
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.auth.model.LoginDeviceNeedAuthResult
import com.selnotro.atwork.api.sdk.faceBio.aliyun.AliyunFaceBioSyncNetService
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.request.CheckFaceBioTicketRequest
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response.CheckFaceBioTicketResponse
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response.GetAliyunFaceBioTokenResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.cordova.plugin.faceBio.FaceLoginRequest
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.face.aliyun.request.GetAliyunFaceBioTokenRequest
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.manager.DomainSettingsHelper
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.login.activity.AccountLoginActivity
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.login.activity.LoginWithAccountActivity
import com.selnotro.atwork.modules.login.lifecycle.LoginLifecycleOwner
import com.selnotro.atwork.modules.login.listener.LoginNetListener
import com.selnotro.atwork.modules.login.model.LoginHandleBundle
import com.selnotro.atwork.modules.login.service.startLoginChain
import com.selnotro.atwork.modules.login.spi.LoginFlowOwner
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.modules.route.activity.SchemaRouteActivity
import com.google.gson.Gson
import com.w6s.getCoroutineScope
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.IOException

class HandleLoginService private constructor() {

    private var schemaRouteUri: Uri? = null

    /**
     * The schema route kept from before the login, as an intent for SchemaRouteActivity.
     */
    fun getSchemaRouteIntent(context: Context): Intent? {
        val uri = schemaRouteUri ?: return null
        return Intent(context, SchemaRouteActivity::class.java).setData(uri)
    }

    fun setSchemaRouteUri(uri: Uri?) {
        schemaRouteUri = uri
    }

    fun clearSchemaRouteAction() {
        schemaRouteUri = null
    }

    /**
     * The last account that logged in here, kept across logouts.
     */
    fun getLastLoginUsername(context: Context): String? =
        PreferencesUtils.getString(context, SP_LOGIN_ACCOUNT, KEY_LAST_USERNAME)

    fun login(activity: Activity, loginHandleBundle: LoginHandleBundle, listener: LoginNetListener) {
        val username = loginHandleBundle.username ?: ""
        val password = loginHandleBundle.psw ?: ""
        LoginLifecycleOwner.dispatch(LoginLifecycleEvent.LOGINING)
        val wrapped = object : LoginNetListener {
            override fun loginSuccess(loginToken: LoginToken) {
                LoginLifecycleOwner.dispatch(LoginLifecycleEvent.LOGIN_SUCCESSFUL)
                listener.loginSuccess(loginToken)
            }

            override fun deviceNeedAuth(loginDeviceNeedAuthResult: LoginDeviceNeedAuthResult) {
                LoginLifecycleOwner.dispatch(LoginLifecycleEvent.LOGIN_FAIL)
                listener.deviceNeedAuth(loginDeviceNeedAuthResult)
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                LoginLifecycleOwner.dispatch(LoginLifecycleEvent.LOGIN_FAIL)
                val viewBundle = loginHandleBundle.loginControlViewBundle
                if (SECURE_CODE_NEEDED == errorCode) {
                    viewBundle.secureCodeLayout?.visibility = View.VISIBLE
                }
                if (true == viewBundle.secureCodeLayout?.isShown || SECURE_CODE_NEEDED == errorCode) {
                    viewBundle.secureCodeImage?.let { LoginHelper.getSecureCodeRemote(it) }
                }
                listener.networkFail(errorCode, errorMsg)
            }
        }
        startLoginChain(activity, username, password, wrapped) {
            requestLoginToken(activity, username, password, tokenBody(username, password, loginHandleBundle.secureCode), wrapped)
        }
    }

    /**
     * The face login of an account: a face-verification token for it, the face photo checked by
     * the verification service (FaceVerifier) against the account's enrolled face, the ticket's
     * answer, then the token endpoint's face grant with the passed ticket.
     */
    fun faceLogin(activity: Activity, faceLoginRequest: FaceLoginRequest, facePhoto: File, listener: LoginNetListener) {
        activity.getCoroutineScope().launch {
            val checked = withContext(ioDispatcher) { checkFace(activity, faceLoginRequest.username, facePhoto) }
            val ticket = (checked.resultResponse as? CheckFaceBioTicketResponse)?.result
            if (!checked.isRequestSuccess || null == ticket) {
                listener.networkFail(checked.status, checked.resultResponse?.message ?: checked.error)
                return@launch
            }
            faceLoginRequest.name = ticket.name ?: ""
            requestLoginToken(activity, faceLoginRequest.username, "", JSONObject().apply {
                put("grant_type", "face_bio")
                put("scope", "user")
                put("domain_id", AtworkConfig.DOMAIN_ID)
                put("client_id", faceLoginRequest.clientId)
                put("ticket_id", ticket.ticketId)
                put("type", faceLoginRequest.type)
                put("device_id", AtworkConfig.getDeviceId())
                put("device_platform", "ANDROID")
            }, listener)
        }
    }

    private fun checkFace(context: Context, username: String, facePhoto: File): HttpResult {
        val tokenResult = AliyunFaceBioSyncNetService.getFaceBioToken(GetAliyunFaceBioTokenRequest(username, FaceVerifier.getMetaInfos(context)))
        val token = (tokenResult.resultResponse as? GetAliyunFaceBioTokenResponse)?.result
        if (!tokenResult.isRequestSuccess || null == token) {
            return tokenResult
        }
        try {
            FaceVerifier.verify(UrlConstantManager.getInstance().faceBioVerifyUrl, token.token, facePhoto.readBytes())
        } catch (e: IOException) {
            return HttpResult.getInstance().exception(e.message)
        }
        return AliyunFaceBioSyncNetService.checkFaceBioTicket(CheckFaceBioTicketRequest(token.ticketId ?: ""))
    }

    private fun requestLoginToken(activity: Activity, username: String, password: String, body: JSONObject, wrapped: LoginNetListener) {
        activity.getCoroutineScope().launch {
            val httpResult = withContext(ioDispatcher) {
                HttpURLConnectionComponent.getInstance().postHttp(UrlConstantManager.getInstance().loginTokenUrl, body.toString())
            }
            if (!httpResult.isNetSuccess) {
                wrapped.networkFail(httpResult.httpStatusCode, httpResult.error)
                return@launch
            }
            val status = NetWorkHttpResultHelper.getResultStatus(httpResult.result)
            if (DEVICE_NEED_AUTH == status) {
                wrapped.deviceNeedAuth(Gson().fromJson(NetWorkHttpResultHelper.getResultText(httpResult.result), LoginDeviceNeedAuthResult::class.java))
                return@launch
            }
            if (0 != status) {
                if (LoginFlowOwner.actionFailOnFlowEnd(httpResult.result)) {
                    return@launch
                }
                wrapped.networkFail(status, JSONObject(httpResult.result).optString("message"))
                return@launch
            }
            val loginToken = Gson().fromJson(NetWorkHttpResultHelper.getResultText(httpResult.result), LoginToken::class.java)
            keepLogin(activity, username, password, loginToken)
            withContext(ioDispatcher) {
                // the login user's name and avatar, which the basics carry (my federation accounts are named from them)
                UserManager.getInstance().queryUserInSyncByUserId(activity, loginToken.clientId, AtworkConfig.DOMAIN_ID)?.let { user ->
                    LoginUserInfo.getInstance().setLoginUserBasic(activity, LoginUserInfo.getInstance().getLoginUserBasic(activity).apply { mName = user.mName; mAvatar = user.mAvatar })
                }
                OrganizationManager.getInstance().syncLoginOrganizationsSync(activity)
                DomainSettingsHelper.getInstance().getDomainSettingsAndUpdateDataSync(activity)
            }
            wrapped.loginSuccess(loginToken)
        }
    }

    private fun tokenBody(username: String, password: String, secureCode: String?) = JSONObject().apply {
        put("grant_type", "password")
        put("scope", "user")
        put("domain_id", AtworkConfig.DOMAIN_ID)
        put("client_id", username)
        put("client_secret", password)
        put("device_id", AtworkConfig.getDeviceId())
        put("device_platform", "ANDROID")
        if (!secureCode.isNullOrEmpty()) {
            put("secure_code", secureCode)
        }
        LoginFlowOwner.moreAdditionalCredentials()?.forEach { (key, value) -> put(key, value) }
    }

    private fun keepLogin(context: Context, username: String, password: String, loginToken: LoginToken) {
        LoginUserInfo.getInstance().setLoginToken(context, loginToken)
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply {
            mUserId = loginToken.clientId
            mDomainId = AtworkConfig.DOMAIN_ID
            mUsername = username
            this.password = password
        })
        PreferencesUtils.putString(context, SP_LOGIN_ACCOUNT, KEY_LAST_USERNAME, username)
    }

    companion object {

        /** the server asks for a secure code with this status */
        const val SECURE_CODE_NEEDED = 201009

        /** the server asks to authorise this device (by an SMS code) before it logs in from it */
        const val DEVICE_NEED_AUTH = 201011

        private const val SP_LOGIN_ACCOUNT = "SP_LOGIN_ACCOUNT"
        private const val KEY_LAST_USERNAME = "KEY_LAST_USERNAME"

        private val sInstance = HandleLoginService()

        @JvmStatic
        fun getInstance(): HandleLoginService = sInstance

        /**
         * The login screen the configuration chooses: face login when BeeWorks turns face-bio
         * auth on, the EMA login when EMA is enabled, otherwise the account login.
         */
        @JvmStatic
        fun getLoginIntent(context: Context, clearTask: Boolean): Intent {
            val beeWorks = BeeWorks.getInstance()
            if (beeWorks.isBeeWorksFaceBioSettingEnable() && beeWorks.config.beeWorksSetting.faceBioSetting.faceBioAuth) {
                return AccountLoginActivity.getLoginIntent(context).also { if (clearTask) clearTask(it) }
            }
            if (AtworkConfig.emaConfig.isEMAEnable()) {
                return LoginActivity.getLoginIntent(context, clearTask)
            }
            return if (clearTask) LoginWithAccountActivity.getClearTaskIntent(context) else LoginWithAccountActivity.getIntent(context)
        }

        private fun clearTask(intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        /**
         * Opens the login screen and closes activity; a schema route intent given here is kept
         * and opened after the login.
         */
        @JvmStatic
        fun toLoginHandle(activity: Activity?, schemaRouteIntent: Intent?, clearTask: Boolean) {
            activity ?: return
            schemaRouteIntent?.data?.let { getInstance().setSchemaRouteUri(it) }
            activity.startActivity(getLoginIntent(activity, clearTask))
            activity.finish()
        }
    }
}
