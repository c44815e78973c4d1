package com.selnotro.atwork.modules.appStore.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentSelectAppPopupBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.appStore.ui.adapter.SelectAppAdapter
import com.selnotro.atwork.modules.appStore.vm.AppSearchHistoryVM
import com.selnotro.atwork.modules.appStore.vm.AppStoreListVM
import com.selnotro.atwork.modules.chat.component.history.MessageHistoryLoadMoreView
import com.selnotro.atwork.modules.main.helper.OrgSwitcherHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.ctxApp
import com.w6s.model.app.AppStoreDataConfig
import java.util.UUID

const val INTENT_SELECTED_BUNDLE = "INTENT_SELECTED_BUNDLE"

/*
 * Shows a popup list of the current organization's app bundles, lets the user pick one, and
 * returns it to the hosting activity. Paged fetches from AppStoreListVM append bundles to
 * appBundleList, which SelectAppAdapter renders, and search results from AppSearchHistoryVM
 * replace that same list. Tapping a row stores selectBundle and enables the confirm button, which
 * puts the bundle into the result Intent and closes the fragment. Clearing the search, submitting
 * an empty search or switching organization resets the paging config and the list, then fetches
 * again from the first page.
 */
/**
 * Implements RequestLoadMoreListener so the adapter can call onLoadMoreRequested when the list is
 * scrolled to its end.
 */
class SelectAppPopupFragment : BackHandledFragment(R.layout.fragment_select_app_popup), BaseQuickAdapter.RequestLoadMoreListener {

    private val binding by binding(FragmentSelectAppPopupBinding::bind)

    private val selectAppVM: AppStoreListVM by viewModels()
    private val searchAppVM: AppSearchHistoryVM by viewModels()
    private var selectAppAdapter: SelectAppAdapter? = null

    /**
     * Shared backing list for the adapter; every change here is followed by notifyDataSetChanged
     * so the rows stay in step with it.
     */
    private val appBundleList = ArrayList<AppBundles>()
    private var selectBundle: AppBundles? = null
    /**
     * Paging state for the category fetch. Its skip grows by 20 per received page, and a fresh
     * instance is created whenever the list has to restart from the first page.
     */
    private var appStoreDataConfig: AppStoreDataConfig =
        AppStoreDataConfig("APP_STORE_ALL_CATEGORY_ID")
    /**
     * Token of the latest search request; results carrying any other key are ignored.
     */
    private var searchKey = ""

