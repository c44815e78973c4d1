/*
 * Body of an install or remove request for app entries: the org, whether the entries are added or
 * taken away, and per app the entries (bundle ids) concerned. With byEntries only the listed
 * entries change; without it the whole app does.
 */
package com.selnotro.atwork.api.sdk.app.model

import com.google.gson.annotations.SerializedName

class InstallOrDeleteAppJSON {

    @SerializedName("org_id")
    var orgId: String = ""

    /** "install" or "remove" */
    @SerializedName("ops")
    var ops: String = ""

    @SerializedName("by_entries")
    var byEntries: Boolean = false

    @SerializedName("apps")
    var apps: List<AppEntrances> = emptyList()

    class AppEntrances {
        @SerializedName("app_id")
        var mAppId: String = ""

        @SerializedName("entries")
        var mEntries: List<String> = emptyList()
    }

    companion object {
        @JvmStatic
        fun createInstance(apps: List<AppEntrances>, orgId: String, install: Boolean, byEntries: Boolean): InstallOrDeleteAppJSON =
            InstallOrDeleteAppJSON().also {
                it.apps = apps
                it.orgId = orgId
                it.ops = if (install) "install" else "remove"
                it.byEntries = byEntries
            }
    }
}
