/*
 * Settings of the logged-in user that belong to one organisation: the order of the user's apps
 * (custom and new ones) and the organisation's skin theme. Each organisation has its own
 * preferences file, "<user id>_<org code>_sp_org_personal".
 */
package com.selnotro.atwork.infrastructure.shared

import android.content.Context
import com.google.gson.Gson
import com.selnotro.atwork.infrastructure.model.skinTheme.SkinThemeRemoteData
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

class OrgPersonalShareInfo private constructor() {

    private fun spName(context: Context, orgCode: String?) =
        "${LoginUserInfo.getInstance().getLoginUserId(context)}_${orgCode.orEmpty()}$SP_ORG_PERSONAL_SUFFIX"

    fun getCustomAppBundleIdSort(context: Context, orgCode: String?): String? =
        PreferencesUtils.getString(context, spName(context, orgCode), KEY_CUSTOM_APP_SORT)

    fun setCustomAppBundleIdSort(context: Context, orgCode: String?, sort: String) {
        PreferencesUtils.putString(context, spName(context, orgCode), KEY_CUSTOM_APP_SORT, sort)
    }

    fun getNewAppBundleIdSort(context: Context, orgCode: String?): String? =
        PreferencesUtils.getString(context, spName(context, orgCode), KEY_NEW_APP_SORT)

    fun setNewAppBundleIdSort(context: Context, orgCode: String?, json: String) {
        PreferencesUtils.putString(context, spName(context, orgCode), KEY_NEW_APP_SORT, json)
    }

    /**
     * Whether the user has ordered the apps of the current organisation by hand.
     */
    fun putCustomAppSortUserSet(context: Context, set: Boolean) {
        PreferencesUtils.putBoolean(context, spName(context, PersonalShareInfo.getInstance().getCurrentOrg(context)), KEY_CUSTOM_APP_SORT_USER_SET, set)
    }

    fun getSkinThemeInfo(context: Context, orgCode: String?): SkinThemeRemoteData? =
        PreferencesUtils.getString(context, spName(context, orgCode), KEY_SKIN_THEME)
            ?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Gson().fromJson(it, SkinThemeRemoteData::class.java) }.getOrNull() }

    fun updateSkinThemeInfo(context: Context, orgCode: String?, skinThemeRemoteData: SkinThemeRemoteData) {
        PreferencesUtils.putString(context, spName(context, orgCode), KEY_SKIN_THEME, Gson().toJson(skinThemeRemoteData))
    }

    fun removeSkinThemeInfo(context: Context, orgCode: String?) {
        PreferencesUtils.remove(context, spName(context, orgCode), KEY_SKIN_THEME)
    }

    companion object {
        private const val SP_ORG_PERSONAL_SUFFIX = "_sp_org_personal"
        private const val KEY_CUSTOM_APP_SORT = "custom_app_bundle_id_sort"
        private const val KEY_NEW_APP_SORT = "new_app_bundle_id_sort"
        private const val KEY_CUSTOM_APP_SORT_USER_SET = "custom_app_sort_user_set"
        private const val KEY_SKIN_THEME = "skin_theme_info"

        private val sInstance = OrgPersonalShareInfo()

        @JvmStatic
        fun getInstance(): OrgPersonalShareInfo = sInstance
    }
}
