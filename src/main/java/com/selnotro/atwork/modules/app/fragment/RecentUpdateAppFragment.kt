/*
 * Shows the recently updated apps with a one-key update action and a Wi-Fi auto-download switch.
 * When the view is created it sets the title texts and sets the switch from the stored preference.
 * It then records that the screen was opened, observes the view model's list and only then asks it
 * to load. Each non-empty emission refills the shared apps list and either creates the adapter or
 * pushes the data into it. The title-bar action and the switch both set the adapter's auto-update
 * flag and redraw every row.
 */
package com.selnotro.atwork.modules.app.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentRecentUpdateAppBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.modules.app.adapter.RecentUpdateAppAdapter
import com.selnotro.atwork.modules.app.vm.RecentUpdateAppVM
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.db.util.ListUtil
import com.w6s.analyticslib.AnalyticsManager
import com.w6s.ctxApp

class RecentUpdateAppFragment : BackHandledFragment(R.layout.fragment_recent_update_app) {

    private val vm: RecentUpdateAppVM by viewModels()

    private val binding by binding(FragmentRecentUpdateAppBinding::bind)

    private var recentUpdateAppAdapter: RecentUpdateAppAdapter? = null

    /**
     * Handed to the adapter when it is created, then cleared and refilled in place on each later
     * emission rather than replaced.
     */
    private val apps: ArrayList<AppBundles> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        registerListener()
    }

    private fun initView() {
        binding.tbRecentUpdateApp.titleBarCommonTitle.text = getString(R.string.new_apps)
        // The preference is stored as an int, and only 1 turns the switch on.
        binding.wscWifiDownload.isChecked = 1 == PersonalShareInfo.getInstance().getDownloadLightAppDataInWiFi(AtworkApplicationLike.baseContext)

        binding.tbRecentUpdateApp.titleBarCommonRightText.run {
            text = getString(R.string.one_key_update)
            visibility = View.VISIBLE
        }
    }

    private fun initData() {
        PersonalShareInfo.getInstance().setLastRecentAppOpenTime(mActivity)
        PersonalShareInfo.getInstance().setShowRecentUpdateDot(mActivity, false)
        vm.recentUpdateApps.observe(viewLifecycleOwner){
            // An empty emission only shows the empty view and returns, leaving earlier rows and
            // the apps list as they were.
            if(ListUtil.isEmpty(it)){
                binding.vNoData.visibility = View.VISIBLE
                return@observe
            }
            binding.vNoData.visibility = View.GONE
            apps.clear()
            apps.addAll(it)
            if(recentUpdateAppAdapter == null){
                recentUpdateAppAdapter = RecentUpdateAppAdapter(requireActivity(), apps)
                binding.rvApps.adapter = recentUpdateAppAdapter
            } else {
                recentUpdateAppAdapter?.setNewData(apps)
                recentUpdateAppAdapter?.notifyDataSetChanged()
            }
        }
        // The observer above is registered first, so the loaded list reaches it.
        vm.loadRecentUpdateApps()
    }

    private fun registerListener() {
        binding.tbRecentUpdateApp.titleBarCommonBack.setOnClickListener {
            finish()
        }

        binding.tbRecentUpdateApp.titleBarCommonRightText.setOnClickListener {
            AnalyticsManager.INSTANCE.traceEvent("app", "recentlyUpdate-oneClickUpdate")
            // One-key update only ever sets the flag to true.
            recentUpdateAppAdapter?.autoUpdate = true
            recentUpdateAppAdapter?.notifyDataSetChanged()
        }

        // A click does not flip the switch by itself, so it is flipped by hand below. If
        // CommonUtil.isFastTrigger(2500) reports a fast repeat, the click returns before the flip
        // and the switch stays unchanged.
        binding.wscWifiDownload.setOnClickNotPerformToggle {
            if (CommonUtil.isFastTrigger(2500)) {
                return@setOnClickNotPerformToggle
            }

            binding.wscWifiDownload.toggle()
            val map = HashMap<String, String>()
            map["open"] = if (binding.wscWifiDownload.isChecked) "yes" else "no"
            AnalyticsManager.INSTANCE.traceEvent("app", "recentlyUpdate-wifiAutoDownload", map)

            // Saved as 1 or 0 to match the read in initView. The adapter flag then follows the
            // switch, so turning the switch off also clears an earlier one-key update.
            PersonalShareInfo.getInstance().setDownloadLightAppDataInWiFi(ctxApp, if (binding.wscWifiDownload.isChecked) 1 else 0)
            recentUpdateAppAdapter?.autoUpdate = binding.wscWifiDownload.isChecked
            recentUpdateAppAdapter?.notifyDataSetChanged()
        }
    }
}
