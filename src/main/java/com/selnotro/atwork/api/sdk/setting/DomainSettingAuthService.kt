/*
 * Fetches encrypted global settings on an IO coroutine, decrypts them with the AES key from
 * NetSignHelper, parses them with Gson, and applies each part. Version info goes to
 * CommonShareInfo and is announced by two local broadcasts. A changed DomainSettings replaces the
 * stored copy and the static one, then is broadcast, and the app profile is stored. A separate
 * path loads an A/B-test allow list into the module-level list and matches it as prefixes against
 * the logged-in employee's position paths; the first metadata entry is stored as canary metadata
 * only on a match.
 */
package com.selnotro.atwork.api.sdk.setting

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.api.sdk.bing.responseJson.BingScopeList
import com.selnotro.atwork.api.sdk.domain.DomainSyncNetService
import com.selnotro.atwork.api.sdk.domain.model.response.EncrptResponse
import com.selnotro.atwork.api.sdk.sign.NetSignHelper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.infrastructure.model.domain.AppVersions
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings
import com.selnotro.atwork.infrastructure.model.domain.GlobalSettings
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.shared.DomainSettingInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.encryption.AES
import com.selnotro.atwork.infrastructure.utils.encryption.AES128Util
import com.selnotro.atwork.infrastructure.utils.encryption.base64ToByteArray
import com.selnotro.atwork.infrastructure.utils.encryption.toBase64
import com.selnotro.atwork.infrastructure.utils.encryption.pcs7Decode
import com.selnotro.atwork.infrastructure.utils.encryption.toPcs7Encode
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.infrastructure.utils.encryption.getRsaPublicKey
import com.selnotro.atwork.infrastructure.utils.encryption.rsaDecrypt
import com.google.gson.Gson
import com.w6s.ctxApp
import com.w6s.getCoroutineScope
import com.w6s.getIoDispatcher
import com.w6s.getMainDispatcher

import kotlinx.coroutines.launch

/**
 * Filled by getSystemAbTestAllowSetting and read by handleScopeAllow; getSystemAbTestAllowList
 * hands out this same instance, so callers see later changes.
 */
private val systemAbTestAllowList: ArrayList<String> = ArrayList()

/**
 * 获取配置(加密方式)
 */
fun getEncryptDomainSettings(
    context: Context,
    listener: DynamicPropertiesAsyncNetService.OnDomainSettingsListener?,
    silentMode: Boolean) {

    // runCatching swallows any exception from the fetch, so on failure or a null result the
    // listener is simply never called.
    getCoroutineScope(context).launch(getIoDispatcher()) {
        runCatching {
            val globalSettings = getGlobalSettingSync(context, silentMode)
            // The callback is moved to the main dispatcher, and the listener only ever receives
            // non-null settings.
            getCoroutineScope(context).launch(getMainDispatcher()) {
                globalSettings?.let {
                    listener?.onDomainSettingsCallback(it)

                }

            }
        }
    }
}

/**
 * Stays empty until getSystemAbTestAllowSetting has succeeded at least once.
 */
fun getSystemAbTestAllowList(): ArrayList<String> {
    return systemAbTestAllowList
}

