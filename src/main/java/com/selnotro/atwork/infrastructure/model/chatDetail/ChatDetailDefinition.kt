/*
 * What a chat-detail feature opens: a URL for a custom entry, or an app (app, bundle and entry id,
 * the org it belongs to, its start URL) with extra name/value parameters.
 */
package com.selnotro.atwork.infrastructure.model.chatDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ChatDetailDefinition(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("init_url")
    var mInitUrl: String? = null,

    @SerializedName("app_id")
    var appId: String? = null,

    @SerializedName("domain_id")
    var domainId: String? = null,

    @SerializedName("bundle_id")
    var bundleId: String? = null,

    @SerializedName("org_id")
    var orgId: String? = null,

    @SerializedName("entry_id")
    var entryId: String? = null,

    @SerializedName("org_code")
    var orgCode: String? = null,

    @SerializedName("org_name")
    var orgName: String? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("params")
    var params: MutableList<HashMap<String, String>>? = null
) : Parcelable
