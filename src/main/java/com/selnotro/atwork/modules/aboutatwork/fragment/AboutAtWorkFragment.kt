/*
 * The About screen: app icon and version, feedback, the service agreement and privacy policy
 * (opened in ProtocolWebviewActivity when BeeWorks names their URLs), and the developer settings.
 * Parts this build has nothing behind (update check, sharing, log upload, canary) stay hidden.
 */
package com.selnotro.atwork.modules.aboutatwork.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentAboutAtworkBinding
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.app.activity.ProtocolWebviewActivity
import com.selnotro.atwork.modules.dev.activity.DevSettingActivity
import com.selnotro.atwork.support.BackHandledFragment

class AboutAtWorkFragment : BackHandledFragment() {

    val binding by binding(FragmentAboutAtworkBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_atwork, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.aboutAtworkTitle.titleBarCommonTitle.setText(R.string.about)
        binding.aboutAtworkTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }

        binding.appVersion.text = getString(R.string.about_version, AppUtil.getVersionName(requireContext()))
        binding.versionCodeTv.text = AppUtil.getVersionName(requireContext())

        listOf(binding.checkVersionUpdateLayout, binding.newVersionTip, binding.introToFriendLayou, binding.inviteShareLayout,
            binding.rlUploadLogLayout, binding.rlWpCandary, binding.rlWorkplusDebug, binding.updateDesignLayout, binding.devSwitchLayout)
            .forEach { it.visibility = View.GONE }

        binding.feedbackLayout.setOnClickListener {
            startActivity(FeedbackActivity.getIntent(requireContext(), null))
        }

        val protocol = BeeWorks.getInstance().protocol
        bindProtocol(binding.rlWorkplusService, protocol?.serviceUrl)
        bindProtocol(binding.rlWorkplusPolicy, protocol?.privacyUrl)

        binding.devModeLayout.setOnClickListener {
            DevSettingActivity.startSetupDevSetting(requireContext())
        }
    }

    private fun bindProtocol(entry: View, url: String?) {
        if (url.isNullOrEmpty()) {
            entry.visibility = View.GONE
            return
        }
        entry.setOnClickListener { ProtocolWebviewActivity.startActivity(requireContext(), url) }
    }

    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