fun getSystemAbTestAllowSetting(context: Context) {
    getCoroutineScope(context).launch(getIoDispatcher()) {
        runCatching {
            val result = DomainSyncNetService.getSystemAbTestAllowSetting()
            if (result.isRequestSuccess && result.resultResponse is BingScopeList) {
                // Cleared before the content checks, so an empty response leaves the list empty
                // rather than holding entries from an earlier call.
                systemAbTestAllowList.clear()
                val resultResponse = (result.resultResponse as BingScopeList).result
                if (ListUtil.isEmpty(resultResponse.type) || ListUtil.isEmpty(resultResponse.metadata)) {
                    // An empty type or metadata list stores an empty string here, while a failed
                    // scope match below stores null.
                    PersonalShareInfo.getInstance().setSystemCanaryMetadata(context, "")
                    return@runCatching
                }

                systemAbTestAllowList.addAll(resultResponse.type)

                // The metadata check repeats the one above, so in practice only handleScopeAllow
                // decides this branch.
                if (!handleScopeAllow() || ListUtil.isEmpty(resultResponse.metadata)) {
                    PersonalShareInfo.getInstance().setSystemCanaryMetadata(context, null)
                    return@runCatching
                }

                val systemCanaryMetadataList = resultResponse.metadata
                // Only the first metadata entry is serialized and stored; any further entries are
                // ignored.
                val systemCanaryMetadata = Gson().toJson(systemCanaryMetadataList[0])

                PersonalShareInfo.getInstance().setSystemCanaryMetadata(context, systemCanaryMetadata)
            }
        }
    }
}


private fun handleScopeAllow(): Boolean {
    val loginUserId = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
    // loginUserId!! throws when no user is logged in; in getSystemAbTestAllowSetting that
    // exception is caught by runCatching.
    val currentEmployee = EmployeeManager.getInstance().queryEmpInSync(ctxApp, loginUserId!!, PersonalShareInfo.getInstance().getCurrentOrg(ctxApp))
    val posPaths = currentEmployee?.posPaths

    if (ListUtil.isEmpty(posPaths)) {
        return false
    }

    if (ListUtil.isEmpty(systemAbTestAllowList)) {
        return false
    }

    // A match is a prefix test that returns on the first hit: posPath "/1/2/3" matches allow value
    // "/1/2", but "/1/3" does not.
    posPaths!!.forEach { posPath ->
        systemAbTestAllowList.forEach { systemAbTestAllowValue ->
            if (posPath.startsWith(systemAbTestAllowValue)) {
                return true
            }
        }
    }

    return false
}


fun getGlobalSettingSync(context: Context, silentMode: Boolean): GlobalSettings? {
    // Returns null without any request when no key pair is available; the first element is the AES
    // key used to decrypt.
    val aesKeyAndSignKey = NetSignHelper.getAesKeyAndSignKeySync()?: return null

    val result = DomainSyncNetService.doGetEncryptDomainSettings()
    if (result.isRequestSuccess && result.resultResponse is EncrptResponse) {
        // aesDecrypt returns an empty string for a null key, which the check below turns into a
        // null result.
        val decryptResponse = aesDecrypt(aesKeyAndSignKey.first, (result.resultResponse as EncrptResponse).result)
        if (TextUtils.isEmpty(decryptResponse)) {
            return null
        }
        // Malformed JSON makes fromJson throw; getEncryptDomainSettings catches this with
        // runCatching.
        val globalSettings = Gson().fromJson(decryptResponse, GlobalSettings::class.java)

        // app update
        notifyAppUpdate(context, globalSettings.mAppVersions, silentMode)

        // AppProfile change
        globalSettings.mAppProfile?.let { appProfile ->
            DomainSettingInfo.getInstance().setAppProfileData(context, Gson().toJson(appProfile))
            // Keeps the in-memory profile in step with the JSON just persisted.
            BaseApplicationLike.sAppProfile = appProfile
        }

        // domain config change
        if (globalSettings.mDomainSettings != null
            && globalSettings.mDomainSettings != DomainSettingInfo.getInstance().getDomainSettingsData(BaseApplicationLike.baseContext)) {
            notifyDomainSettingsChange(context, globalSettings.mDomainSettings)
        }

        return globalSettings
    }

    return null
}

/**
 * Null versions clear all update state. Otherwise, with buildNo 120 and local code 118 the new
 * code, name and force flag are stored; with buildNo 118 or lower the state is cleared. Both
 * broadcasts are sent in every case.
 */
