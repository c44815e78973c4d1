/*
 * The new message notifications screen: its switches set whether new messages are notified, with
 * sound, with vibration and with their text (PersonalShareInfo's setting notice, voice, vibrate and
 * show details, which ChatNoticeManager and BingNoticeManager read); the service app notifications
 * row opens their settings (BatchInformationNumberSettingActivity).
 */
package com.selnotro.atwork.modules.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentMessagePushSettingBinding
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.setting.activity.BatchInformationNumberSettingActivity
import com.selnotro.atwork.support.BackHandledFragment

/**
 * Shows four switches for new message notifications and writes each change straight into
 * PersonalShareInfo, with no save step. Each switch starts from the stored value and is then given
 * a listener that stores the new state on every toggle. The last row opens the service app
 * notification settings as a separate activity. The binding is held only while the view exists.
 */
class MessagePushSettingFragment : BackHandledFragment() {

    private var binding: FragmentMessagePushSettingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMessagePushSettingBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val context = requireContext()
        val settings = PersonalShareInfo.getInstance()
        binding.messagePushSettingTitle.titleBarCommonTitle.setText(R.string.message_push_setting)
        binding.messagePushSettingTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // The switches are set from storage before any listener is attached, so this first setting
        // of isChecked writes nothing back.
        binding.pushSettingNoticeSwitchBtn.isChecked = settings.getSettingNotice(context)
        binding.pushSettingVoiceSwitchBtn.isChecked = settings.getSettingVoice(context)
        binding.pushSettingShakeSwitchBtn.isChecked = settings.getSettingVibrate(context)
        binding.pushSettingDetailsSwitchBtn.isChecked = settings.getSettingShowDetails(context)
        // Each switch stores its own setting only; turning notifications off leaves the sound,
        // vibration and details values as they were.
        binding.pushSettingNoticeSwitchBtn.setOnCheckedChangeListener { _, checked -> settings.setSettingNotice(context, checked) }
        binding.pushSettingVoiceSwitchBtn.setOnCheckedChangeListener { _, checked -> settings.setSettingVoice(context, checked) }
        binding.pushSettingShakeSwitchBtn.setOnCheckedChangeListener { _, checked -> settings.setSettingVibrate(context, checked) }
        binding.pushSettingDetailsSwitchBtn.setOnCheckedChangeListener { _, checked -> settings.setSettingShowDetails(context, checked) }
        // Captures the context taken when the view was created, which is the fragment's context at
        // that time.
        binding.informationNoticeSettingLayout.setOnClickListener { startActivity(BatchInformationNumberSettingActivity.getIntent(context)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
