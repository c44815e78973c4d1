/*
 * Runs an app search screen. Typed queries, the keyboard search key and history tags all go
 * through startSearchLocalApp. That method stamps a fresh random key and asks AppSearchHistoryVM
 * to search. The result LiveData is accepted only when its key matches the latest one, and the
 * view then switches between a result list, an empty view and the history tag panel. A local
 * broadcast receiver, registered in onViewCreated and unregistered in onDestroy, flips the linked
 * flag of shown bundles on install or uninstall and refreshes the list.
 */
package com.selnotro.atwork.modules.appStore.ui.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.module.chat.activity.ServiceMainActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentSearchAppBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.selnotro.atwork.modules.appStore.vm.AppSearchHistoryVM
import com.selnotro.atwork.modules.search.adapter.SearchAppResultAdapter
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.util.SearchHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.ctxApp
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.ArrayList
import java.util.UUID

class AppSearchFragment : BackHandledFragment(R.layout.fragment_search_app) {

    val binding by binding(FragmentSearchAppBinding::bind)
    private val appSearchHistoryVM by viewModels<AppSearchHistoryVM>()
    private var searchAdapter: SearchAppResultAdapter? = null
    /**
     * Set in findViews and used by the tag adapter's getView, so findViews must run before history
     * tags are drawn.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Replaced by each accepted result; the item click handler indexes it by position, so it must
     * stay the same list the current adapter holds.
     */
    private var appBundles: List<AppBundles> = ArrayList()
    /**
     * Token of the most recent search; empty until the first search runs.
     */
    private var searchKey: String = ""
    /**
     * Last history list received, read by showInitialView to decide whether the tag panel shows.
     */
    private var tagList: ArrayList<String> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        registerListener()
        //追加本地图标刷新的广播
        LocalBroadcastManager.getInstance(requireContext()).apply {
            // Action strings are matched literally, so senders must use exactly these spellings.
            registerReceiver(appListRefreshReceiver, IntentFilter().apply {
                // 应用安装的广播
                addAction("INTENT_APP_INSTALL_ACTION")
                // 应用卸载的广播
                addAction("INTETN_APP_UNINSTALL_ACTION")
            })
        }
    }

    /**
     * Input is capped at 20 characters. The first adapter is built with an empty key and an empty
     * list, so nothing shows until a result arrives.
     */
    override fun findViews(view: View) {
        inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding.appSearchBar.etSearchContent.requestFocus()
        (binding.appSearchBar.etSearchContent).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        AtworkUtil.showInput(mActivity, binding.appSearchBar.etSearchContent)
        searchAdapter = SearchAppResultAdapter(this, searchKey, appBundles)
        binding.rvAppSearchResult.adapter = searchAdapter
    }

    private fun initData() {
        appSearchHistoryVM.historyList.observe(viewLifecycleOwner) {
            updateHistoryTag(it as ArrayList<String>)
        }

        appSearchHistoryVM.appSearchResultCompat.observe(viewLifecycleOwner) {
            // Drops stale results, ignoring case: a search for "mail" gets key A, then "map" gets
            // key B; if A's result arrives afterwards, A differs from B and it is ignored.
            if (!searchKey.equals(it.searchKey, true)) return@observe
            // Only accepted results are written to history.
            appSearchHistoryVM.updateSearchHistoryTag(it.searchValue)
            appBundles = it.resultList
            if (it.resultList.isEmpty()) {
                showEmptySearchResult()
            } else {
                showSearchedResult(it.searchValue)
            }

        }
    }

    private fun registerListener() {
        binding.appSearchBar.tvCancel.setOnClickListener {
            ScreenUtils.hideInput(mActivity, binding.appSearchBar.etSearchContent)
            finish()
        }
        binding.appSearchBar.ivIconClear.setOnClickListener {
            binding.appSearchBar.etSearchContent.setText("")
            binding.appSearchBar.ivIconClear.visibility = View.GONE
        }
        binding.appSearchBar.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field returns to the history view and reloads the tags.
                if (TextUtils.isEmpty(s)) {
                    binding.appSearchBar.ivIconClear.visibility = View.GONE
                    showInitialView()
                } else {
                    binding.appSearchBar.ivIconClear.visibility = View.VISIBLE
                }
            }
        })

        // 软键盘搜索键
        binding.appSearchBar.etSearchContent.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AtworkUtil.hideInput(
                        lifecycleActivity as Activity,
                        binding.appSearchBar.etSearchContent
                    )
                    startSearchLocalApp(binding.appSearchBar.etSearchContent.text.toString(), true)
                }
                // Returning false leaves the editor's default action handling in place.
                false
            }
        )

    }

    /**
     * 搜索
     */
    internal fun startSearchLocalApp(searchValue: String, instant: Boolean) {
        // A new key on every call makes any result from an earlier call fail the key check.
        searchKey = UUID.randomUUID().toString()
        context?.let { appSearchHistoryVM.appSearchLog(it, searchValue) }

        if (instant) {
            appSearchHistoryVM.searchApp(this.mActivity, searchKey, searchValue)
        } else {
            // Non-instant searches are posted on the search field and run 800 ms later on the main
            // thread; the lambda reads searchKey when it runs, not when it is posted.
            binding.appSearchBar.etSearchContent.postDelayed({
                appSearchHistoryVM.searchApp(this.mActivity, searchKey, searchValue)
            }, 800)
        }
    }

    /**
     * Only hides the tag panel when the list is empty; showing it again is left to
     * showInitialView.
     */
    private fun updateHistoryTag(list: ArrayList<String>) {
        tagList = list
        if (ListUtil.isEmpty(list)) binding.appSearchHistoryTagView.visibility = View.GONE
        binding.flHistoryTags.adapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, title: String): View {
                val view = inflater.inflate(
                    R.layout.tv_app_search_tag,
                    parent as ViewGroup, false
                )

                val appSearchTagName = view.findViewById<TextView>(R.id.appSearchTagName)
                appSearchTagName.text = title
                // Tapping a tag fills the field and searches at once without the delay.
                appSearchTagName.setOnClickListener {
                    binding.appSearchBar.etSearchContent.setText(title)
                    AtworkUtil.hideInput(
                        lifecycleActivity as Activity,
                        binding.appSearchBar.etSearchContent
                    )
                    this@AppSearchFragment.startSearchLocalApp(title, true)
                }
                val deleteTag = view.findViewById<ImageView>(R.id.deleteTag)
                deleteTag.setOnClickListener {
                    // Deletion goes through the view model; its historyList update rebuilds this
                    // adapter through the observer in initData.
                    this@AppSearchFragment.appSearchHistoryVM.deleteSearchHistoryTag(title)
                }
                return view
            }
        }
    }

    private fun showSearchedResult(searchValue: String) {
        // 输入框内容为空
        if (TextUtils.isEmpty(binding.appSearchBar.etSearchContent.text.toString())) {
            showInitialView()
            return
        }
        binding.noDataView.visibility = View.GONE
        binding.rvAppSearchResult.visibility = View.VISIBLE
        binding.appSearchHistoryTagView.visibility = View.GONE

        // A new adapter is built for each result, with the searched value and the current
        // appBundles.
        searchAdapter = SearchAppResultAdapter(this, searchValue, appBundles)
        binding.rvAppSearchResult.adapter = searchAdapter
        searchAdapter?.setOnItemClickListener { adapter, view, position ->
            val app = appBundles[position]
            // Service bundles open the service screen. Unlinked apps open their detail page.
            // Linked apps go to the shared search click handling together with the current key.
            if (app.isServiceAppBundle()) {
                ServiceMainActivity.startActivity(requireContext(), app, null, null, 0)
            }else {
                if (!app.mLinked) {
                    AppDetailActivity.startActivity(requireContext(), app)
                } else {
                    SearchHelper.handleSearchResultCommonClick(requireActivity(), searchKey, app, SearchAction.DEFAULT, null)
                }
            }
        }
    }

    private fun showEmptySearchResult() {
        binding.noDataView.visibility = View.VISIBLE
        binding.rvAppSearchResult.visibility = View.GONE
        binding.appSearchHistoryTagView.visibility = View.GONE
    }

    private fun showInitialView() {
        binding.noDataView.visibility = View.GONE
        binding.rvAppSearchResult.visibility = View.GONE
        // Uses the cached tagList; the loadHistoryTags call below refreshes it through the
        // historyList observer.
        binding.appSearchHistoryTagView.visibility = if (!ListUtil.isEmpty(tagList)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        appSearchHistoryVM.loadHistoryTags()
    }

    override fun onBackPressed(): Boolean {
        ScreenUtils.hideInput(mActivity, binding.appSearchBar.etSearchContent)
        finish()
        // The fragment is finished before the superclass result is returned.
        return super.onBackPressed()
    }

    //本地图标刷新的广播
    private val appListRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // mLinked becomes true only for the install action, compared ignoring case. Any other
            // delivered action, in practice uninstall, sets it false.
            val appId = intent?.getStringExtra("INTENT_APP_ID")
            appBundles.find { it.appId == appId }?.let {
                it.mLinked = "INTENT_APP_INSTALL_ACTION".equals(
                    intent?.action,
                    true
                )
            }
            // The list is refreshed even when no shown bundle matched the id.
            searchAdapter?.notifyDataSetChanged()
        }

    }

    override fun onDestroy() {
        // LocalBroadcastManager keeps one instance per application context, so the receiver
        // registered with requireContext() is removed here through ctxApp.
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(appListRefreshReceiver)
        super.onDestroy()
    }
}
