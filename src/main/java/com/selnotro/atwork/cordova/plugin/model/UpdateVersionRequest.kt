/*
 * Holds app version update details; @Parcelize generates the Parcelable code so it can travel in
 * an Intent or Bundle.
 */
package com.selnotro.atwork.cordova.plugin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateVersionRequest(
    val download_url: String,
    val type: Int,
    val update_summary: String,
    val version: String
) : Parcelable
