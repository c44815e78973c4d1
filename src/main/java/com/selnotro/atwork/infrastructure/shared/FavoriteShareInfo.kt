/*
 * The logged-in user's favorites bookkeeping, in the user's own preferences: when favorites were
 * last synced, the bytes they take, and whether the user may exceed the favorites limit.
 */
package com.selnotro.atwork.infrastructure.shared

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

class FavoriteShareInfo private constructor() {

    fun getFavRefreshTime(context: Context): Long =
        PreferencesUtils.getLong(context, spName(context), KEY_FAV_REFRESH_TIME, -1L)

    fun setFavRefreshTime(context: Context, refreshTime: Long) {
        PreferencesUtils.putLong(context, spName(context), KEY_FAV_REFRESH_TIME, refreshTime)
    }

    fun getFavTotalCost(context: Context): Long =
        PreferencesUtils.getLong(context, spName(context), KEY_FAV_TOTAL_COST, 0L)

    fun getFavWhiteList(context: Context): Boolean =
        PreferencesUtils.getBoolean(context, spName(context), KEY_FAV_WHITE_LIST, false)

    private fun spName(context: Context) = PersonalShareInfo.getInstance().getPersonalSpName(context)

    companion object {
        private const val KEY_FAV_REFRESH_TIME = "KEY_FAV_REFRESH_TIME"
        private const val KEY_FAV_TOTAL_COST = "KEY_FAV_TOTAL_COST"
        private const val KEY_FAV_WHITE_LIST = "KEY_FAV_WHITE_LIST"

        private val sInstance = FavoriteShareInfo()

        @JvmStatic
        fun getInstance(): FavoriteShareInfo = sInstance
    }
}
