/*
 * Seeds the developer list of API environments once, on a first run when no test API keys are
 * stored. The app's bundled BeeWorks JSON becomes the "默认环境" entry. Each optional asset JSON that
 * loads non-empty is added under its own label. The default entry is then made current and
 * ApiSettingInfo is cleared. All reads and writes go through the BeeWorksTestApiData singleton,
 * using BaseApplicationLike.baseContext.
 */
package com.selnotro.atwork.modules.dev.manager

import android.content.Context
import android.text.TextUtils
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.ApiSettingInfo
import com.selnotro.atwork.infrastructure.shared.dev.BeeWorksTestApiData
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils

object ApiSettingManager {

    /**
     * Does nothing once any test API key exists, so saved environments and the chosen current one
     * are never overwritten by later calls.
     */
    fun checkInitDefaultApiSetting() {

        val context: Context = BaseApplicationLike.baseContext

        //如果没有保存API信息 则设置默认API环境
        if (ListUtil.isEmpty(BeeWorksTestApiData.getInstance().getTestApiKeyList(context))) {
            // Always added before any asset, so the list holds at least this one entry even if no
            // asset yields content.
            BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(context, "默认环境", BeeWorks.getBeeWorksJson())

            // Each asset entry is optional: a null or empty read is skipped, so that environment
            // simply does not appear in the list.
            val mainEmaApiStr = FileUtil.getFromAssets(context, "BeeWorks_DEV_EMA_TEMP.json")
            if (!StringUtils.isEmpty(mainEmaApiStr)) {
                BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(context, "示例集团 DEV 临时环境", mainEmaApiStr)
            }

            val mainApiStr = FileUtil.getFromAssets(context, "BeeWorks_INT_HCBM_TEMP.json")
            if (!StringUtils.isEmpty(mainApiStr)) {
                BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(context, "示例合资 INT 临时环境", mainApiStr)
            }

            val dev4ApiStr = FileUtil.getFromAssets(context, "BeeWorks_DEV_V4.json")
            if (!StringUtils.isEmpty(dev4ApiStr)) {
                BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(context, "4.0 开发环境", dev4ApiStr)
            }
            val test4ApiStr = FileUtil.getFromAssets(context, "BeeWorks_TEST_V4.json")
            if (!StringUtils.isEmpty(test4ApiStr)) {
                BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(context, "4.0 测试环境", test4ApiStr)
            }

            val dev4OuterApiStr = FileUtil.getFromAssets(context, "BeeWorks_DEV_V4_Outer.json")
            if (!StringUtils.isEmpty(dev4OuterApiStr)) {
                BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(context, "4.0 开发环境(外网)", dev4OuterApiStr)
            }

            val test4OuterApiStr = FileUtil.getFromAssets(context, "BeeWorks_TEST_V4_Outer.json")
            if (!StringUtils.isEmpty(test4OuterApiStr)) {
                BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(context, "4.0 测试环境(外网)", test4OuterApiStr)
            }

            val main4ApiStr = FileUtil.getFromAssets(context, "BeeWorks_PRO_V4.json")
            // Uses TextUtils.isEmpty instead of StringUtils.isEmpty, but it serves the same
            // purpose: null or "" skips the entry.
            if (!TextUtils.isEmpty(main4ApiStr)) {
                BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(context, "4.0 正式环境", main4ApiStr)
            }

            val mainBetaStr = FileUtil.getFromAssets(context, "BeeWorks_hcbmbeta.json")
            if (!TextUtils.isEmpty(mainBetaStr)) {
                BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(context, "示例beta", mainBetaStr)
            }

            // Runs after every entry is stored, so the current key names an entry that exists. The
            // label must match the one given to the default entry above.
            BeeWorksTestApiData.getInstance().setCurrentTestApiDataKey(context, "默认环境")

            // 清空 ApiSettingInfo
            ApiSettingInfo.getInstance().clear(BaseApplicationLike.baseContext)


        }


    }


}
