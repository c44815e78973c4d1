/*
 * Fetches the electronic work card bar code for the logged-in user with one synchronous, encrypted
 * POST, so fetchCardBarCode must run off the main thread. The plain body holds the user id, the
 * current org and a nonce. It is sent AES-encrypted and is also used to sign the URL. The
 * encrypted reply is decrypted with the same key and parsed into ElectronicWorkData, and failures
 * along the way come back as an ElectronicWorkData with a negative errorCode.
 */
package com.velbevan.workplus.module.ewc

import androidx.annotation.WorkerThread

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.auth.device.assembleUrlWithPostParams
import com.selnotro.atwork.api.sdk.domain.model.response.EncrptResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.setting.aesDecrypt
import com.selnotro.atwork.api.sdk.setting.aesEncrypt
import com.selnotro.atwork.api.sdk.sign.NetSignHelper
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.encryption.nonce
import com.google.gson.Gson
import com.w6s.ctxApp

import org.json.JSONObject

object ElectronicNetService {

    @WorkerThread
    fun fetchCardBarCode(): ElectronicWorkData {
        // first is the AES key that encrypts the body and decrypts the reply, and second is passed
        // to URL signing; null stops here with code -1.
        val secretKeys = NetSignHelper.getAesKeyAndSignKeySync()
        if (null == secretKeys) {
            val data = ElectronicWorkData()
            data.errorCode = -1
            data.errorMsg = "get encrypt key fail"
            return data
        }
        // One nonce is shared by the encrypted body and the signed URL, because both are built
        // from the same clear body string.
        val nonce = nonce()
        val params = getReqBodyString(secretKeys.first, nonce)
        var url = String.format(UrlConstantManager.getInstance().hikVisionBarCodeUrl(), LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        try {
            url = assembleUrlWithPostParams(nonce, secretKeys.second, getClearBodyString(nonce), url)
        } catch (throwable: Throwable) {
            val data = ElectronicWorkData()
            data.errorCode = -1
            data.errorMsg = "encrypt params fail"
            return data
        }
        val response = HttpURLConnectionComponent.getInstance().postHttp(url, params)
        // Error codes: -1 means a key, signing or network failure, and -2 means the server
        // answered but reported failure.
        if (response.isNetSuccess) {
            // Stores the parsed wrapper on the response; resultResponse is read back below and
            // cast to EncrptResponse.
            response.result(NetGsonHelper.fromNetJson(response.result, EncrptResponse::class.java))
            if (response.isRequestSuccess) {
                val json = aesDecrypt(secretKeys.first, (response.resultResponse as EncrptResponse).result)
                return Gson().fromJson(json, ElectronicWorkData::class.java)
            } else {
                val data = ElectronicWorkData()
                data.errorCode = -2
                data.errorMsg = "request fail"
                return data
            }
        } else {
            val data = ElectronicWorkData()
            data.errorCode = -1
            data.errorMsg = "net fail"
            return data
        }
    }

    /**
     * Wraps the clear body as a JSON object whose only field, encrypt, holds the AES ciphertext.
     */
    private fun getReqBodyString(aseKey: String, nonce: String) = JSONObject().also { obj ->
        obj.put("encrypt", aesEncrypt(aseKey, getClearBodyString(nonce)))
    }.toString()

    private fun getClearBodyString(nonce: String) = JSONObject().also { obj ->
        obj.put("user_id", LoginUserInfo.getInstance().getLoginUserId(ctxApp))
        obj.put("code", PersonalShareInfo.getInstance().getCurrentOrg(ctxApp))
        obj.put("nonce", nonce)
    }.toString()
}
