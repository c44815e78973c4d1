/*
 * Declares the contract for widget management: a one-time init, a sync check with an optional
 * completion callback, registration and removal of per-widget version, entry and alias maps, and
 * lookups keyed by real widget name or alias.
 */
package com.selnotro.atwork.modules.widget.manager

import android.content.Context
import com.selnotro.atwork.infrastructure.model.widget.WidgetRelease

interface IWidgetManager {

    fun init()

    /**
     * Action defaults to null, so callers may skip the completion callback.
     */
    fun checkSyncWidgetData(context: Context, action: (() -> Unit)? = null)

    fun registerWidgetEntryConfig(versionConfig: HashMap<String, Int>, entryConfig: HashMap<String, HashMap<String, String>>, aliasConfig: HashMap<String, String>)

    fun unregisterWidgetEntryConfig(realWidget: String)

    fun getWidgetAlias(realWidget: String): String?

    fun getWidgetReal(widgetAlias: String): String?

    fun getWidgetRelease(realWidget: String): WidgetRelease?

    fun getWidgetReleaseDataPath(realWidget: String): String?

    fun isWidgetReleaseValid(realWidget: String): Boolean

    /**
     * Entry and entryFallback default to null, so callers may pass only the real widget name.
     */
    fun getWidgetEntry(realWidget: String, entry: String? = null, entryFallback: String? = null): String?

    fun getWidgetEntryValue(realWidget: String, entry: String? = null, entryFallback: String? = null): String?
}
