/*
 * Collects build, device, CPU ABI, identity and packaging details at startup and writes them as a
 * single multi-line info log under the "[init]" tag. action only reads values and logs them,
 * changing no state. Every block flag is false and needCheckPrivacyPolicy is true.
 */
package com.selnotro.atwork.modules.init.task

import android.content.Context
import android.os.Build
import com.velbevan.workplus.init.IInitTask
import com.selnotro.atwork.infrastructure.beeworks.assemble.beeworksAssembleInfoContentText
import com.selnotro.atwork.infrastructure.beeworks.assemble.assembleCpuAbi
import com.selnotro.atwork.infrastructure.beeworks.assemble.buildTile
import com.selnotro.atwork.infrastructure.beeworks.assemble.currentUsingCpuAbi
import com.selnotro.atwork.infrastructure.beeworks.assemble.isModuleCpuSupport
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.rom.RomUtil

/**
 * 测试用
 */

class TestInitTask : IInitTask {

    override var name: String = "test"
    override var blockApplicationAttachBaseContext: Boolean =
        false
    override var blockApplicationInit: Boolean = false
    override var blockSplashInit: Boolean = false
    override var priority: Int = Int.MAX_VALUE
    override var needCheckPrivacyPolicy: Boolean = true

    override fun action(context: Context) {
        LogUtil.i("[init] Test init")

        // 打印基本信息
        val currentWorkPlusAppVersion = AppUtil.getVersionName(context)
        val currentWorkPlusBuildNo = AppUtil.getVersionCode(context)
        val currentWorkPlusBrand = Build.BRAND
        val currentWorkPlusModel = Build.MODEL
        val currentWorkPlusBuildBoard = Build.BOARD
        // SUPPORTED_ABIS is converted to a list so that the log prints its elements rather than
        // the array's type and hash.
        val currentWorkPlusSupportCpuPlatList = Build.SUPPORTED_ABIS.toList()
        val assembleAbi = assembleCpuAbi
        // Logged beside the assembled ABI and the in-use ABI so the three can be compared in one
        // place.
        val nativeLibraryDir = context.applicationInfo.nativeLibraryDir
        val usingCpuAbi = currentUsingCpuAbi
        // runCatching catches any exception from getDeviceId, and the Result's toString gives text
        // like Success(...) or Failure(...). The log then shows either the id or the error, and
        // the task does not stop.
        val deviceId = kotlin.runCatching {
            AtworkConfig.getDeviceId()
        }.toString()
        val pushTk = RomUtil.getPushTokenByRom(context)


        val buildTime = buildTile
        val assembleInfo = beeworksAssembleInfoContentText

        // Asks whether the "zoom" module supports the current CPU; here the result is only logged.
        val zoomSupport = "zoom".isModuleCpuSupport()

        // A method call binds tighter than +, so trimIndent applies only to the raw string. It
        // strips the rows' common indentation so they start at the left margin, and the "[init]
        // basicInfo ->\n " prefix is then prepended untouched.
        Logger.i(
            "[init]",
            "[init] basicInfo ->\n " + """
                [versions        ]  $currentWorkPlusAppVersion
                [build_no        ]  $currentWorkPlusBuildNo
                [brand           ]  $currentWorkPlusBrand
                [model           ]  $currentWorkPlusModel
                [board           ]  $currentWorkPlusBuildBoard
                [cpu abi support ]  $currentWorkPlusSupportCpuPlatList
                [cpu abi assemble]  $assembleAbi
                [cpu abi path    ]  $nativeLibraryDir
                [cpu abi using   ]  $usingCpuAbi
                [device_id       ]  $deviceId
                [push tk         ]  $pushTk
                [build_Time      ]  $buildTime
                [assemble_info   ]  $assembleInfo
                [zoom_support    ]  $zoomSupport
                 
             """.trimIndent()
        )
    }

}