private fun notifyAppUpdate(context: Context, appVersions: AppVersions?, silentMode: Boolean) {
    if(null == appVersions ) {
        CommonShareInfo.setShouldShowFloatUpdateWindow(context, false)
        CommonShareInfo.clearNewVersionCode(context)
        CommonShareInfo.setForcedUpdatedState(context, false)

    } else {
        val localVersion = AppUtil.getVersionCode(context)
        val buildNo = appVersions.mBuildNo
        val releaseVersion = appVersions.mRelease
        val forceUpdate = appVersions.mForcedUpdate

        if (buildNo > localVersion) {
            CommonShareInfo.setNewVersionCode(context, buildNo)
            CommonShareInfo.setNewVersionName(context, releaseVersion)
            CommonShareInfo.setForcedUpdatedState(context, forceUpdate)

        } else {
            CommonShareInfo.clearNewVersionCode(context)
            CommonShareInfo.setForcedUpdatedState(context, false)
        }
    }
    val intent = Intent("ACTION_RECEIVE_APP_UPDATE")
    // The cast to Parcelable? lets a null appVersions be put as the extra.
    intent.putExtra("ACTION_INTENT_UPDATE_EXTRA", appVersions as Parcelable?)
    intent.putExtra("DATA_INTENT_SILENT_UPDATE", silentMode)
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_check_update_notice"))
}

/**
 * secret is a Base64 public key and data is Base64 ciphertext; a null secret or a failed decrypt
 * both yield an empty string.
 */
fun doRsaDecrypt(secret: String?, data: String): String {
    if (secret == null) {
        return ""
    }
    val publicKeyStr = Base64Util.decode(secret)
    val publicKey = getRsaPublicKey(publicKeyStr!!)
    val decryptStr = Base64Util.decode(data)
    val decryptByteArray = rsaDecrypt(publicKey, decryptStr!!) ?: ByteArray(0)
    return String(decryptByteArray)
}

fun aesDecrypt(secret: String?, data: String): String {
    if (secret == null) {
        return ""
    }

    val key = Base64Util.decode(if (secret.length % 4 == 0) "$secret=" else secret)
    val encryptData = Base64Util.decode(data)

    // The decoded key bytes serve as both key and IV; the cipher runs without padding, so padding
    // is stripped afterwards.
    val decryptData = AES128Util.name("AES/CBC/NoPadding")
        .ivByte(key)
        .ivLen(16)
        .decrypt(key!!, encryptData!!) ?: ByteArray(0)

    // PKCS7 padding is removed here because the cipher itself applies none.
    return String(pcs7Decode(decryptData))
}

fun aesEncrypt(secret: String?, data: String): String {
    if (secret == null) {
        return ""
    }

    val keyString = if (secret.length % 4 == 0) {
        "$secret="
    } else {
        "$secret="
    }

    val key = keyString.base64ToByteArray()
    // The IV is the first 16 key bytes, matching aesDecrypt; sliceArray throws if the key decodes
    // to fewer than 16 bytes.
    val iv = keyString.base64ToByteArray().sliceArray(IntRange(0, 15))
    // Padded by hand because the cipher mode uses NoPadding; the ciphertext is returned as Base64.
    val encryptData = data.toByteArray().toPcs7Encode()

    val encryptDataBytes = AES.cbcEncrypt(
        "AES/CBC/NoPadding",
        key,
        iv,
        encryptData)

    return encryptDataBytes.toBase64()
}


private fun notifyDomainSettingsChange(context: Context, domainSettings: DomainSettings) {
    // The stored data is cleared before the new JSON is written.
    DomainSettingInfo.getInstance().clearDomainSettingsData(context)
    DomainSettingInfo.getInstance().setDomainSettingsData(context, Gson().toJson(domainSettings))
    BaseApplicationLike.sDomainSettings = domainSettings
    // online editing is on while the domain names its editor's address
    AtworkConfig.ONLY_OFFICE_ENABLE = !domainSettings.env?.get("ONLY_OFFICE_BASE_URL").isNullOrEmpty()
    // Sent after the static fields are updated, so receivers read the new values.
    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("DOMAIN_SETTINGS_CHANGE"))
}
