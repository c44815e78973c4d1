/*
 * Shows one app's service columns as a list inside the service main pager, and opens a web page
 * for a column when it is tapped. startLoadData asks ServiceMainVM to load the columns.
 * observerData must be called to receive them, because results arrive only through the view
 * model's serviceColumns LiveData. That LiveData is tied to the fragment's view lifecycle, and
 * every emission rebuilds the list. An analytics event is also recorded each time the view's
 * window becomes visible.
 */
package com.velbevan.workplus.module.chat.component

import android.text.TextUtils
import android.view.View
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.chat.adapter.ServiceColumnAdapter
import com.velbevan.workplus.module.chat.component.inter.IServicePagerView
import com.velbevan.workplus.module.chat.fragment.ServiceMainFragment
import com.velbevan.workplus.module.chat.vm.ServiceMainVM
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewServiceMainPagerBinding
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.db.util.ListUtil
import com.w6s.analyticslib.AnalyticsManager
import com.w6s.ctxApp
import android.widget.LinearLayout

class ServiceMessageColumnPagerView(
    val fragment: ServiceMainFragment,
    private val serviceMainVM: ServiceMainVM,
    private val app: AppBundles?
) : LinearLayout(fragment.requireContext()), IServicePagerView {

    val binding: ViewServiceMainPagerBinding = inflate(ViewServiceMainPagerBinding::inflate)

    var adapter: ServiceColumnAdapter? = null

    override fun observerData() {
        serviceMainVM.serviceColumns.observe(fragment.viewLifecycleOwner) {
            // A null or empty list hides the RecyclerView, shows the no-data view and builds no
            // adapter.
            if (ListUtil.isEmpty(it)) {
                binding.rvMessageList.visibility = View.GONE
                binding.vNotData.visibility = View.VISIBLE
                return@observe
            }
            // Each emission gets a new adapter, whose click handler indexes the list captured in
            // that emission.
            binding.rvMessageList.visibility = View.VISIBLE
            binding.vNotData.visibility = View.GONE
            adapter = ServiceColumnAdapter(fragment.requireContext(), it).apply {
                setOnItemClickListener { _, _, position ->
                    val url = DomainSettingsManager.getInstance().getEnvValue("SERVICE_COLUMN_URL")
                    // If no SERVICE_COLUMN_URL is configured, a toast is shown and nothing is
                    // opened.
                    if (TextUtils.isEmpty(url)) {
                        AtworkToast.showResToast(R.string.app_column_url_empty)
                        return@setOnItemClickListener
                    }
                    // Adds the user id, the constructor app's appId and mOrgId, the tapped
                    // column's id and a fixed platform value to the base URL as query parameters.
                    val newAction = WebViewControlAction.newAction().setUrl(
                        "$url?userid=${LoginUserInfo.getInstance().getLoginUserId(ctxApp)}&appid=${app?.appId}" +
                                "&topicid=${it[position].id}&orgid=${app?.mOrgId}&platform=android"
                    )
                    fragment.requireContext().startActivity(WebViewActivity.getIntent(fragment.requireContext(), newAction))
                }
            }
            binding.rvMessageList.adapter = adapter
        }
    }

    override fun startLoadData(appBundles: AppBundles) {
        // Uses the constructor's app rather than the appBundles argument, and loads nothing when
        // that app or its appId is null.
        app?.appId?.let {
            serviceMainVM.loadServiceColumns(it, app.mOrgId)
        }
    }

    override fun getParentRootView(): View {
        return this
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Fires on every change to visible, so returning to this tab records the event again.
        if(visibility == View.VISIBLE) {
            AnalyticsManager.INSTANCE.traceEvent("chat-informationAccount", "topTab-topic")
        }
    }
}
