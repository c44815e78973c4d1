/*
 * The settings the server gives a domain (parsed by Gson from the domain settings response and
 * cached as JSON). Compared with == to tell whether they changed.
 */
package com.selnotro.atwork.infrastructure.model.domain

import com.google.gson.annotations.SerializedName

data class DomainSettings(
    @SerializedName("todo_settings")
    var todoSettings: TodoSettings? = null
)

/**
 * Which tabs the task screen shows and what they are called.
 */
data class TodoSettings(
    @SerializedName("tabs")
    var tabs: List<TodoTab>? = null
)

data class TodoTab(
    @SerializedName("property")
    var property: String = "",
    @SerializedName("display")
    var display: Boolean = true,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("en_alias")
    var enAlias: String = ""
)
