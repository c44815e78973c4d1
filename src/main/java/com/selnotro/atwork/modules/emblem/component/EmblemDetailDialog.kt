/*
 * Dialog showing one emblem's large image, name, description and gain time, with links to the full
 * detail screen and to a user's emblem list. The layout is bound in onCreateView and filled in
 * onViewCreated, so binding must not be read before the view exists. The optional userId decides
 * whether the link to that user's emblems is visible, and whose emblems both links open; a null id
 * falls back to the logged-in user.
 */
package com.selnotro.atwork.modules.emblem.component

import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDialogEmblemDetailBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.emblem.activity.EmblemDetailActivity
import com.selnotro.atwork.modules.emblem.activity.MyEmblemActivity
import com.selnotro.atwork.modules.emblem.helper.showLargeEmblem
import com.w6s.ctxApp
import com.w6s.module.emblem.EmblemDetail

class EmblemDetailDialog(private val userId: String?, private val emblemDetail: EmblemDetail) : BasicUIDialogFragment() {

    /**
     * Set in onCreateView; the binding getter below throws if it is read while this is still null.
     */
    private var _binding: FragmentDialogEmblemDetailBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogEmblemDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showEmblemDetail()
    }


    private fun showEmblemDetail() {
        // The link to another user's emblems appears only when a non-empty userId was given, and
        // the scrolling movement lets a long statement scroll inside its text view.
        binding.vTaEmblem.visibility = if (!TextUtils.isEmpty(userId)) View.VISIBLE else View.GONE
        binding.tvEmblemStatement.movementMethod = ScrollingMovementMethod.getInstance()

        showLargeEmblem(emblemDetail.showAvatar, binding.ivEmblem)
        binding.tvEmblemName.text = emblemDetail.showName

        binding.tvEmblemStatement.text = emblemDetail.showDesc

        binding.tvEmblemTime.apply {
            // Gained emblems show the gain time, formatted with the app's time pattern, inside the
            // emblem_fetch3_label string; emblems not yet gained show the emblem_not_gain text
            // instead.
            if (emblemDetail.gained) {
                text = getString(R.string.emblem_fetch3_label, TimeUtil.getStringForMillis(emblemDetail.gainedTime, TimeUtil.getTimeFormatUnite(appContext)))
            } else {
                text = getString(R.string.emblem_not_gain)
            }
        }

        binding.tvEmblemDetail.setOnClickListener {
            // Each link starts its activity and then dismisses the dialog; without a userId it
            // uses the login user id, and the !! throws if that is null.
            EmblemDetailActivity.startActivity(requireContext(), emblemDetail.emblemId, userId ?: LoginUserInfo.getInstance().getLoginUserId(ctxApp)!!)
            dismiss()
        }

        binding.tvTaEmblem.setOnClickListener {
            MyEmblemActivity.startActivity(requireContext(), userId ?: LoginUserInfo.getInstance().getLoginUserId(ctxApp)!!)
            dismiss()
        }

        // Tapping anywhere on the root view simply closes the dialog.
        binding.vRootView.setOnClickListener {
            dismiss()
        }
    }

}
