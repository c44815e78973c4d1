/*
 * Dialog announcing a newly gained emblem, showing its large image and name with a link to the
 * detail screen and a close button. The layout is inflated in onCreateView and filled by
 * showEmblemDetail from onViewCreated, so the binding is only read once the view exists. The
 * emblem shown comes solely from the EmblemDetail passed in.
 */
package com.selnotro.atwork.modules.emblem.component

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.selnotro.atwork.databinding.FragmentDialogEmblemGainBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.emblem.activity.EmblemDetailActivity
import com.selnotro.atwork.modules.emblem.helper.showLargeEmblem
import com.w6s.ctxApp
import com.w6s.module.emblem.EmblemDetail

class EmblemGainDialog(private val emblemDetail: EmblemDetail) : BasicUIDialogFragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: FragmentDialogEmblemGainBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogEmblemGainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showEmblemDetail()
    }

    private fun showEmblemDetail() {
        // Lets a long gain tip scroll inside its own text view.
        binding.tvEmblemGainTip.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvEmblemGainTip.movementMethod = ScrollingMovementMethod.getInstance()

        showLargeEmblem(emblemDetail.showAvatar, binding.ivEmblem)
        binding.tvEmblemName.text = emblemDetail.showName

        binding.tvEmblemDetail.setOnClickListener {
            // This dialog takes no user id, so the detail screen always opens for the logged-in
            // user; the dialog closes right after the activity starts.
            EmblemDetailActivity.startActivity(requireContext(), emblemDetail.emblemId, LoginUserInfo.getInstance().getLoginUserId(ctxApp))
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
