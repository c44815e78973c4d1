/*
 * The parameters of one route: its URI, and the values the route actions read from that URI's
 * query (a chat's from/to participants, a link's entry value, extra data such as a page name).
 * A value the query does not hold is null; an opaque URI such as "tel:123" has no query values.
 */
package com.selnotro.atwork.modules.route.model

import android.net.Uri

class RouteParams private constructor(val uri: Uri?) {

    val from: String? get() = query("from")
    val fromType: String? get() = query("fromType")
    val fromDomain: String? get() = query("fromDomain")
    val to: String? get() = query("to")
    val toType: String? get() = query("toType")
    val toDomain: String? get() = query("toDomain")
    val type: String? get() = query("type")
    val myName: String? get() = query("myName")
    val myAvatar: String? get() = query("myAvatar")
    val displayName: String? get() = query("displayName")
    val displayAvatar: String? get() = query("displayAvatar")
    val deliveryId: String? get() = query("deliveryId")
    val deliveryTime: Long? get() = query("deliveryTime")?.toLongOrNull()
    val entryValue: String? get() = query("entryValue")

    /**
     * Every query value by its name.
     */
    val additionalData: Map<String, String>?
        get() {
            val uri = uri ?: return null
            if (!uri.isHierarchical) return null
            return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
        }

    private fun query(name: String): String? {
        val uri = uri ?: return null
        return if (uri.isHierarchical) uri.getQueryParameter(name) else null
    }

    class Builder {
        var uri: Uri? = null

        fun uri(uri: Uri): Builder {
            this.uri = uri
            return this
        }

        fun build(): RouteParams = RouteParams(uri)
    }

    companion object {
        @JvmStatic
        fun newRouteParams(): Builder = Builder()
    }
}
