package com.selnotro.atwork.infrastructure.model.widget

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.google.gson.annotations.SerializedName
import java.io.File

data class WidgetRelease(
    @SerializedName("release_id")
    var releaseId: String = "",
    @SerializedName("widget_id")
    var widgetId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("en_name")
    var enName: String = "",
    @SerializedName("tw_name")
    var twName: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("selected_icon")
    var selectedIcon: String = "",
    @SerializedName("widget_type")
    var widgetType: String = "",
    @SerializedName("widget_version")
    var widgetVersion: Int = 0,
    @SerializedName("widget_platforms")
    var widgetPlatforms: ArrayList<String> = arrayListOf(),
    @SerializedName("widget_entry")
    var widgetEntry: String = "",
    @SerializedName("entries")
    var entries: List<WidgetReleaseEntry>? = null,
    @SerializedName("widget_pkg")
    var widgetPkg: String = "",
    @SerializedName("widget_native_pkg")
    var widgetNativePkg: String = "",
    @SerializedName("upgrade_mode")
    var upgradeMode: String = "",
    @SerializedName("remarks")
    var remarks: String = "",
    @SerializedName("disabled")
    var disabled: Boolean = false,
    @SerializedName("create_time")
    var createTime: Long = 0,
    @SerializedName("modify_time")
    var modifyTime: Long = 0
) {
    /**
     * A non-empty value in either package field switches getWidgetEntry into local-path mode.
     */
    fun supportDownload(): Boolean = !StringUtils.isEmpty(widgetPkg) || !TextUtils.isEmpty(widgetNativePkg)

    /**
     * The release id plus ".zip" is appended to the widget directory path with no separator added.
     */
    fun getWidgetReleasePackagePath(widgetProperty: String) : String = AtWorkDirUtils.getInstance().getWidgetPathPrimary(widgetProperty) + releaseId + ".zip"

    /**
     * The path ends in a separator, so the relative entry paths in getWidgetEntry can be appended
     * directly.
     */
    fun getWidgetReleaseDataPath(widgetProperty: String) : String = AtWorkDirUtils.getInstance().getWidgetPathPrimary(widgetProperty) + releaseId + File.separator

    fun getWidgetEntry(widgetProperty: String, entry: String? = null, fallback: String? = null) : String? {
        var entryValue = getEntryValue(entry)?: fallback
        return if (supportDownload()) {
            // downloaded widgets resolve "local://" entries against the unpacked release directory
            entryValue?.takeIf { it.startsWith("local://")}?.let {
                val dataPath = getWidgetReleaseDataPath(widgetProperty)
                val relative = it.substring("local://".length).trimStart('/')
                // The query and fragment are dropped only for the check. The returned path keeps
                // them, and "../x" is rejected.
                if (isInsideDirectory(dataPath, relative.substringBefore('?').substringBefore('#'))) {
                    dataPath + relative
                } else null
            }
        } else entryValue
    }

    private fun isInsideDirectory(dirPath: String, relativePath: String): Boolean {
        val baseCanonical = File(dirPath).canonicalPath
        val targetCanonical = File(dirPath, relativePath).canonicalPath
        // The trailing separator stops a sibling such as "r10" from passing as inside "r1".
        return targetCanonical == baseCanonical || targetCanonical.startsWith(baseCanonical + File.separator)
    }

    fun getEntryValue(entry: String? = null) : String? {
        // With no entry requested, the default widgetEntry is returned, even when it is empty.
        entry ?: return widgetEntry
        if (entry.startsWith("local://")) {
            return entry
        }

        // The first matching property wins. The result is null when nothing matches, which lets
        // getWidgetEntry use its fallback.
        return entries?.firstOrNull { it.property == entry }?.entryPoint
    }
}
