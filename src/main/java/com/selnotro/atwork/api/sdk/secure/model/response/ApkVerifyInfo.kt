/*
 * Gson model of one fingerprint record, with package name, MD5 and build number; buildNo stays -1
 * when absent.
 */
package com.selnotro.atwork.api.sdk.secure.model.response

import com.google.gson.annotations.SerializedName

class ApkVerifyInfo(
        @field:SerializedName("pkg_name")
        var pkgName: String = "",

        @field:SerializedName("md5")
        var md5: String = "",

        @field:SerializedName("build_no")
        var buildNo: Long = -1L)
