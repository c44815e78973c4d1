/*
 * Models a widget parsed by Gson, with its regular and beta releases, and picks which release the
 * app should use. Every lookup goes through getLegalWidgetRelease; the public getters add checks
 * for download support and, for getValidWidgetRelease, that the data path for property exists on
 * disk.
 */
package com.selnotro.atwork.infrastructure.model.widget

import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Widget(
    var downloadPath: String = "",
    @SerializedName("widget_id")
    var widgetId: String = "",
    @SerializedName("owner_domain")
    var ownerDomain: String = "",
    @SerializedName("owner_id")
    var ownerId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("property")
    var property: String = "",
    @SerializedName("remarks")
    var remarks: String = "",
    @SerializedName("disabled")
    var disabled: Boolean = false,
    @SerializedName("create_time")
    var createTime: Long = 0,
    @SerializedName("modify_time")
    var modifyTime: Long = 0,
    @SerializedName("releases")
    var widgetReleaseDataList: ArrayList<WidgetRelease> = arrayListOf(),
    @SerializedName("beta_releases")
    var betaReleaseDataList: ArrayList<WidgetRelease> = arrayListOf()
) {

    fun hasLegalWidgetRelease(): Boolean {
        return getLegalWidgetRelease() != null
    }

    fun hasLegalWidgetReleaseSupportLocal(): Boolean {
        return getLegalWidgetReleaseSupportLocal() != null
    }

    fun hasValidWidgetRelease(): Boolean {
        return getValidWidgetRelease() != null
    }

    /**
     * Releases that don't support download count as valid at once; downloadable ones count only
     * when their data path exists, so a package not yet on disk gives null.
     */
    fun getValidWidgetRelease(): WidgetRelease? {
        val widgetRelease = getLegalWidgetRelease() ?: return null
        if (widgetRelease.supportDownload().not()) {
            return widgetRelease
        }

        val dataPath = widgetRelease.getWidgetReleaseDataPath(property)

        return if (FileUtil.isExist(dataPath).not()) {
            null
        } else {
            widgetRelease
        }
    }

    // Newest enabled android beta release, otherwise the newest enabled android release.
    private fun getLegalWidgetRelease(): WidgetRelease? {
        // A disabled widget hides all its releases, even enabled ones.
        if (disabled) {
            return null
        }
        return betaReleaseDataList
            .filter {
                !it.disabled
            }.filter {
                // Platform names are lowercased before matching, so "Android" and "ANDROID" both
                // match; a release with no platforms never matches.
                it.widgetPlatforms.map { platform ->
                    platform.lowercase(Locale.getDefault())
                }.contains("android")
            }.maxByOrNull { it.modifyTime } ?: widgetReleaseDataList
            .filter {
                !it.disabled
            }.filter {
                it.widgetPlatforms.map { platform ->
                    platform.lowercase(Locale.getDefault())
                }.contains("android")
            }.maxByOrNull { it.modifyTime }
    }

    fun getLegalWidgetReleaseSupportLocal(): WidgetRelease? {
        val widgetRelease = getLegalWidgetRelease()
        // A null release and a release without download support both fail this check.
        if (widgetRelease?.supportDownload() != true) {
            return null
        }
        return widgetRelease
    }

    fun getLegalWidgetReleaseDataPath(): String? {
        return getLegalWidgetReleaseSupportLocal()?.getWidgetReleaseDataPath(property)
    }

    fun getLegalWidgetReleasePackagePath(): String? {
        return getLegalWidgetReleaseSupportLocal()?.getWidgetReleasePackagePath(property)
    }

    /**
     * Equality and hashCode use only property, so widgets with different ids or releases still
     * compare equal; change both together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Widget

        if (property != other.property) return false

        return true
    }

    override fun hashCode(): Int {
        return property.hashCode()
    }

}
