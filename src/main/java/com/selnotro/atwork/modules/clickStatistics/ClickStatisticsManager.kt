/*
 * Counts the login user's taps on apps (and the news-summary entries of an app), kept in the
 * app's preferences so the counts outlive the process.
 */
package com.selnotro.atwork.modules.clickStatistics

import android.content.Context
import com.selnotro.atwork.infrastructure.model.clickStatistics.Type
import com.w6s.ctxApp

object ClickStatisticsManager {

    private const val SP_NAME = "click_statistics"

    private val sp get() = ctxApp.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    private fun key(type: Type, id: String) = "${type.name}_$id"

    fun updateClick(id: String, type: Type) {
        val key = key(type, id)
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply()
    }

    fun getClickCount(id: String, type: Type): Int = sp.getInt(key(type, id), 0)

    /**
     * Forgets the taps on an app that was removed.
     */
    fun deleteNewsSummaryClickEventById(id: String) {
        sp.edit().apply { Type.values().forEach { remove(key(it, id)) } }.apply()
    }
}
