/*
 * Runs a step-by-step guide to the chat input area as three view groups (AI, voice, translate),
 * only one of which is meant to be visible at a time. Each next or previous button swaps the
 * visibility of two adjacent groups, so the visible group is the current step and no counter is
 * kept. When the AI step is skipped, the guide opens on voice and the later groups are shifted
 * left. Every exit goes through onSkip, which saves the guide as seen before dismissing.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.text.TextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.component.BasicDialogFragment
import com.selnotro.atwork.databinding.LayoutGuideChatInputBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.w6s.getCtxApp

class ChatInputGuideDialogFragment : BasicDialogFragment() {

    val binding by binding(LayoutGuideChatInputBinding::bind)
    /**
     * Set once in onViewCreated and then read only there.
     */
    private var isAiBeaconEnable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_guide_chat_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.isCancelable = false

        dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent_70)

        // True when WidgetManager returns an empty entry for "aibeacon". In that case the guide
        // starts at the voice step and hides tvPreviousStep, so the hidden AI group cannot be
        // reopened.
        this.isAiBeaconEnable = TextUtils.isEmpty(WidgetManager.getWidgetEntry("aibeacon", null, null))
        if (isAiBeaconEnable) {
            binding.vGroupAi.visibility = View.GONE
            binding.vGroupVoice.visibility = View.VISIBLE
            binding.tvPreviousStep.visibility = View.GONE

            view.post { moveGuidePos() }
        }
        registerListener()
    }

    fun registerListener() {
        // All three skip icons, and tvExperence below, end the guide through the same path.
        binding.ivSkip1.setOnClickListener { onSkip() }
        binding.ivSkip2.setOnClickListener { onSkip() }
        binding.ivSkip3.setOnClickListener { onSkip() }

        binding.tvNextStep1.setOnClickListener {
            binding.vGroupAi.visibility = View.GONE
            binding.vGroupVoice.visibility = View.VISIBLE
        }
        binding.tvPreviousStep.setOnClickListener {
            binding.vGroupAi.visibility = View.VISIBLE
            binding.vGroupVoice.visibility = View.GONE
        }

        binding.tvNextStep2.setOnClickListener {
            binding.vGroupVoice.visibility = View.GONE
            binding.vGroupTranslate.visibility = View.VISIBLE
        }
        binding.tvPreviousStep2.setOnClickListener {
            binding.vGroupTranslate.visibility = View.GONE
            binding.vGroupVoice.visibility = View.VISIBLE
        }

        binding.tvExperence.setOnClickListener { onSkip() }
    }

    private fun onSkip(){
        // Uses the application context, so saving the flag does not depend on this fragment still
        // being attached.
        CommonShareInfo.setChatInputGuide(getCtxApp(), true)
        dismiss()
    }

    override fun changeStatusBar(view: View) {
        StatusBarUtil.setColorNoTranslucent(
            view as ViewGroup, dialog!!.window,
            ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.transparent_70)
        )
    }

    /**
     * Sets each group's left margin to its current left position minus 30 dp. For example, left
     * 200 px at 3x density gives 200 − 90 = 110 px.
     */
    private fun moveGuidePos(){
        binding.vGroupVoice.layoutParams = (binding.vGroupVoice.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = binding.vGroupVoice.left - 30.getDp2px()
        }

        binding.vGroupTranslate.layoutParams = (binding.vGroupTranslate.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = binding.vGroupTranslate.left - 30.getDp2px()
        }

    }
}
