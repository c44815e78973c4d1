/*
 * Helpers for BeeWorks values: "local://<name>" strings name a string resource of the app, and
 * JSON sections become objects through Gson.
 */
package com.selnotro.atwork.infrastructure.beeworks

import android.content.Context

import com.google.gson.Gson

object BeeWorksHelper {

    private const val LOCAL_PREFIX = "local://"

    /**
     * "local://item_chat" gives the text of R.string.item_chat; other values come back as they
     * are, and an unknown resource name gives the value unchanged.
     */
    @JvmStatic
    fun getString(context: Context, value: String?): String {
        if (null == value || !value.startsWith(LOCAL_PREFIX)) {
            return value ?: ""
        }
        val resId = context.resources.getIdentifier(value.substring(LOCAL_PREFIX.length), "string", context.packageName)
        return if (0 == resId) value else context.getString(resId)
    }

    /**
     * Null when the JSON does not parse.
     */
    @JvmStatic
    fun <T> createInstance(json: String?, clazz: Class<T>): T? {
        return runCatching { Gson().fromJson(json, clazz) }.getOrNull()
    }
}
