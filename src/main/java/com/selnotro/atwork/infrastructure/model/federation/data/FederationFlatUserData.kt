/*
 * Holds the flat user fields shared by federation user payloads, left open so member data classes
 * can extend it with extra fields.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is marked with Expose, so a Gson that skips unexposed fields still maps them to
 * their snake_case keys; companies alone has a default, null.
 */
open class FederationFlatUserData(
    @Expose
    @SerializedName("federal_id")
    val federalId: String,

    @Expose
    @SerializedName("user_id")
    val federalUserId: String,

    @Expose
    @SerializedName("source_domain")
    val sourceDomainId: String,

    @Expose
    @SerializedName("source_id")
    val sourceUserId: String,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("avatar")
    val avatar: String?,

    @Expose
    @SerializedName("pinyin")
    var pinyin: String?,

    @Expose
    @SerializedName("initial")
    open var initial: String?,

    @Expose
    @SerializedName("companies")
    var companies: List<FederationCompanyData>? = null,

    )
