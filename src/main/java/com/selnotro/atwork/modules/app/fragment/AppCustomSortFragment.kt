/*
 * The screen where the user picks and orders "my apps": the chosen apps in a grid at the top
 * (drag to reorder, tap the mark to take one out), every other app of the org in the list below
 * (tap to add, up to MAX_CUSTOM_APP_COUNT). Done keeps the order for the current org, which the
 * app list then shows first.
 */
package com.selnotro.atwork.modules.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentAppsCustomSortBinding
import com.selnotro.atwork.infrastructure.event.AppEventDispatcher
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.OrgPersonalShareInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.manager.model.GetAppListRequest
import com.selnotro.atwork.modules.app.component.AppItemCommonView
import com.selnotro.atwork.modules.app.inter.OnAppItemClickEventListener
import com.selnotro.atwork.modules.app.inter.OnAppSortListener
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.support.BackHandledFragment

/**
 * sortList and otherList together drive the screen. initData fills sortList from the launching
 * intent or from the stored order. refreshOtherList then puts into otherList every org entry whose
 * bundle id is not in sortList. The header grid receives sortList and calls back through
 * refreshAppViews so the lower list can be rebuilt. The add marks in otherAdapter grow sortList
 * through addApp. Done runs saveSort before finish, while the back button finishes without saving,
 * so unsaved changes are dropped.
 */
class AppCustomSortFragment : BackHandledFragment() {

    companion object {
        /**
         * Cap on the chosen apps: addApp refuses to go past it, the tip shows once sortList
         * reaches it, and initData reads the stored order with this limit.
         */
        const val MAX_CUSTOM_APP_COUNT = 20

        /**
         * Key of the intent extra, a parcelable list of AppBundles; when present it replaces the
         * stored order as the starting sortList.
         */
        const val DATA_CUSTOM_APP_LIST = "DATA_CUSTOM_APP_LIST"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that span, so
     * callbacks must not touch it once the view is gone.
     */
    private var _binding: FragmentAppsCustomSortBinding? = null

    private val binding get() = _binding!!

    /**
     * The chosen apps in their order, shared with the header grid.
     */
    private val sortList = ArrayList<AppBundles>()

    /**
     * The org's other apps, which may be added.
     */
    private val otherList = ArrayList<AppBundles>()

    private lateinit var header: AppCustomSortHeader

    /**
     * Rows of the list below the header; each row's add mark calls addApp with that row's entry. A
     * row is reused only when convertView is an AppItemCommonView, and every row is refreshed and
     * rebound in full, so a reused row keeps nothing of its old entry.
     */
    private val otherAdapter = object : BaseAdapter() {
        override fun getCount() = otherList.size
        override fun getItem(position: Int) = otherList[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView = convertView as? AppItemCommonView ?: AppItemCommonView(parent.context)
            val appBundle = otherList[position]
            itemView.refreshView(appBundle)
            itemView.setCustomMode(appBundle, R.mipmap.w6s_skin_img_icon_add, object : OnAppItemClickEventListener {
                override fun onCustomModeClick(appBundle: AppBundles) {
                    addApp(appBundle)
                }
            })
            return itemView
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppsCustomSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
    }

    /**
     * An intent list, even an empty one, is taken as it is; only a missing extra falls back to the
     * stored order, cut to MAX_CUSTOM_APP_COUNT.
     */
    private fun initData() {
        val appBundleList = AppManager.getInstance().appBundleList
        val given = requireActivity().intent.getParcelableArrayListExtra<AppBundles>(DATA_CUSTOM_APP_LIST)
        sortList.addAll(given ?: AppManager.getInstance().getAppListInCustomStrategyConsiderCustomer(requireContext(),
            GetAppListRequest(limit = MAX_CUSTOM_APP_COUNT), appBundleList).orEmpty())
        refreshOtherList(appBundleList)
    }

    /**
     * The default argument reads the org's entries afresh, which is what the header's callback
     * gets. Example: entries A, B, C with sortList [B] give otherList [A, C]. The tip's visibility
     * is recomputed here, so it hides again once sortList drops below the cap.
     */
    private fun refreshOtherList(appBundleList: List<AppBundles> = AppManager.getInstance().appBundleList) {
        otherList.clear()
        otherList.addAll(appBundleList.filter { bundle -> sortList.none { it.mBundleId == bundle.mBundleId } })
        otherAdapter.notifyDataSetChanged()
        binding.rlAddMaxTipArea.visibility = if (sortList.size >= MAX_CUSTOM_APP_COUNT) View.VISIBLE else View.GONE
    }

    private fun initViews() {
        binding.vLayoutAppCustomSort.titleBarCommonTitle.setText(R.string.app_custom_sort)
        binding.vLayoutAppCustomSort.titleBarCommonBack.setOnClickListener { finish() }
        binding.vLayoutAppCustomSort.titleBarCommonRightText.apply {
            visibility = View.VISIBLE
            setText(R.string.done)
            setOnClickListener {
                saveSort()
                finish()
            }
        }
        binding.tvAddMaxTip.text = getString(R.string.app_custom_sort_max_tip, MAX_CUSTOM_APP_COUNT)

        // The header is built after initData, so setSortData receives the already filled list, and
        // it is added to the ListView before the adapter is set.
        header = AppCustomSortHeader(requireActivity(), object : OnAppSortListener {
            override fun refreshAppViews() {
                refreshOtherList()
            }
        })
        header.setSortData(sortList)
        binding.appsList.addHeaderView(header)
        binding.appsList.adapter = otherAdapter
    }

    private fun addApp(appBundle: AppBundles) {
        // At the cap the entry is not added; only the tip is shown.
        if (sortList.size >= MAX_CUSTOM_APP_COUNT) {
            binding.rlAddMaxTipArea.visibility = View.VISIBLE
            return
        }
        // otherList is not rebuilt here; the added entry leaves the lower list only when
        // refreshOtherList runs again.
        sortList.add(appBundle)
        header.updateData(sortList)
    }

    /**
     * Keeps the chosen order for the current org ("id,id,") and redraws the app list.
     */
    private fun saveSort() {
        // Each id is followed by a comma, so [x, y] gives "x,y,". AppManager splits this on
        // commas, and Java's split drops the trailing empty piece.
        val sort = sortList.joinToString(separator = "") { "${it.mBundleId}," }
        val orgCode = PersonalShareInfo.getInstance().getCurrentOrg(requireContext())
        OrgPersonalShareInfo.getInstance().setCustomAppBundleIdSort(requireContext(), orgCode, sort)
        // Marks the order as set by the user; the heavy refresh broadcast then reaches the screens
        // listening for it, such as the App tab.
        OrgPersonalShareInfo.getInstance().putCustomAppSortUserSet(requireContext(), true)
        AppEventDispatcher.dispatchAndRefreshAppHeavily()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
