/*
 * What the domain tells every client at start: the newest client version, the app profile, and
 * the domain's settings.
 */
package com.selnotro.atwork.infrastructure.model.domain

import com.google.gson.annotations.SerializedName

class GlobalSettings(
    @SerializedName("app_versions")
    var mAppVersions: AppVersions? = null,

    @SerializedName("app_profile")
    var mAppProfile: Map<String, Any>? = null,

    @SerializedName("domain_settings")
    var mDomainSettings: DomainSettings? = null
)
