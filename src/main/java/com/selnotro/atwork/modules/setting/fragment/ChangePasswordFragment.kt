/*
 * The change-password screen: old password, new password typed twice; the commit goes to
 * PwdModifyPresenter. Opened with DATA_INIT_PWD after a login whose first password is to be
 * changed, it shows the tip that says so.
 */
package com.selnotro.atwork.modules.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentChangePasswordBinding
import com.selnotro.atwork.modules.setting.activity.ChangePasswordActivity
import com.selnotro.atwork.modules.setting.presenter.PwdModifyPresenter
import com.selnotro.atwork.support.BackHandledFragment

/**
 * Collects the old password and the new one typed twice, and hands all three strings to
 * PwdModifyPresenter, which checks them and does the change. The presenter is built with the
 * fragment itself and reaches the context and activity through it. The first-password tip shows
 * only when the arguments carry DATA_INIT_PWD as true. The binding lives from onCreateView to
 * onDestroyView, and the loading dialog is closed when the view goes.
 */
class ChangePasswordFragment : BackHandledFragment() {

    private var binding: FragmentChangePasswordBinding? = null

    private val presenter = PwdModifyPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentChangePasswordBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early only if the view was not built through onCreateView, so the listeners
        // below are never set on a missing binding.
        val binding = binding ?: return
        // With no arguments, or with the key absent, the flag is false and the tip stays hidden.
        val initPwd = arguments?.getBoolean(ChangePasswordActivity.DATA_INIT_PWD) ?: false
        binding.tvInitChangePwdTip.visibility = if (initPwd) View.VISIBLE else View.GONE
        binding.changePasswordOldCancelBtn.setOnClickListener { binding.changePasswordOldPassword.setText("") }
        binding.changePasswordNewCancelBtn.setOnClickListener { binding.changePasswordNewPassword.setText("") }
        binding.changePasswordConfirmCancelBtn.setOnClickListener { binding.changePasswordConfirmNewPassword.setText("") }
        binding.tvCommitPwd.setOnClickListener {
            // The texts are read at the moment of the tap; empty fields are passed on as they are
            // and refused by the presenter.
            presenter.modifyPwd(binding.changePasswordOldPassword.text.toString(), binding.changePasswordNewPassword.text.toString(),
                binding.changePasswordConfirmNewPassword.text.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any loading dialog still open from a commit, so it is not left on screen after
        // the view it belongs to is gone.
        presenter.dismissLoading()
        binding = null
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
