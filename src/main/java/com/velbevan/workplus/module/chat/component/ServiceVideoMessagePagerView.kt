/*
 * Shows a service's videos as a three-column grid fed by ServiceMainVM. startLoadData builds the
 * adapter over the shared videosList and sends the first query. observerData must be registered so
 * that each emitted list replaces videosList, switches between the empty view and the grid, is
 * cached as JSON and refreshes the adapter. Load-more requests reuse the query stored by
 * startLoadData.
 */
package com.velbevan.workplus.module.chat.component

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.chat.component.inter.IServicePagerView
import com.velbevan.workplus.module.chat.fragment.ServiceMainFragment
import com.velbevan.workplus.module.chat.vm.ServiceMainVM
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.app.model.ServiceVideo
import com.selnotro.atwork.api.sdk.app.requestJson.ServiceVideoReq
import com.selnotro.atwork.databinding.ViewServiceVideoPagerBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.chat.adapter.MessageVideoHistoryAdapter
import com.google.gson.Gson
import com.w6s.analyticslib.AnalyticsManager

@SuppressLint("ViewConstructor")
class ServiceVideoMessagePagerView (val fragment: ServiceMainFragment,
                                    private val serviceMainVM: ServiceMainVM,
                                    private val app: AppBundles?) : LinearLayout(fragment.requireContext()), BaseQuickAdapter.RequestLoadMoreListener, IServicePagerView {

    val binding = inflate(ViewServiceVideoPagerBinding::inflate)
    /**
     * Set only in startLoadData; observerData reads its appId for the cache key, so it is null
     * until loading starts.
     */
    private var appBundles: AppBundles? = null
    private var serviceVideoAdapter: MessageVideoHistoryAdapter? = null
    /**
     * The adapter is built over this same list instance, so observerData mutates it in place and
     * notifyDataSetChanged makes the new content show.
     */
    private val videosList = arrayListOf<ServiceVideo>()
    /**
     * Read by onLoadMoreRequested; the load-more listener is only attached in startLoadData, which
     * also sets this.
     */
    private lateinit var queryRequest : ServiceVideoReq

    override fun startLoadData(appBundles: AppBundles) {
        this.appBundles = appBundles
        serviceVideoAdapter = MessageVideoHistoryAdapter(fragment.mActivity, videosList)
        serviceVideoAdapter?.let {
            it.setOnLoadMoreListener(this@ServiceVideoMessagePagerView, binding.rvMessageList)
            binding.rvMessageList.adapter = it
            // Three spans per row, so nine videos fill three rows.
            binding.rvMessageList.layoutManager = GridLayoutManager(context, 3)
        }

        queryRequest = ServiceVideoReq(appBundles.appId, appBundles.mOrgId)
        serviceMainVM.loadServiceVideos(queryRequest,serviceVideoAdapter)

    }

    override fun getParentRootView(): View {
        return this@ServiceVideoMessagePagerView
    }

    override fun observerData() {
        serviceMainVM.serviceVideos.observe(fragment.viewLifecycleOwner) {
            it?.run {
                // An empty list shows vNotData and hides the grid, and a non-empty one does the
                // reverse; a null emission skips this whole block and leaves the old list in
                // place.
                binding.vNotData.visibility = if (ListUtil.isEmpty(this)) View.VISIBLE else View.GONE
                binding.rvMessageList.visibility = if (ListUtil.isEmpty(this)) View.GONE else View.VISIBLE

                videosList.clear()
                videosList.addAll(it)
                // cache the latest video list as JSON for this app
                PersonalShareInfo.getInstance().setServiceVideoString(fragment.requireContext(), appBundles?.appId, Gson().toJson(it))

            }
            // Runs even for a null emission.
            serviceVideoAdapter?.notifyDataSetChanged()
        }
    }

    override fun onLoadMoreRequested() {
        serviceVideoAdapter?.run {
            // Whether or not a further request is sent, the footer is then ended and load-more
            // disabled.
            if (shouldLoadMore) {
                serviceMainVM.loadServiceVideos(queryRequest, serviceVideoAdapter)
            }
            loadMoreEnd(true)
            setEnableLoadMore(false)
        }
    }


    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            // Traced each time the window turns visible, not once per view.
            AnalyticsManager.INSTANCE.traceEvent("chat-informationAccount", "topTab-video")
        }
    }
}
