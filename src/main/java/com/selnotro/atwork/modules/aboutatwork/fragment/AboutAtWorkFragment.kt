/*
 * The About screen: app icon and version, feedback, the service agreement and privacy policy
 * (opened in ProtocolWebviewActivity when BeeWorks names their URLs), the developer settings, and
 * the update check: the domain's settings are fetched again, and their app versions, broadcast as
 * ACTION_RECEIVE_APP_UPDATE, offer the upgrade (AppUpgradeTipDialog) of a newer build; the new
 * version dot shows while a newer build is known. Parts this build has nothing behind (sharing,
 * log upload, canary) stay hidden.
 */
package com.selnotro.atwork.modules.aboutatwork.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.api.sdk.setting.getGlobalSettingSync
import com.selnotro.atwork.infrastructure.model.domain.AppVersions
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.manager.WorkplusUpdateManager
import com.selnotro.atwork.modules.aboutatwork.component.AppUpgradeTipDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentAboutAtworkBinding
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.app.activity.ProtocolWebviewActivity
import com.selnotro.atwork.modules.dev.activity.DevSettingActivity
import com.selnotro.atwork.support.BackHandledFragment

class AboutAtWorkFragment : BackHandledFragment() {

    /**
     * The binding binds an already inflated view. It may only be used after onCreateView has
     * returned the layout, that is from onViewCreated on.
     */
    val binding by binding(FragmentAboutAtworkBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_atwork, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.aboutAtworkTitle.titleBarCommonTitle.setText(R.string.about)
        binding.aboutAtworkTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }

        // The version name appears twice: once inside the formatted about_version string and once
        // on its own.
        binding.appVersion.text = getString(R.string.about_version, AppUtil.getVersionName(requireContext()))
        binding.versionCodeTv.text = AppUtil.getVersionName(requireContext())

        // The dot shows only when the stored new version code is strictly higher than the
        // installed one. For example, a stored 120 against an installed 118 shows it, while 118
        // against 118 hides it.
        binding.newVersionTip.visibility = if (CommonShareInfo.getNewVersionCode(requireContext()) > AppUtil.getVersionCode(requireContext())) View.VISIBLE else View.GONE
        // A click only fetches the domain settings again, on the IO dispatcher. Any upgrade offer
        // comes back through updateReceiver's broadcast, not through this call. The application
        // context is captured so the coroutine does not hold the fragment's context.
        binding.checkVersionUpdateLayout.setOnClickListener {
            val context = requireContext().applicationContext
            lifecycleScope.launch(Dispatchers.IO) { getGlobalSettingSync(context, false) }
        }
        // Registered each time a view is created and unregistered in onDestroyView. Each view
        // therefore has exactly one live registration.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, IntentFilter("ACTION_RECEIVE_APP_UPDATE"))

        // These rows are hidden whatever the configuration.
        listOf(binding.introToFriendLayou, binding.inviteShareLayout,
            binding.rlUploadLogLayout, binding.rlWpCandary, binding.rlWorkplusDebug, binding.updateDesignLayout, binding.devSwitchLayout)
            .forEach { it.visibility = View.GONE }

        binding.feedbackLayout.setOnClickListener {
            startActivity(FeedbackActivity.getIntent(requireContext(), null))
        }

        val protocol = BeeWorks.getInstance().protocol
        // bindProtocol hides a row whose URL is null or empty. With no BeeWorks protocol, both
        // rows are hidden.
        bindProtocol(binding.rlWorkplusService, protocol?.serviceUrl)
        bindProtocol(binding.rlWorkplusPolicy, protocol?.privacyUrl)

        binding.devModeLayout.setOnClickListener {
            DevSettingActivity.startSetupDevSetting(requireContext())
        }
    }

    /**
     * A missing DATA_INTENT_SILENT_UPDATE extra counts as silent. Only broadcasts that set it to
     * false produce a toast or a dialog. Broadcasts that arrive while the fragment is not added
     * are ignored.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isAdded || intent.getBooleanExtra("DATA_INTENT_SILENT_UPDATE", true)) return
            val versions = intent.getParcelableExtra<AppVersions>("ACTION_INTENT_UPDATE_EXTRA")
            // No versions in the broadcast, or shouldShowUpgradeDialog refusing the build, both
            // count as up to date. The dot is hidden and the user is told the version is the
            // newest.
            if (null == versions || !WorkplusUpdateManager.shouldShowUpgradeDialog(versions.mBuildNo, versions.mForcedUpdate, false)) {
                binding.newVersionTip.visibility = View.GONE
                toast(R.string.already_newest_version)
                return
            }
            binding.newVersionTip.visibility = View.VISIBLE
            val content = getString(R.string.new_version_content, versions.mRelease)
            AppUpgradeTipDialog().apply {
                // The dialog receives the force flag, the formatted content, the release name and
                // the build number as its arguments.
                arguments = bundleOf("FORCE" to versions.mForcedUpdate, "CONTENT" to content,
                    "VERSION_NAME" to versions.mRelease, "BUILDNO" to versions.mBuildNo)
            }.show(childFragmentManager, "APP_UPGRADE")
        }
    }

    override fun onDestroyView() {
        // The receiver is unregistered before super, while requireContext still has a context.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver)
        super.onDestroyView()
    }

    private fun bindProtocol(entry: View, url: String?) {
        if (url.isNullOrEmpty()) {
            entry.visibility = View.GONE
            return
        }
        entry.setOnClickListener { ProtocolWebviewActivity.startActivity(requireContext(), url) }
    }

    /**
     * Back closes the host activity and returns false.
     */
    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
