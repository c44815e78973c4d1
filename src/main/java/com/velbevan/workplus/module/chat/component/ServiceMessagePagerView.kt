/*
 * Shows a service account's message history as a paged list, with an optional row of tag filters
 * above it. startLoadData must run first: it creates the adapter over the shared messageList,
 * binds it to the list view and builds queryRequest, which the load-more and tag-click paths later
 * read or replace. observerData wires two LiveData streams from ServiceMainVM. The tag-list stream
 * adds a ServiceTagFlowHeader once, and the message-list stream copies its contents into
 * messageList before telling the adapter to redraw. Paging and tag filtering both go back through
 * serviceMainVM.loadHistoryMessage with the current request.
 */
package com.velbevan.workplus.module.chat.component

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.chat.component.inter.IServicePagerView
import com.velbevan.workplus.module.chat.fragment.ServiceMainFragment
import com.velbevan.workplus.module.chat.vm.ServiceMainVM
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.message.model.QueryMessageHistoryRequest
import com.selnotro.atwork.databinding.ViewServiceMainPagerBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.UnknownChatMessage
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.chat.adapter.MessageHistoryAdapter
import com.w6s.analyticslib.AnalyticsManager
import com.w6s.ctxApp
import com.w6s.module.MessageTags

@SuppressLint("ViewConstructor")
class ServiceMessagePagerView(val fragment: ServiceMainFragment, private val serviceMainVM: ServiceMainVM, private val app: AppBundles?)
    : LinearLayout(fragment.requireContext()), BaseQuickAdapter.RequestLoadMoreListener, IServicePagerView {

    val binding = inflate(ViewServiceMainPagerBinding::inflate)

    private var messageHistoryAdapter: MessageHistoryAdapter? = null

    /**
     * Handed to the adapter by reference; the message observer refills it in place instead of
     * replacing it, so the adapter keeps reading the same instance.
     */
    private val messageList = ArrayList<ChatPostMessage>()

    private var currentMsgTag: MessageTags? = null

    private var appBundles: AppBundles? = null

    /**
     * Set in startLoadData and replaced on each tag click; onLoadMoreRequested and the message
     * observer read it, so both throw if they run before startLoadData.
     */
    private lateinit var queryRequest: QueryMessageHistoryRequest

    override fun startLoadData(appBundles: AppBundles) {
        this.appBundles = appBundles
        messageHistoryAdapter = MessageHistoryAdapter(fragment, messageList, app).apply {
            setOnLoadMoreListener(this@ServiceMessagePagerView, binding.rvMessageList)
        }

        binding.rvMessageList.adapter = messageHistoryAdapter

        serviceMainVM.loadMessageTagList(appBundles)

        // Both ids are required here: a null mOrgId or appId throws through the !! operator.
        queryRequest = QueryMessageHistoryRequest(
            mOrgId = appBundles.mOrgId!!,
            appId = appBundles.appId!!
        )
        serviceMainVM.loadHistoryMessage(ctxApp, queryRequest, messageHistoryAdapter)
    }

    override fun getParentRootView(): View {
        return this
    }

    override fun onLoadMoreRequested() {
        messageHistoryAdapter?.apply {
            // When the adapter reports nothing more to load, the footer is closed and paging is
            // switched off without sending a request.
            if (!shouldLoadMore) {
                this.loadMoreEnd(true)
                setEnableLoadMore(false)
                return
            }

            serviceMainVM.loadHistoryMessage(fragment.requireContext(), queryRequest, messageHistoryAdapter)

            // Load more is turned off right after the request is fired, and nothing in this class
            // turns it back on.
            this.loadMoreEnd(true)
            setEnableLoadMore(false)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            AnalyticsManager.INSTANCE.traceEvent("chat-informationAccount","topTab-message")
        }
    }

    override fun observerData() {
        serviceMainVM.messageTagList.observe(fragment.viewLifecycleOwner) {
            // The intro is set before the empty check, so it refreshes on every tag-list emission,
            // including an empty one.
            fragment.binding.vTopView.tvIntro.setOriginalText(
                appBundles?.getIntroI18n(ctxApp) ?: ""
            )

            if (it.isEmpty()) {
                //无标签, 无header
                return@observe
            }

            // Checking the header count keeps the tag header from being added twice when the tag
            // list emits again.
            if (messageHistoryAdapter?.headerLayoutCount!! >= 1) {
                //已加载过
                return@observe
            }

            ServiceTagFlowHeader(fragment.requireContext(), object : ServiceTagFlowHeader.OnMessageTagClickListener {
                override fun clickMessageTag(messageTag: MessageTags) {
                    //标签过滤
                    currentMsgTag = if (currentMsgTag?.tagId == messageTag.tagId) null else messageTag

                    if (fragment is ServiceMainFragment) {
                        fragment.currentMsgTag = currentMsgTag
                    }

                    // A fresh request holds only the ids and the tag, so flags such as
                    // isQueryLocalFinish start from the new object's defaults. With no tag
                    // selected, msgTag is an empty string.
                    queryRequest = QueryMessageHistoryRequest(
                        mOrgId = appBundles?.mOrgId ?: "",
                        appId = appBundles?.appId ?: "",
                        msgTag = currentMsgTag?.tagId ?: "",
                    )

                    // The view model's list is reset before loading, so the next load starts from
                    // an empty list.
                    serviceMainVM.resetMsgList()
                    serviceMainVM.loadHistoryMessage(fragment.requireContext(), queryRequest, messageHistoryAdapter)
                }
            }).apply {
                // The list is copied into an ArrayList because updateServiceTagList takes one, and
                // its click handler toggles isChecked on these same tag objects.
                val mutableList:ArrayList<MessageTags> = ArrayList(it)
                updateServiceTagList(mutableList)
                messageHistoryAdapter?.addHeaderView(this)
                // Scrolls to the top so the newly added header is visible.
                this@ServiceMessagePagerView.binding.rvMessageList.scrollToPosition(0)
            }
        }

        serviceMainVM.messageList.observe(fragment.viewLifecycleOwner) { list ->
            list?.let {
                messageList.clear()
                messageList.addAll(it)
            }

            queryRequest.let {
                // Only when both the local and the remote query are finished and no message
                // arrived does the list get a single UnknownChatMessage row.
                if (it.isQueryLocalFinish && it.isQueryRemoteFinish && ListUtil.isEmpty(messageList)) {
                    // 服务号没有消息记录 显示没有内容 暂时用unknown代替
                    messageList.add(UnknownChatMessage())
                }
            }

            messageHistoryAdapter?.notifyDataSetChanged()
        }
    }

}
