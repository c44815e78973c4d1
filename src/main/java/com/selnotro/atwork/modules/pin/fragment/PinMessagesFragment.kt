/*
 * Shows the pinned messages of one chat session in a pull-to-refresh list with a search box that
 * filters it. Setup reads the session from the arguments, binds the adapter to mPinMessageDataList
 * and loads the locally stored pins. Each keystroke runs a local search. A pull either reruns the
 * current search or fetches pins from the server. Every result path clears mPinMessageDataList and
 * then calls updateList, which removes duplicates by message id, sorts newest pin first and hands
 * the list to the adapter. Views come from findViews and are reached only through safe calls, so a
 * view that was never found is skipped.
 */
package com.selnotro.atwork.modules.pin.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.cache.PinCache
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentPinMessagesBinding
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.pin.PinMessageData
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.pin.adapter.PinMessageAdapter
import com.selnotro.atwork.modules.pin.manager.PinDataListener
import com.selnotro.atwork.modules.pin.manager.PinMessageManager
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.watermark.core.WaterMarkUtil
import com.rockerhieu.emojicon.EmojiconEditText
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PinMessagesFragment : BackHandledFragment(R.layout.fragment_pin_messages), OnRefreshListener {

    /**
     * Used here only to reach the watermark view.
     */
    val binding by binding(FragmentPinMessagesBinding::bind)

    private var mRecyclerView: RecyclerView? = null

    private var mSwipeLayout: SmartRefreshLayout? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var etSearch: EmojiconEditText? = null
    private var ivBack: ImageView? = null
    private var tvNoList: TextView? = null

    private lateinit var session: Session
    private var ivIconClear: ImageView? = null
    private var tvTitle: TextView? = null
    private var myItemAdapter: PinMessageAdapter? = null
    private var chatPostMessageList = ArrayList<ChatPostMessage>()
    /**
     * The same instance is given to the adapter when it is built and again through updateData, so
     * loads clear and refill it in place instead of replacing it.
     */
    private var mPinMessageDataList = ArrayList<PinMessageData>()
    private var pinSkip = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getPinMessageList, because that call reads session, which initData
        // assigns.
        initData()
        setUserWatermark()
        registerListener()
        getPinMessageList()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun findViews(view: View?) {
        ivBack = view?.findViewById(R.id.title_bar_common_back)
        tvTitle = view?.findViewById(R.id.title_bar_common_title)
        etSearch = view?.findViewById(R.id.et_search_pin_message)
        mSwipeLayout = view?.findViewById(R.id.swipeLayout)
        mRecyclerView = view?.findViewById(R.id.rv_pin_message_list)
        tvNoList = view?.findViewById(R.id.tv_no_pin_messages)
        ivIconClear = view?.findViewById(R.id.iv_icon_clear)
        tvTitle?.setAppTypeFace()
    }

    private fun initData() {
        // With no arguments, the adapter, layout manager and refresh listener are not set up.
        if (arguments == null) return
        if (requireArguments()["INTENT_SESSION"] != null) {
            session = requireArguments().get("INTENT_SESSION") as Session
        }
        tvTitle?.text = getString(R.string.pin_title)
        mLayoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the live backing list, not a copy made here.
        myItemAdapter = PinMessageAdapter(mPinMessageDataList, this, session)
        mRecyclerView?.layoutManager = mLayoutManager
        mRecyclerView?.adapter = myItemAdapter
        // Pulls are handled by this fragment's onRefresh.
        mSwipeLayout?.setOnRefreshListener(this)
    }

    private fun registerListener() {
        ivBack?.setOnClickListener { finish() }
        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(textStr: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text shows the clear icon and searches with the full text. Empty
                // text still runs a search with "" and hides the icon.
                if (!TextUtils.isEmpty(textStr)) {
                    ivIconClear?.visibility = View.VISIBLE
                    searchPinMessage(textStr.toString())
                } else {
                    searchPinMessage("")
                    ivIconClear?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        ivIconClear?.setOnClickListener {
            // Setting empty text also fires the watcher above, which hides the clear icon.
            etSearch?.setText("")
            searchPinMessage("")
        }
    }

    private fun getPinMessageList() {
        PinMessageManager.queryAllPinsByLocal(session.identifier,
            true,
            object : PinDataListener<ArrayList<PinMessageData>> {
                override fun onResult(result: ArrayList<PinMessageData>, isFromNet: Boolean) {
                    // Clearing first makes the local result replace whatever was shown rather than
                    // merge with it.
                    mPinMessageDataList.clear()
                    updateList(result)
                }
            })
    }

    private fun getPinMessageListByNet() {
        // Any session that is not a discussion is queried as USER.
        val type = if (session.isDiscussionType()) "DISCUSSION" else "USER"
        PinMessageManager.queryPinsByRemote(mActivity, type, session.identifier,
            0,
            object : PinDataListener<ArrayList<PinMessageData>> {
                override fun onResult(result: ArrayList<PinMessageData>, isFromNet: Boolean) {
                    // Stops the refresh spinner first, so it ends on every path, including the
                    // early return below.
                    mSwipeLayout?.finishRefresh()
                    val temp = ArrayList<PinMessageData>()
                    if (isFromNet) {
                        // An empty network result returns before the clear, so the list already on
                        // screen stays unchanged.
                        if (result.isEmpty()) return
                        mPinMessageDataList.clear()
                        // merge remote pins into the cache and show the whole cached set
                        PinCache.getInstance().addPinMessagesToCache(session.identifier, result)
                        // Shows the session's whole cached set after the merge, not just the
                        // entries this fetch returned.
                        temp.addAll(PinCache.getInstance().getPinMessageCache(session.identifier))
                    } else {
                        mPinMessageDataList.clear()
                        temp.addAll(result)
                    }
                    updateList(temp)
                }
            })
    }

    /**
     * Results replace the shown list. The refresh spinner is also stopped here, because onRefresh
     * routes to this method whenever search text is present.
     */
    private fun searchPinMessage(searchValue: String) {
        PinMessageManager.searchPinsByLocal(session.identifier,
            searchValue, object : PinDataListener<ArrayList<PinMessageData>> {
                override fun onResult(result: ArrayList<PinMessageData>, isFromNet: Boolean) {
                    mSwipeLayout?.finishRefresh()
                    mPinMessageDataList.clear()
                    updateList(result)
                }
            })
    }

    /**
     * Example: for a cleared list and a result of m1 (pinTime 3), m2 (pinTime 9) and m1 (pinTime
     * 8), the second m1 replaces the first. Sorting then gives m2 before m1. The empty-state label
     * shows only when nothing is left.
     */
    fun updateList(mResultList: ArrayList<PinMessageData>) {
        this.addAllExcludeSame(mResultList)
        if (mPinMessageDataList.size > 1) {
            // Newest pin comes first. With zero or one entry there is nothing to order.
            mPinMessageDataList.sortByDescending { it.pinTime }
        }
        myItemAdapter?.updateData(mPinMessageDataList)
        tvNoList?.visibility = if (mPinMessageDataList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Removes any entry with the same messageId before adding each item. When one result holds an
     * id twice, the later item wins and moves to the end; the sort in updateList then restores
     * order by pinTime.
     */
    private fun addAllExcludeSame(resultList: ArrayList<PinMessageData>) {
        for (data in resultList) {
            mPinMessageDataList.removeAll { it.messageId.equals(data.messageId) }
            mPinMessageDataList.add(data)
        }
    }

    override fun onDestroyView() {
        // Detaches the animator and adapter and drops the view references, so they are not held
        // after the view hierarchy is destroyed.
        if (mRecyclerView != null) {
            mRecyclerView!!.itemAnimator = null
            mRecyclerView!!.adapter = null
            mRecyclerView = null
        }
        mLayoutManager = null
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Text in the search box means the pull refreshes the filtered local results and skips the
        // server fetch.
        if (!TextUtils.isEmpty(etSearch?.text.toString())) {
            searchPinMessage(etSearch?.text.toString())
            return
        }
        getPinMessageListByNet()
    }

    private fun setUserWatermark() {
        // The watermark appears only when the domain setting equals "show", ignoring case.
        // Otherwise the watermark view keeps its layout visibility.
        if ("show".equals(DomainSettingsManager.getInstance().handleUserWatermarkFeature(), ignoreCase = true)) {
            binding.vWatermark.visibility = View.VISIBLE
            WaterMarkUtil.setLoginUserWatermark(mActivity,
                binding.vWatermark,
                -1, -1,
                0.3f, "")
        }
    }

    private fun getSkinManBackground(): Int {
        return SkinThemeResource.getColor(requireContext(), R.color.skin_main_background)
    }

}
