/*
 * The form for red envelopes to the picked groups: how many groups, the wallet's balance, and the
 * amount with the number of envelopes. Giving is offered only while both are set and the amount
 * is within the balance. Giving pays it from the wallet into the first picked chat and hands the
 * envelope's id and greeting back to the chat (DATA_ENVELOPE_ID, DATA_REMARK), which sends it.
 */
package com.selnotro.atwork.modules.wallet.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentGiveRedEnvelopeBinding
import com.selnotro.atwork.infrastructure.model.wallet.WalletAccount
import com.selnotro.atwork.modules.wallet.service.WalletService
import com.selnotro.atwork.support.BackHandledFragment
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.utils.ErrorHandleUtil

class GiveRedEnvelopeFragment : BackHandledFragment(R.layout.fragment_give_red_envelope) {

    private val binding by binding(FragmentGiveRedEnvelopeBinding::bind)

    private var balance = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val groups = arguments?.getParcelableArrayList<Parcelable>("DATA_DISCUSSION_LIST").orEmpty()
        binding.tvDiscussionMemberCount.text = groups.size.toString()
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.etInputEnvelopeMoney.doAfterTextChanged { refreshGive() }
        binding.etInputEnvelopeCount.doAfterTextChanged { refreshGive() }
        binding.tvGive.setOnClickListener { give(groups.firstOrNull() as? Session ?: return@setOnClickListener) }
        refreshGive()
        WalletService.queryMyWalletAccountRemote(object : BaseNetWorkListener<WalletAccount> {
            override fun onSuccess(walletAccount: WalletAccount) {
                balance = walletAccount.mFortunes
                if (isAdded) {
                    binding.tvBalanceArea.text = balance.toString()
                    refreshGive()
                }
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {}
        })
    }

    private fun refreshGive() {
        val money = binding.etInputEnvelopeMoney.text.toString().toLongOrNull() ?: 0
        val count = binding.etInputEnvelopeCount.text.toString().toIntOrNull() ?: 0
        binding.tvGiveMoney.text = money.toString()
        binding.tvGive.isEnabled = 0 < money && 0 < count && money <= balance
    }

    private fun give(session: Session) {
        val remark = binding.etInputCongratulations.text.toString()
        WalletService.giveRedEnvelope(session.identifier, session.type.toString(), binding.etInputEnvelopeMoney.text.toString().toLong(),
            binding.etInputEnvelopeCount.text.toString().toInt(), remark, object : BaseNetWorkListener<String> {
                override fun onSuccess(envelopeId: String) {
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("DATA_ENVELOPE_ID", envelopeId).putExtra("DATA_REMARK", remark))
                    finish()
                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg)
                }
            })
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
