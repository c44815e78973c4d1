/*
 * Shows a non-cancelable, full-screen guide for the AI beacon feature over a translucent backdrop.
 * onCreate sets the style, onCreateView inflates the layout that binding wraps, and onViewCreated
 * sets the backdrop and wires the buttons. Either button saves the guide as seen and dismisses the
 * dialog; one of them first opens AiBeaconActivity.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.component.BasicDialogFragment
import com.selnotro.atwork.databinding.LayoutGuideAibeaconBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.modules.aibeacon.AiBeaconActivity

class AiBeaconGuideDialogFragment : BasicDialogFragment() {

    /**
     * Binds to the view from onCreateView, so it can be used only after onViewCreated.
     */
    val binding by binding(LayoutGuideAibeaconBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_guide_aibeacon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so the guide can only be left
        // through a button, which always saves the seen flag first.
        this.isCancelable = false

        dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent_70)
        registerListener()
    }

    fun registerListener() {
        binding.tvGotIt.setOnClickListener {
            CommonShareInfo.setAiGuide(requireContext(), true)
            dismiss()
        }

        binding.tvToExperence.setOnClickListener {
            // The flag is saved before the activity starts, so the guide will not reappear even if
            // the user never returns here.
            CommonShareInfo.setAiGuide(requireContext(), true)
            AiBeaconActivity.startActivity(requireContext())
            dismiss()
        }
    }

    /**
     * Colors the status bar with the same transparent_70 as the window background, so the backdrop
     * looks seamless.
     */
    override fun changeStatusBar(view: View) {
        StatusBarUtil.setColorNoTranslucent(
            view as ViewGroup, dialog!!.window,
            ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.transparent_70)
        )
    }
}
