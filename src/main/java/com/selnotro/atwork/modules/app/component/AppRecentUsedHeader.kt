/*
 * Shows the user's recently used app bundles in a list with a localized title. Tapping a bundle
 * records a click statistic and an analytics event, then opens the bundle through the shared
 * search-result handler. Outside code reports install or loading progress by bundle id through
 * onProgress and stopProgressDialogLoading. Both methods change the matching AppBundles inside
 * recentUsedList and then redraw the whole adapter.
 */
package com.selnotro.atwork.modules.app.component

import androidx.fragment.app.FragmentActivity
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewRecentUsedBundleBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.clickStatistics.Type
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.modules.app.adapter.AppRecentUsedAdapter
import com.selnotro.atwork.modules.clickStatistics.ClickStatisticsManager
import com.selnotro.atwork.modules.group.module.ServiceOpenAction
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.util.SearchHelper
import com.selnotro.atwork.utils.IntentUtil
import com.w6s.analyticslib.AnalyticsManager

class AppRecentUsedHeader (context: FragmentActivity, val recentUsedList: ArrayList<AppBundles>): LinearLayout(context) {


    private var recentUsedAdapter: AppRecentUsedAdapter = AppRecentUsedAdapter(context, recentUsedList)

    val binding: ViewRecentUsedBundleBinding = inflate(ViewRecentUsedBundleBinding::inflate)

    init {
        // Starts with the resource string and falls back to fixed English text for any non-Chinese
        // setting.
        var title = context.getString(R.string.recently_used)
        val language = LanguageUtil.getCurrentSettingLocale(getContext())

        // English is used if the chosen locale's language is "en" or if the device is not a
        // Chinese locale.
        if ("en".equals(language.language, ignoreCase = true) || !LanguageUtil.isZhLocal(context)) {
            title = "Recently Used"
        }
        binding.tvRecentUsed.text = title

        recentUsedAdapter = AppRecentUsedAdapter(context, recentUsedList)
        binding.rvRecentUsed.adapter = recentUsedAdapter
        recentUsedAdapter.setOnItemClickListener { _, _, position ->

            if (CommonUtil.isFastTrigger(AppRecentUsedHeader::class.simpleName, 1000)) {
                return@setOnItemClickListener
            }

            // The position indexes recentUsedList directly, so the adapter must show the list in
            // that same order.
            val bundle = recentUsedList[position]
            ClickStatisticsManager.updateClick(bundle.mBundleId, Type.APP)
            trace(bundle)
            // Opens with an empty search keyword, goes straight to chat detail and shows no
            // loading dialog.
            SearchHelper.handleSearchResultCommonClick(context, "", bundle, SearchAction.DEFAULT, ServiceOpenAction().apply {
                openChatDetail = true
                hideLoading = true
            }, IntentUtil.LOADING_RHYTHM_WITHOUT_DIALOG)
        }
    }

    private fun trace(bundle: AppBundles) {
        AnalyticsManager.INSTANCE.traceEvent("chat-list","recent-app", hashMapOf("app_id" to bundle.appId, "bundle_id" to bundle.mBundleId, "org_id" to bundle.mOrgId, "bundle_name" to bundle.mBundleName))
    }


    /**
     * Sets progress to 0 so the item view hides its progress overlay. If no bundle matches
     * bundleId, only a redraw happens.
     */
    fun stopProgressDialogLoading(appId: String, bundleId: String?) {
        recentUsedList.firstOrNull { it.mBundleId == bundleId }?.apply {
            mProgress = 0
        }

        recentUsedAdapter.notifyDataSetChanged()
    }

    /**
     * Only the first bundle with this bundle id is updated. appId is not used in the match.
     */
    fun onProgress(appId: String, bundleId: String, progress: Int) {
        recentUsedList.firstOrNull { it.mBundleId == bundleId }?.apply {
            mProgress = progress
        }

        recentUsedAdapter.notifyDataSetChanged()
    }
}
