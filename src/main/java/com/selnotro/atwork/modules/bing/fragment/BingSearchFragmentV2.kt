/*
 * Runs a search screen for bing items. The query is either typed and submitted with the keyboard's
 * search action or filled in by voice recognition, and startSearch passes it, along with the
 * adapter, to BingSearchVM. Results arrive through the searchBingList LiveData, whose observer
 * appends them to searchList; that list is given to the adapter and is read again on item taps to
 * open the detail screen. The welcome panel, the result list and the no-data label swap visibility
 * as the user searches, edits or clears the query. The view binding exists only between
 * onCreateView and onDestroy, so every handler assumes it is set.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.velbevan.workplus.module.contact.component.BaseContactItemLoadMoreView
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentSearchBingBinding
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.bing.activity.BingDetailActivityV2
import com.selnotro.atwork.modules.bing.adapter.BingSearchAdapterV2
import com.selnotro.atwork.modules.bing.vm.BingSearchVM
import com.selnotro.atwork.modules.search.component.searchVoice.OnSearchVoiceViewHandleListener
import com.selnotro.atwork.modules.search.model.TalkingRecognizeResult
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.module.bing.model.Bing

class BingSearchFragmentV2: BingBaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSearchBingBinding? = null

private val bingSearchVM: BingSearchVM by viewModels()
    private lateinit var adapter: BingSearchAdapterV2

    /**
     * Shared by the observer that appends pages, by startSearch and resetStatus, which clear it,
     * and by the item click handler, which indexes it by adapter position.
     */
    private val searchList = arrayListOf<Bing>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchBingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        registerListener()
    }

    private fun initView() {
        binding.vSearchBar.etSearchContent.hint = getString(R.string.search_label)
        binding.vNoData.tvNoData.setCompoundDrawablesWithIntrinsicBounds(null,
            ContextCompat.getDrawable(mActivity, R.mipmap.icon_common_nothing), null, null)

        binding.vNoData.tvNoData.text = getString(R.string.no_data_temp)
    }
    private fun initData() {
        AtworkUtil.showInput(mActivity, binding.vSearchBar.etSearchContent)
        // The adapter is built over searchList, so items the observer adds appear after
        // notifyDataSetChanged.
        adapter = BingSearchAdapterV2(mActivity, searchList)
        adapter.setOnLoadMoreListener(this, binding.rvSearchResults)
        binding.rvSearchResults.adapter = adapter

        // Each emission is added to what searchList already holds rather than replacing it; only
        // startSearch or resetStatus empties the list first.
        bingSearchVM.searchBingList.observe(viewLifecycleOwner) {
            searchList.addAll(it)
            // A page of 20 or more items, for example exactly 20, keeps load-more enabled; a
            // shorter page, for example 7, marks the end so no further page is requested.
            if (it.size >= 20) { //本次是否获取到数据大于20然后进行判断,下次是否还有数据
                adapter.setOnLoadMoreListener(this@BingSearchFragmentV2, binding.rvSearchResults)
                adapter.setEnableLoadMore(true)
                adapter.loadMoreView = BaseContactItemLoadMoreView()
            } else {
                adapter.loadMoreEnd(true)
            }

            // The list and the no-data label are shown one at a time: with any item the list
            // shows, and with none the label shows the no-data text in place of the searching text
            // set by startSearch.
            binding.rvSearchResults.visibility =
                if (searchList.isNotEmpty()) View.VISIBLE else View.GONE

            adapter.notifyDataSetChanged()

            binding.vNoData.root.visibility =
                if (searchList.isNotEmpty()) View.GONE else View.VISIBLE

            binding.vNoData.root.text=
                if (searchList.isEmpty()) getString(R.string.no_data_temp) else ""

        }

    }
    private fun registerListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val bing = searchList[position]
            // The position indexes searchList directly, so the list must match what the adapter
            // displays.
            BingDetailActivityV2.startActivity(requireContext(), bing.bingId)
        }
        binding.vSearchBar.tvCancel.setOnClickListener {
            onBackPressed()
        }
        binding.vSearchBar.ivIconClear.setOnClickListener {
            resetStatus()
        }

        //改变搜索内容，重置显示内容状态
        binding.vSearchBar.etSearchContent.addTextChangedListener(object : TextWatcher {
            // Any edit hides both the results and the no-data label until a new search runs; the
            // clear icon shows only while there is text.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.vSearchBar.ivIconClear.visibility = if (length > 0) View.VISIBLE else View.GONE
                binding.vNoData.root.visibility = View.GONE
                binding.rvSearchResults.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        //软键盘点击搜索
        binding.vSearchBar.etSearchContent.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                startSearch()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        // On -3 the voice float view is shown, but only when voice is enabled in AtworkConfig; on
        // -2 it is hidden; any other value leaves it unchanged.
        binding.rlSearchWelcome.setOnKeyBoardHeightListener {
            if (-3 == it) {
                if (AtworkConfig.VOICE_CONFIG.isEnabled) {
                    binding.vSearchVoiceFloatView.visibility = View.VISIBLE
                }
            } else if (-2 == it) {
                binding.vSearchVoiceFloatView.visibility = View.GONE
            }
        }

        binding.vSearchVoiceFloatView.setOnSearchVoiceViewHandleListener(object: OnSearchVoiceViewHandleListener {
            override fun onStart() {
            }

            override fun onTalking(recognizeResult: TalkingRecognizeResult) {
                // A replaced result takes the place of the current text; otherwise it is appended,
                // so text "ab" and message "cd" give "abcd".
                val message = if (recognizeResult.replaced) {
                    recognizeResult.message
                } else {
                    binding.vSearchBar.etSearchContent.text.toString() + recognizeResult.message
                }
                // The edit is posted to the UI thread, and the cursor is moved to the end of the
                // new text.
                mActivity.runOnUiThread {
                    binding.vSearchBar.etSearchContent.setText(message)
                    binding.vSearchBar.etSearchContent.hint = ""
                    binding.vSearchBar.etSearchContent.setSelection(message.length)
                }

                if (!StringUtils.isEmpty(message)) {
                }
            }

            override fun noPermission() {
                AtworkUtil.hideInput(mActivity, binding.vSearchBar.etSearchContent)
            }

            // On cancel, a non-empty query is searched right away, so spoken text triggers a
            // search without the keyboard action.
            override fun onCancel() {
                if (StringUtils.isEmpty(binding.vSearchBar.etSearchContent.text.toString())) {
                    binding.vSearchBar.ivIconClear.visibility = View.GONE
                } else {
                    binding.vSearchBar.ivIconClear.visibility = View.VISIBLE
                    startSearch()
                }
            }

        })
    }

    /**
     * 搜索 bing 列表
     */
    private fun startSearch() {

        // Clearing first keeps the observer from appending new results to the previous query's
        // items; the no-data label shows the searching text until results arrive.
        searchList.clear()
        binding.rlSearchWelcome.visibility = View.GONE
        binding.rvSearchResults.visibility = View.GONE
        binding.vNoData.root.visibility = View.VISIBLE
        binding.vNoData.root.text = getString(R.string.searching)
        AtworkUtil.hideInput(lifecycleActivity, binding.vSearchBar.etSearchContent)
        // The query is the raw editor text and is not trimmed here.
        bingSearchVM.searchBing(mActivity, adapter ,binding.vSearchBar.etSearchContent.text.toString())
    }

    /**
     * 重置状态
     */
    private fun resetStatus() {
        searchList.clear()
        // Setting empty text also fires afterTextChanged, which hides the clear icon and both
        // result views as well.
        binding.vSearchBar.etSearchContent.setText("")
        binding.vSearchBar.ivIconClear.visibility = View.GONE
        binding.rvSearchResults.visibility = View.GONE
        binding.vNoData.root.visibility = View.GONE
        binding.rlSearchWelcome.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Hiding the keyboard reads the binding, so it must run before _binding is cleared.
        AtworkUtil.hideInput(lifecycleActivity, binding.vSearchBar.etSearchContent)
        _binding = null
        super.onDestroy()
    }

    override fun onLoadMoreRequested() {
    }

}
