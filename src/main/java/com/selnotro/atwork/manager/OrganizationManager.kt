/*
 * Reads the organisations the login user belongs to from the local database: their codes (kept
 * in memory once read), all of them, the current one and single ones by code or id. The callback
 * forms run the read in the background and answer on the main thread. queryLoginAdminOrg asks the
 * server in which of them the user is an administrator; syncLoginOrganizationsSync fetches them after a login.
 */
package com.selnotro.atwork.manager

import android.content.Context
import com.velbevan.db.service.repository.OrganizationRepository
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrganizationManager private constructor() {

    fun interface OnLocalOrganizationsListener {
        /**
         * objects is null when the user has no organisation; otherwise objects[0] is the list.
         */
        fun onResult(objects: List<Any>?)
    }

    interface OnQueryLoginAdminOrgSyncListener {
        fun onSuccess(orgCodeList: MutableList<String>)
    }

    @Volatile
    private var loginOrgCodesCache: List<String>? = null

    fun getLoginOrgCodeListSync(): List<String> {
        return OrganizationRepository.getInstance().queryLoginOrgCodeListSync(BaseApplicationLike.baseContext).also {
            loginOrgCodesCache = it
        }
    }

    fun queryLoginOrgCodeListTryCacheSync(): List<String> {
        return loginOrgCodesCache ?: getLoginOrgCodeListSync()
    }

    fun getOrganizationSyncByOrgCode(context: Context, orgCode: String?): Organization? {
        orgCode ?: return null
        return OrganizationRepository.getInstance().queryOrganization(orgCode)
    }

    fun getLocalOrganizations(context: Context, listener: OnLocalOrganizationsListener) {
        background({
            val organizations = getLoginOrgCodeListSync().mapNotNull { getOrganizationSyncByOrgCode(context, it) }
            if (organizations.isEmpty()) null else listOf<Any>(organizations)
        }) { listener.onResult(it) }
    }

    fun getLocalCurrentOrg(context: Context, onResult: (Organization) -> Unit) {
        background({ getOrganizationSyncByOrgCode(context, PersonalShareInfo.getInstance().getCurrentOrg(context)) }) {
            it?.let(onResult)
        }
    }

    fun queryLocalOrg(context: Context, orgCode: String?, onResult: (Organization) -> Unit) {
        background({ orgCode?.let { code -> OrganizationRepository.getInstance().queryLoginOrganizationsSync(context).firstOrNull { code == it.mOrgCode } } }) {
            it?.let(onResult)
        }
    }

    /**
     * Codes of the login organisations the server reports the user administers.
     */
    fun queryLoginAdminOrg(context: Context, listener: OnQueryLoginAdminOrgSyncListener) {
        background({
            val token = LoginUserInfo.getInstance().getLoginUserAccessToken(context)
            getLoginOrgCodeListSync().filter { orgCode ->
                val url = String.format(UrlConstantManager.getInstance().orgManagerUrl, orgCode) + "?access_token=" + token
                HttpURLConnectionComponent.getInstance().getHttp(url).let { it.isNetSuccess && 0 == NetWorkHttpResultHelper.getResultStatus(it.result) }
            }.toMutableList()
        }) { listener.onSuccess(it) }
    }

    /**
     * Fetches the organisations the login user belongs to and keeps them on the device, the first
     * one current if none of them is; false when the server could not be asked.
     */
    fun syncLoginOrganizationsSync(context: Context): Boolean {
        val url = String.format(UrlConstantManager.getInstance().userOrganizationsUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (!httpResult.isNetSuccess || 0 != NetWorkHttpResultHelper.getResultStatus(httpResult.result)) {
            return false
        }
        val organizations = Gson().fromJson<List<Organization>>(NetWorkHttpResultHelper.getResultText(httpResult.result),
            object : TypeToken<List<Organization>>() {}.type).orEmpty()
        OrganizationRepository.getInstance().replaceLoginOrganizations(organizations)
        loginOrgCodesCache = organizations.map { it.mOrgCode }
        // the first organisation becomes current unless the current one is still among them
        if (loginOrgCodesCache?.contains(PersonalShareInfo.getInstance().getCurrentOrg(context)) != true) {
            organizations.firstOrNull()?.let { PersonalShareInfo.getInstance().setCurrentOrg(context, it.mOrgCode) }
        }
        return true
    }

    private fun <T> background(work: () -> T, onMain: (T) -> Unit) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val result = work()
            BaseApplicationLike.runOnMainThread { onMain(result) }
        }
    }

    companion object {
        private val sInstance = OrganizationManager()

        @JvmStatic
        fun getInstance(): OrganizationManager = sInstance
    }
}
