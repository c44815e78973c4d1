/*
 * Shows one page of the Bing list, where the page kind comes from type: 0 is all, 1 unread, 2
 * sent, 3 new, and any other value starred. Construction attaches the list adapter, subscribes to
 * the matching view model list and then starts a local load. Each list the view model emits
 * replaces bingRoomList, switches between the empty layout and the list, and is pushed into the
 * adapter. Remote loads use -1L from onRefresh, or the stored last Bing time for this type from
 * load-more.
 */
package com.selnotro.atwork.modules.bing.component

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.databinding.ViewBingContentPagerBinding
import com.selnotro.atwork.infrastructure.shared.BingShareInfo
import com.selnotro.atwork.modules.bing.activity.BingDetailActivityV2
import com.selnotro.atwork.modules.bing.adapter.BingMainListAdapter
import com.selnotro.atwork.modules.bing.adapter.BingMainPagerAdapter
import com.selnotro.atwork.modules.bing.listener.OnBingItemMoreClickListener
import com.selnotro.atwork.modules.bing.vm.BingMainVM
import com.w6s.module.bing.model.Bing

/**
 * The lint ViewConstructor check is silenced because the class has none of the standard View
 * constructors, so it can only be created in code.
 */
@SuppressLint("ViewConstructor")
class BingContentPagerView(
    private val fragment: Fragment,
    private val pagerAdapter: BingMainPagerAdapter,
    private val mainVM: BingMainVM,
    private val lifecycleOwner: LifecycleOwner,
    val type: Int,
    val listener: OnBingItemMoreClickListener?
) : LinearLayout(fragment.requireContext()), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in processLoadBingData during init, so it is non-null once construction finishes.
     */
    private var bingListAdapter: BingMainListAdapter? = null

    val binding = inflate(ViewBingContentPagerBinding::inflate)

    /**
     * Replaced as a whole by each emitted list; it may run ahead of the list the adapter was last
     * given, so click positions index shownBingList instead.
     */
    private var bingRoomList = arrayListOf<Bing>()

    /**
     * The list the adapter was last given; click positions index into it.
     */
    private var shownBingList = bingRoomList


    /**
     * Runs after the binding and bingRoomList initializers above because Kotlin runs initializers
     * and init blocks in declaration order; moving this block higher would use them before they
     * are set.
     */
    init {
        processLoadBingData()
    }

    /**
     * 下拉刷新
     */
    fun onRefresh(type: Int) =
        mainVM.loadRemoteDataByType(
            context, type, binding.rvBingContent, bingListAdapter, -1L
        )

    fun setSelectMode(isSelect: Boolean) {
        bingListAdapter?.setSelectMode(isSelect)
    }

    /**
     * The adapter and the observer are set up before the local load starts.
     */
    private fun processLoadBingData() {
        bingListAdapter = BingMainListAdapter(fragment, bingRoomList, listener)
        binding.rvBingContent.adapter = bingListAdapter

        bingListAdapter?.setOnLoadMoreListener(this@BingContentPagerView, binding.rvBingContent)

        // For example, type 1 observes unreadBingList, and type 7 falls through to starBingList.
        when (type) {
            0 -> observeAllBing()
            1 -> observeUnreadBing()
            2 -> observeSentBing()
            3 -> observeNewBing()
            else -> observeFlagBing()
        }

        mainVM.loadLocalDataByType(context, type, binding.rvBingContent, bingListAdapter)
    }

    private fun observeAllBing() {
        mainVM.allBingList.observe(lifecycleOwner) { allBing ->
            bingRoomList = allBing
            onDataObserve()
        }
    }

    private fun observeUnreadBing() {
        mainVM.unreadBingList.observe(lifecycleOwner) { unreadBing ->
            bingRoomList = unreadBing
            onDataObserve()
            // Only the unread and new pages report their data to the pager adapter, each with its
            // own type number.
            pagerAdapter.onPagerDataObserved(unreadBing, 1)
        }
    }

    private fun observeSentBing() {
        mainVM.sentBingList.observe(lifecycleOwner) { sentBing ->
            bingRoomList = sentBing
            onDataObserve()
        }
    }

    private fun observeNewBing() {
        mainVM.newBingList.observe(lifecycleOwner) { newBing ->
            bingRoomList = newBing
            onDataObserve()
            pagerAdapter.onPagerDataObserved(newBing, 3)
        }
    }

    private fun observeFlagBing() {
        mainVM.starBingList.observe(lifecycleOwner) { starBing ->
            bingRoomList = starBing
            onDataObserve()
        }
    }

    /**
     * An empty list that the adapter can still extend asks for the next page and returns, so the
     * empty layout is not shown and the adapter keeps its old data until a later emission.
     */
    private fun onDataObserve() {
        if (bingRoomList.isEmpty() && bingListAdapter?.shouldLoadMore == true) {
            onLoadMoreRequested()
            return
        }

        binding.layoutNoData.root.visibility = if (bingRoomList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvBingContent.visibility = if (bingRoomList.isEmpty()) View.GONE else View.VISIBLE

        shownBingList = bingRoomList
        bingListAdapter?.setNewData(bingRoomList)
        // The listener is set again on every emission and reads shownBingList when the click
        // happens, so a position indexes the list the adapter shows.
        bingListAdapter?.setOnItemClickListener { _, _, position ->
            shownBingList[position].let {
                // 多选模式下点击即切换选中状态
                if (bingListAdapter?.isSelectedMode == true) {
                    // In select mode a tap toggles the selection in the view model and redraws all
                    // rows, and the detail page is not opened.
                    mainVM.addOrRemoveSelectBing(it)
                    bingListAdapter?.notifyDataSetChanged()
                    return@setOnItemClickListener
                }
                BingDetailActivityV2.startActivity(context, it.bingId)
            }
        }
    }

    /**
     * Unlike onRefresh, which passes -1L, this loads from the last stored Bing time for this type.
     */
    override fun onLoadMoreRequested() {
        if (bingListAdapter?.shouldLoadMore == true) {
            val loadKeyTime = BingShareInfo.getInstance().getLastBingTime(context, type)
            mainVM.loadRemoteDataByType(
                context, type, binding.rvBingContent, bingListAdapter, loadKeyTime
            )
        }

        // Load-more is ended and disabled every time, whether or not a request was sent above.
        bingListAdapter?.run {
            loadMoreEnd(true)
            setEnableLoadMore(false)
            loadMoreComplete()
        }
    }
}
