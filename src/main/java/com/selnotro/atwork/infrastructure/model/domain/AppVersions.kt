/*
 * The newest client version the domain offers: its build number, version name, and whether
 * updating is forced.
 */
package com.selnotro.atwork.infrastructure.model.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class AppVersions(
    @SerializedName("build_no")
    var mBuildNo: Int = -1,

    @SerializedName("release")
    var mRelease: String = "",

    @SerializedName("forced_update")
    var mForcedUpdate: Boolean = false
) : Parcelable