    /**
     * Observers are registered before initData issues the first fetch. registerListener runs last
     * because the adapter it attaches the item listener to only exists once initData has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observerData()
        initData()
        registerListener()
    }

    private fun initView() {
        binding.vSearchApp.searchEditText.also {
            it.hint = getString(R.string.search_app)
            it.imeOptions = EditorInfo.IME_ACTION_SEARCH
        }

        OrgSwitcherHelper.checkShowOrgSwitcher(binding.vSwitchOrg)
        // The organization name is filled in from the callback once the local current org is
        // resolved.
        OrganizationManager.getInstance().getLocalCurrentOrg(mActivity) { organization ->
            binding.tvOrgName.text = organization.getNameI18n(ctxApp)
        }
    }

    private fun observerData() {
        // Each emission is treated as one page and appended, so the visibility checks below also
        // count the bundles already in the accumulated list.
        selectAppVM.appListLiveData.observe(viewLifecycleOwner) { appList ->
            binding.pbLoading.isGone = true
            binding.rvEntries.isVisible = appList.isNotEmpty() || appBundleList.isNotEmpty()
            binding.vNotData.root.isVisible = appList.isEmpty() && appBundleList.isEmpty()

            selectAppAdapter?.apply {
                setOnLoadMoreListener(this@SelectAppPopupFragment, binding.rvEntries)
                setLoadMoreView(MessageHistoryLoadMoreView())
                // A full page suggests more may follow: a page of 20 keeps load-more on, while a
                // page of 7 turns it off.
                shouldLoadMore = appList.size >= 20
                setEnableLoadMore(appList.size >= 20)
                // Skip advances by a fixed 20 whatever the page size, so the next fetch starts
                // after this page.
                appStoreDataConfig.skip = appStoreDataConfig.skip + 20
            }

            // apps whose hide mode is -1 contribute no bundles
            appList.forEach {
                if (it.mHideMode != -1) {
                    appBundleList.addAll(it.mBundles)
                }
            }
            selectAppAdapter?.notifyDataSetChanged()
        }


        searchAppVM.appSearchResultCompat.observe(viewLifecycleOwner) {
            binding.pbLoading.isGone = true
            // Drops stale results: the search key is compared case-insensitively with the token of
            // the most recent search.
            if (!searchKey.equals(it.searchKey, true)) {
                return@observe
            }
            // Search results replace the list outright rather than being appended, so they are not
            // paged.
            appBundleList.clear()
            appBundleList.addAll(it.resultList)

            if (it.resultList.isEmpty()) {
                binding.rvEntries.isGone = true
                binding.vNotData.root.isVisible = true
                return@observe
            }

            binding.vNotData.root.visibility = View.GONE
            binding.rvEntries.visibility = View.VISIBLE
            // Turns paging off while search results are shown, so onLoadMoreRequested ends
            // load-more instead of fetching category pages.
            selectAppAdapter?.shouldLoadMore = false
            selectAppAdapter?.notifyDataSetChanged()

        }


    }

    override fun onOrgSettingChange() {
        super.onOrgSettingChange()

        OrganizationManager.getInstance().getLocalCurrentOrg(mActivity) { organization ->
            binding.tvOrgName.text = organization.getNameI18n(ctxApp)
        }

        // Starting a new config and clearing the list makes the fetch for the new organization
        // begin from its first page.
        appStoreDataConfig = AppStoreDataConfig("APP_STORE_ALL_CATEGORY_ID")
        appBundleList.clear()
        selectAppAdapter?.notifyDataSetChanged()
        selectAppVM.fetchAppsByCategoryId(appStoreDataConfig)
    }

    private fun initData() {
        // An optional preselected bundle; its id is passed to the adapter so that row starts out
        // marked.
        if (arguments?.containsKey("INTENT_SELECTED_BUNDLE") == true) {
            selectBundle =
                requireArguments().getParcelable<AppBundles>("INTENT_SELECTED_BUNDLE")
        }
        // Styles the confirm button as disabled until a bundle has been chosen.
        changeConfirmBtn()
        selectAppVM.fetchAppsByCategoryId(appStoreDataConfig)
        selectAppAdapter = SelectAppAdapter(requireContext(), appBundleList, selectBundle?.mBundleId, selectAppVM).apply {
            setOnLoadMoreListener(this@SelectAppPopupFragment, binding.rvEntries)
            setLoadMoreView(MessageHistoryLoadMoreView())
        }
        binding.rvEntries.layoutManager = LinearLayoutManager(
            lifecycleActivity,
            RecyclerView.VERTICAL,
            false
        )
        binding.rvEntries.adapter = selectAppAdapter
    }

    private fun registerListener() {
        selectAppAdapter?.setOnItemClickListener { _, _, position ->
            selectBundle = appBundleList[position]
            changeConfirmBtn()
            selectAppAdapter?.selectedId = selectBundle?.mBundleId
            selectAppAdapter?.notifyDataSetChanged()
        }

        binding.tvCancel.setOnClickListener { onBackPressed() }
        binding.vSearchApp.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    AtworkUtil.hideInput(requireActivity(), binding.vSearchApp.searchEditText)

                    val searchText = binding.vSearchApp.searchEditText.text.toString()

                    // An empty search returns to the full category list, starting again from the
                    // first page.
                    if (TextUtils.isEmpty(searchText)) {
                        appStoreDataConfig = AppStoreDataConfig("APP_STORE_ALL_CATEGORY_ID")
                        appBundleList.clear()
                        selectAppAdapter?.notifyDataSetChanged()
                        selectAppVM.fetchAppsByCategoryId(appStoreDataConfig)
                    } else {
                        startSearchLocalApp(searchText, true)
                    }
                }
            }
            // Returning true consumes every editor action, not only search.
            true
        }

        binding.vSearchApp.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.vSearchApp.ivClearSearch.visibility =
                    if (!TextUtils.isEmpty(s)) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Clearing behaves like an empty search; setting empty text also hides this icon through
        // the text watcher.
        binding.vSearchApp.ivClearSearch.setOnClickListener {
            appStoreDataConfig = AppStoreDataConfig(
                "APP_STORE_ALL_CATEGORY_ID"
            )
            AtworkUtil.hideInput(requireActivity(), binding.vSearchApp.searchEditText)
            binding.vSearchApp.searchEditText.setText("")
            appBundleList.clear()
            selectAppAdapter?.notifyDataSetChanged()
            selectAppVM.fetchAppsByCategoryId(appStoreDataConfig)
        }

        binding.ivOrgSwitcher.setOnClickListener {
            OrgSwitcherHelper.setOrgPopupView(
                PersonalShareInfo.getInstance().getCurrentOrg(ctxApp),
                requireActivity(),
                this,
                true
            )
        }

        binding.tvSure.setOnClickListener {
            // Leaves without setting a result when nothing has been chosen.
            selectBundle ?: return@setOnClickListener
            AtworkUtil.hideInput(requireActivity(), binding.vSearchApp.searchEditText)
            val intent = Intent()
            // The extra key is the class's toString() text, so the receiver must read it with the
            // same key.
            selectBundle?.let { intent.putExtra(AppBundles::class.java.toString(), it) }
            // The result is set before closing so the activity finishes with RESULT_OK and this
            // bundle.
            lifecycleActivity?.setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }
    }

    override fun onLoadMoreRequested() {
        selectAppAdapter ?: return

        // Fetches the next page using the current skip; once paging is off it marks the load-more
        // end and disables further requests.
        if (selectAppAdapter?.shouldLoadMore ?: true)
            selectAppVM.fetchAppsByCategoryId(appStoreDataConfig)
        else {
            selectAppAdapter?.loadMoreEnd()
            selectAppAdapter?.setEnableLoadMore(false)
        }
    }

    private fun startSearchLocalApp(searchValue: String, searchInstant: Boolean) {
        // A new random token for each search means only the most recent request's results pass the
        // check in the observer.
        searchKey = UUID.randomUUID().toString()

        if (searchInstant) {
            searchAppVM.searchApp(mActivity, searchKey, searchValue)
        }else{
            // The deferred path waits 800 ms before sending the request with the token captured
            // here.
            binding.vSearchApp.searchEditText.postDelayed({
                searchAppVM.searchApp(mActivity, searchKey, searchValue)
            }, 800)
        }
    }

    /**
     * The text color and clickability follow whether a bundle is selected: the secondary-text
     * color when none is, the secondary color otherwise.
     */
    private fun changeConfirmBtn() {
        binding.tvSure.setTextColor(
            SkinThemeResource.getColor(
                ctxApp,
                if (selectBundle == null) R.color.skin_secondary_text else R.color.skin_secondary
            )
        )
        binding.tvSure.isClickable = selectBundle != null
    }
}
