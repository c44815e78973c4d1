/*
 * Decodes an embedded base64 JSON assemble config once and parses it into BeeWorksAssembleInfo.
 * The functions here then check whether a module or the build artifact supports the CPU ABI the
 * app is really running with. That ABI is found by scanning the installed APK's lib folders once,
 * lazily, and matching them against the device's ABI preference list. Every lookup falls back to
 * BuildConfig.DEFAULT_ASSEMBLE_ABI when the config has no matching list.
 */
@file:JvmName("BeeWorksAssembleInfoKt")

package com.selnotro.atwork.infrastructure.beeworks.assemble

import android.content.Context
import android.os.Build
import com.selnotro.atwork.infrastructure.BuildConfig
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.VerifyApkUtil
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.infrastructure.utils.extension.mapStringList
import org.json.JSONObject
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Evaluated once, when this file's top-level properties are first touched; it is null when the
 * embedded text is empty.
 */
val beeworksAssembleInfoJsonText = beeworksAssembleInfoContentText

val beeWorksAssembleInfo: BeeWorksAssembleInfo? = JsonUtil.fromJson(beeworksAssembleInfoJsonText, BeeWorksAssembleInfo::class.java)

/**
 * Lazy so the APK is read only once, on the first ABI query, which needs
 * BaseApplicationLike.baseContext to be set by then.
 */
@get:JvmName("getApkSoLibsLazy")
private val apkSoLibs by lazy {
    getApkSoLibs(BaseApplicationLike.baseContext)
}

/**
 * Entries are matched by prefix, and lib/armeabi is also a prefix of lib/armeabi-v7a, so the
 * checks below must test v7a before armeabi.
 */
val PREFIX_LIB_ABI_ARMEABI = "lib/armeabi"
val PREFIX_LIB_ABI_ARMEABI_V7A = "lib/armeabi-v7a"
val PREFIX_LIB_ABI_ARM64_V8A = "lib/arm64-v8a"

/**
 * Decodes the embedded base64 assemble config, or null when it is empty
 */
val beeworksAssembleInfoContentText: String? get() {
    return "ewogICJtb2R1bGVzIjogewogICAgInpvb20iOiB7CiAgICAgICJlbmFibGVkIjogZmFsc2UsCiAgICAgICJidWlsZCI6ICJzb3VyY2UiLAogICAgICAidmVyc2lvbiI6ICJkZWZhdWx0IgogICAgfSwKICAgICJhZ29yYSI6IHsKICAgICAgImVuYWJsZWQiOiB0cnVlLAogICAgICAiYnVpbGQiOiAic291cmNlIiwKICAgICAgInZlcnNpb24iOiAiZGVmYXVsdCIKICAgIH0sCiAgICAiZmVuZ21hcCI6IHsKICAgICAgImVuYWJsZWQiOiB0cnVlLAogICAgICAiYnVpbGQiOiAic291cmNlIiwKICAgICAgInZlcnNpb24iOiAiZGVmYXVsdCIKICAgIH0sCiAgICAiZG9yYWVtb25raXQiOiB7CiAgICAgICJlbmFibGVkIjogZmFsc2UsCiAgICAgICJidWlsZCI6ICJzb3VyY2UiLAogICAgICAidmVyc2lvbiI6ICJkZWZhdWx0IgogICAgfSwKICAgICJlbXBsb3llZUluY29taW5nQ2FsbCI6IHsKICAgICAgImVuYWJsZWQiOiB0cnVlLAogICAgICAiYnVpbGQiOiAic291cmNlIiwKICAgICAgInZlcnNpb24iOiAiZGVmYXVsdCIKICAgIH0sCgogICAgImFwbUJ1Z2x5UHJvIjogewogICAgICAiZW5hYmxlZCI6IHRydWUKICAgIH0KICB9LAogICJzb3VyY2VTZXRzIjogewogICAgImNvbW1vbiI6IFsKICAgICAgImhjYm0tY29tbW9uIiwKICAgICAgImhjYm0tam95Y2hhdCIKICAgIF0KICB9Cn0="
            .takeIf { it.isNotEmpty() }
            ?.let { Base64Util.decode2Str(it) }
}

/**
 * Reads modules.<module>.abi.support straight from the raw JSON, not from the typed model; a parse
 * failure or any missing level yields the default ABI list.
 */
fun String.isModuleCpuSupport(): Boolean {
    val support = runCatching { JSONObject(beeworksAssembleInfoJsonText) }
            .getOrNull()
            ?.optJSONObject("modules")
            ?.optJSONObject(this)
            ?.optJSONObject("abi")
            ?.optJSONArray("support")
            ?.mapStringList()
            ?: BuildConfig.DEFAULT_ASSEMBLE_ABI.toList()

    // When no running ABI is found, the null never matches, so the result is false.
    return support.contains(currentUsingCpuAbi)
}

fun isZoomCpuSupport(): Boolean {
    val support =  beeWorksAssembleInfo?.modules?.zoom?.abi?.support?: BuildConfig.DEFAULT_ASSEMBLE_ABI.toList()

    return support.contains(currentUsingCpuAbi)
}

val currentUsingCpuAbi: String? get() {
    // SUPPORTED_ABIS is in device preference order. For example, a device listing [arm64-v8a,
    // armeabi-v7a] with an APK holding only armeabi-v7a libs gives armeabi-v7a, and an APK without
    // native libs gives null.
    return Build.SUPPORTED_ABIS.firstOrNull {
        getApkSoLibs().contains(it)
    }
}

fun getApkSoLibs(): Array<String> {
    return apkSoLibs
}

fun getApkSoLibs(context: Context): Array<String> {
    val apkPath = VerifyApkUtil.getApkPath(context)
    val set = HashSet<String>()

    try {
        ZipFile(apkPath).use { zipFile ->
        val entries = zipFile.entries()
        while (entries.hasMoreElements()) {
            val zipEntry = entries.nextElement()

            if (zipEntry.name.startsWith(PREFIX_LIB_ABI_ARM64_V8A)) {
                set.add("arm64-v8a")
            } else if (zipEntry.name.startsWith(PREFIX_LIB_ABI_ARMEABI_V7A)) {
                set.add("armeabi-v7a")
            } else if (zipEntry.name.startsWith(PREFIX_LIB_ABI_ARMEABI)) {
                set.add("armeabi")
            }
        }
        }
    } catch (e: IOException) {
        LogUtil.v("entries.nextElement().getName() e) -> " + e.localizedMessage)
        e.printStackTrace()
    }

    return set.toTypedArray()
}

/**
 * Uses the artifact-level ABI list rather than a per-module one, with the same default fallback.
 */
val assembleCpuAbi: List<String> get() {
  return beeWorksAssembleInfo?.artifact?.abi?.support ?: BuildConfig.DEFAULT_ASSEMBLE_ABI.toList()
}

val buildTile: Long get() {
    return 1755654771011L
}
