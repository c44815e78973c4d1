/*
 * The text size screen: the seek bar picks the level (0 small, 1 standard, up to MAX_LEVEL), the
 * previews show it, and the switch says whether web pages follow it. Web pages read both through
 * W6sTextSizeHelper.
 */
package com.selnotro.atwork.modules.setting.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentCommonTextsizeSettingBinding
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.support.BackHandledFragment

/**
 * Lets the user pick a text size level with a seek bar and whether web pages follow it with a
 * switch, storing both in PersonalShareInfo as they change. The seek bar runs from 0 to MAX_LEVEL
 * and is set from the stored level before its listener is attached, so opening the screen writes
 * nothing. Each change of level is stored at once and the three previews are resized from the
 * bar's progress. The binding is held only between onCreateView and onDestroyView.
 */
class TextSizeSettingFragment : BackHandledFragment() {

    private var binding: FragmentCommonTextsizeSettingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCommonTextsizeSettingBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val context = requireContext()
        binding.titleBar.titleBarCommonTitle.setText(R.string.text_size)
        binding.titleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // The maximum is set before the progress, so a stored level up to MAX_LEVEL is not clipped
        // by the bar's default range.
        binding.textsizeSettingBar.max = MAX_LEVEL
        binding.textsizeSettingBar.progress = PersonalShareInfo.getInstance().getTextSizeLevel(context)
        binding.vSwitchSetSyncWebviewFontSize.isChecked = PersonalShareInfo.getInstance().getCommonTextSizeSyncWebview(context)
        // Sizes the previews for the stored level before any change is made.
        refreshPreview(binding)
        binding.textsizeSettingBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Stores every progress change, whether or not it comes from the user's finger, so
                // the stored level always matches the bar.
                PersonalShareInfo.getInstance().setTextSizeLevel(context, progress)
                refreshPreview(binding)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.vSwitchSetSyncWebviewFontSize.setOnCheckedChangeListener { _, checked ->
            PersonalShareInfo.getInstance().setCommonTextSizeSyncWebview(context, checked)
        }
    }

    /** The previews at the level's size: standard 16sp, ten percent more or less a step. */
    private fun refreshPreview(binding: FragmentCommonTextsizeSettingBinding) {
        // Level 0 gives 16 × 0.9 = 14.4sp, level 1 gives 16sp, and level 4, the maximum, gives 16
        // × 1.3 = 20.8sp.
        val size = 16f * (1 + (binding.textsizeSettingBar.progress - 1) * 0.1f)
        listOf(binding.preview1, binding.preview2, binding.preview3).forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, size) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    companion object {
        /**
         * The highest level the bar allows, so there are five levels, 0 to 4.
         */
        const val MAX_LEVEL = 4
    }
}
