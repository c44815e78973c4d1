/*
 * Stores federation data for the current user in preferences. The federation list and the
 * guide-shown times go in the personal preferences file. Each federation's login user, JWT and
 * last remote-check time go in a separate file keyed by its serial number. A list or user that is
 * empty or null is saved as an empty string, and an empty string reads back as null.
 * updateFederationLoginUser combines get, transform and save into one read-modify-write step.
 */
package com.selnotro.atwork.infrastructure.shared

import android.content.Context

import com.selnotro.atwork.infrastructure.model.federation.data.FederationData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationUserData
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * getPersonalSpName comes from PersonalShareInfo and is the base name of every preferences file
 * used here.
 */
object FederationPersonalShareInfo: PersonalShareInfo() {

	/**
	 * The "_v0.x" suffixes are part of the key, so changing one leaves values saved under the old
	 * key unreadable.
	 */
	private const val DATA_FEDERATION_SWITCH_GUIDE_LAST_SHOW_TIME = "DATA_FEDERATION_SWITCH_GUIDE_LAST_SHOW_TIME_v0.2"


	private const val DATA_FEDERATION_STAR_USER_GUIDE_LAST_SHOW_TIME = "DATA_FEDERATION_STAR_USER_GUIDE_LAST_SHOW_TIME_v0.2"

	private const val DATA_FEDERATIONS = "DATA_FEDERATIONS"
	private const val DATA_FEDERATION_GUIDE_LAST_SHOW_TIME = "DATA_FEDERATION_GUIDE_LAST_SHOW_TIME_v0.2"

	private const val DATA_FEDERATION_JWT = "DATA_FEDERATION_JWT_v0.1"
	private const val DATA_FEDERATION_LOGIN_USER = "DATA_FEDERATION_LOGIN_USER"
	private const val DATA_FEDERATION_LOGIN_USER_LAST_REMOTE_CHECKED_TIME = "DATA_FEDERATION_LOGIN_USER_LAST_REMOTE_CHECKED_TIME"

	/**
	 * An empty list is saved as "" and not as "[]", so getFederations later returns null and not
	 * an empty list.
	 */
	fun saveFederations(context: Context, federationDataList: List<FederationData>?) {
		val value = if (ListUtil.isEmpty(federationDataList)) "" else JsonUtil.toJsonList(federationDataList)
		PreferencesUtils.putString(context, getPersonalSpName(context), DATA_FEDERATIONS, value)
	}

	/**
	 * The TypeToken keeps the generic element type, so Gson builds FederationData objects and not
	 * raw maps.
	 */
	fun getFederations(context: Context): List<FederationData>? {
		val value = PreferencesUtils.getString(context, getPersonalSpName(context), DATA_FEDERATIONS)

		return if (StringUtils.isEmpty(value)) {
			null
		} else {
			return Gson().fromJson(value, object : TypeToken<List<FederationData>>() {}.type)
		}
	}

	fun updateFederationGuideLastShowTime(context: Context, timestamp: Long) {
		PreferencesUtils.putLong(context, getPersonalSpName(context), DATA_FEDERATION_GUIDE_LAST_SHOW_TIME, timestamp)
	}

	/**
	 * Returns -1 when no time has been stored, which lets callers tell "never shown" apart from a
	 * real timestamp.
	 */
	fun getFederationGuideLastShowTime(context: Context): Long {
		return PreferencesUtils.getLong(context, getPersonalSpName(context), DATA_FEDERATION_GUIDE_LAST_SHOW_TIME, -1)
	}

	fun updateFederationStarUserGuideLastShowTime(context: Context, timestamp: Long) {
		PreferencesUtils.putLong(context, getPersonalSpName(context), DATA_FEDERATION_STAR_USER_GUIDE_LAST_SHOW_TIME, timestamp)
	}

	fun getFederationStarUserGuideLastShowTime(context: Context): Long {
		return PreferencesUtils.getLong(context, getPersonalSpName(context), DATA_FEDERATION_STAR_USER_GUIDE_LAST_SHOW_TIME, -1)
	}


	
	fun updateFederationSwitchGuideLastShowTime(context: Context, timestamp: Long) {
		PreferencesUtils.putLong(context, getPersonalSpName(context), DATA_FEDERATION_SWITCH_GUIDE_LAST_SHOW_TIME, timestamp)
	}

	fun getFederationSwitchGuideLastShowTime(context: Context): Long {
		return PreferencesUtils.getLong(context, getPersonalSpName(context), DATA_FEDERATION_SWITCH_GUIDE_LAST_SHOW_TIME, -1)
	}



	/**
	 * The time is stored in that federation's own file, so it is tracked separately for each
	 * serial number.
	 */
	fun saveFederationLoginUserRemoteCheckedTime(context: Context, federationSerialNo: String, timestamp: Long) {
		PreferencesUtils.putLong(context, getFederationPersonalSpName(context, federationSerialNo), DATA_FEDERATION_LOGIN_USER_LAST_REMOTE_CHECKED_TIME, timestamp)
	}

	fun getFederationLoginUserRemoteCheckedTime(context: Context, federationSerialNo: String): Long {
		return PreferencesUtils.getLong(context, getFederationPersonalSpName(context, federationSerialNo), DATA_FEDERATION_LOGIN_USER_LAST_REMOTE_CHECKED_TIME, -1)
	}

	/**
	 * The handler gets the stored user, or null if none exists, and must return a non-null user,
	 * which then overwrites the stored one.
	 */
	fun updateFederationLoginUser(context: Context, federationSerialNo: String,  handler: (FederationUserData?) -> FederationUserData) {
		val data = handler(getFederationsLoginUser(context, federationSerialNo))
		saveFederationLoginUser(context, federationSerialNo, data)
	}

	/**
	 * Passing null saves "", which makes getFederationsLoginUser return null afterwards.
	 */
	fun saveFederationLoginUser(context: Context, federationSerialNo: String, loginUserInfo: FederationUserData?) {

		val value = if (loginUserInfo == null) "" else JsonUtil.toJson(loginUserInfo)

		PreferencesUtils.putString(context, getFederationPersonalSpName(context, federationSerialNo), DATA_FEDERATION_LOGIN_USER, value)
	}

	fun getFederationsLoginUser(context: Context, federationSerialNo: String): FederationUserData? {
		val value = PreferencesUtils.getString(context, getFederationPersonalSpName(context, federationSerialNo), DATA_FEDERATION_LOGIN_USER)

		return if (StringUtils.isEmpty(value)) {
			null
		} else {
			return JsonUtil.fromJson(value, FederationUserData::class.java)
		}
	}

	/**
	 * The JWT is kept as a raw string with no JSON wrapping, in the file for that federation.
	 */
	fun getFederationJwt(context: Context, federationSerialNo: String): String {
		return PreferencesUtils.getString(context, getFederationPersonalSpName(context, federationSerialNo), DATA_FEDERATION_JWT)
	}

	fun updateFederationJwt(context: Context, federationSerialNo: String, jwt: String?) {
		PreferencesUtils.putString(context, getFederationPersonalSpName(context, federationSerialNo), DATA_FEDERATION_JWT, jwt)
	}

	/**
	 * For example, a personal name "p" and serial "7" give "p_federation_7".
	 */
	private fun getFederationPersonalSpName(context: Context, federationSerialNo: String): String {
		return "${getPersonalSpName(context)}_federation_$federationSerialNo"
	}


}
