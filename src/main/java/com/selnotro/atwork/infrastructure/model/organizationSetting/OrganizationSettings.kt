/*
 * What an organisation's admin has set for its members: the watermark of its contact tree ("none"
 * for no watermark), whether its colleague circle is open, whether its VPN feature is on and which
 * VPNs it offers, and whether an internal discussion's owner may be customised.
 */
package com.selnotro.atwork.infrastructure.model.organizationSetting

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class OrganizationSettings(
    @SerializedName("org_code")
    var orgCode: String? = null,

    @SerializedName("watermark")
    var watermark: String? = null,

    @SerializedName("colleague_circle_enabled")
    var colleagueCircleEnabled: Boolean = false,

    @SerializedName("vpn_enabled")
    var vpnEnabled: Boolean = false,

    @SerializedName("vpns")
    var vpns: List<VpnSettings>? = null,

    @SerializedName("internal_discussion_owner_customized")
    var internalDiscussionOwnerCustomized: Boolean = false
)

class OrganizationSettingsResponse(
    @SerializedName("result")
    var settings: OrganizationSettings?
) : BasicResponseJSON()
