/*
 * The form for red envelopes to the picked chats (from a chat's "+" panel, or groups picked in the
 * wallet): how many chats, the wallet's balance, a lucky (random shares) or normal (equal shares)
 * envelope, and the amount (in yuan, kept in cents as WalletHelper.getShowFortune shows it) with the
 * number of envelopes. Giving is offered only while both are set, each share is at least a cent and
 * the envelopes together are within the balance. The pay password is asked; each picked chat is then
 * given its envelope, paid from the wallet, which is sent there as an envelope message
 * (WalletHelper.notifyRedEnvelopeMessageSuccessfully tells of them once all are sent). A refused
 * password leaves the password to be typed again.
 */
package com.selnotro.atwork.modules.wallet.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentGiveRedEnvelopeBinding
import com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeRule
import com.selnotro.atwork.infrastructure.model.wallet.WalletAccount
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage
import com.selnotro.atwork.modules.chat.service.ChatSendOnMainViewService
import com.selnotro.atwork.modules.wallet.service.WalletService
import com.selnotro.atwork.modules.wallet.util.WalletHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ChatMessageHelper
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ctxApp

class GiveRedEnvelopeFragment : BackHandledFragment(R.layout.fragment_give_red_envelope) {

    private val binding by binding(FragmentGiveRedEnvelopeBinding::bind)

    /** the wallet's balance, in cents */
    private var balance = 0L

    private var rule = RedEnvelopeRule.EQUIVALENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the chat's session, or the groups the wallet's picker picked
        val chats = arguments?.getParcelableArrayList<Parcelable>("DATA_DISCUSSION_LIST").orEmpty().mapNotNull { (it as? Session) ?: (it as? Discussion)?.let(::sessionOf) }
        binding.tvDiscussionMemberCount.text = chats.size.toString()
        binding.vTitleBarCommon.titleBarCommonTitle.text = getString(R.string.give_red_envelope)
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.etInputEnvelopeMoney.doAfterTextChanged { refreshGive(chats.size) }
        binding.etInputEnvelopeCount.doAfterTextChanged { refreshGive(chats.size) }
        binding.tvLuckyRedEnvelopeType.setOnClickListener { selectRule(RedEnvelopeRule.RANDOM) }
        binding.tvNormalRedEnvelopeType.setOnClickListener { selectRule(RedEnvelopeRule.EQUIVALENT) }
        binding.tvGive.setOnClickListener { askPayPassword(chats) }
        selectRule(rule)
        refreshGive(chats.size)
        WalletService.queryMyWalletAccountRemote(object : BaseNetWorkListener<WalletAccount> {
            override fun onSuccess(walletAccount: WalletAccount) {
                balance = walletAccount.mFortunes
                if (isAdded) {
                    binding.tvBalanceArea.text = WalletHelper.getShowFortune(balance)
                    refreshGive(chats.size)
                }
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                ErrorHandleUtil.handleError(errorCode, errorMsg)
            }
        })
    }

    private fun sessionOf(group: Discussion) = Session().apply {
        identifier = group.mDiscussionId; type = SessionType.Discussion; mDomainId = group.mDomainId; orgId = group.mOrgId; name = group.mName; avatar = group.mAvatar
    }

    private fun selectRule(selected: RedEnvelopeRule) {
        rule = selected
        binding.tvLuckyRedEnvelopeType.isSelected = RedEnvelopeRule.RANDOM == selected
        binding.tvNormalRedEnvelopeType.isSelected = RedEnvelopeRule.EQUIVALENT == selected
    }

    /** The amount typed in yuan, in cents (0 when it is no amount). */
    private fun money(): Long = binding.etInputEnvelopeMoney.text.toString().toBigDecimalOrNull()?.movePointRight(2)?.toLong() ?: 0

    private fun count(): Int = binding.etInputEnvelopeCount.text.toString().toIntOrNull() ?: 0

    private fun refreshGive(chats: Int) {
        val money = money()
        val count = count()
        binding.tvGiveMoney.text = WalletHelper.getShowFortune(money)
        binding.tvGive.isEnabled = 0 < count && count <= money && money * chats <= balance
    }

    private fun askPayPassword(chats: List<Session>) {
        val sent = ArrayList<String>()
        InputPayPasswordDialogFragment().apply {
            setData(InputPayPasswordDialogFragment.Action.PAY, binding.tvGiveMoney.text.toString(), "")
            setOnPasswordInputDoneListener { password -> give(chats, password, this, sent) }
        }.show(childFragmentManager, "INPUT_PAY_PASSWORD")
    }

    /** Gives the envelope into the next picked chat not given yet and sends it there; done once every chat has its envelope. */
    private fun give(chats: List<Session>, password: String, passwordDialog: InputPayPasswordDialogFragment, sent: ArrayList<String>) {
        val session = chats.getOrNull(sent.size)
        if (null == session) {
            passwordDialog.dismiss()
            WalletHelper.notifyRedEnvelopeMessageSuccessfully(sent)
            activity?.setResult(Activity.RESULT_OK)
            finish()
            return
        }
        val remark = binding.etInputCongratulations.text.toString()
        WalletService.giveRedEnvelope(session.identifier, session.type.toString(), money(), count(), rule.name, password, remark, object : BaseNetWorkListener<String> {
                override fun onSuccess(envelopeId: String) {
                    sent.add(send(session, envelopeId, remark))
                    give(chats, password, passwordDialog, sent)
                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg)
                    passwordDialog.view?.findViewById<EditText>(R.id.v_input_pay)?.setText("")
                }
            })
    }

    /** The envelope sent into the chat of [session] as an envelope message; returns the message's id. */
    private fun send(session: Session, envelopeId: String, remark: String): String {
        val message = RedEnvelopeChatMessage().apply {
            mTransactionId = envelopeId
            mRemark = remark
            mRedEnvelopeRule = rule
            to = session.identifier; mToDomain = session.mDomainId; mToType = session.type.toParticipantType(); mOrgId = session.orgId
            chatSendType = ChatSendType.SENDER
            read = ReadStatus.AbsolutelyRead
            buildSenderInfo(ctxApp)
            mDisplayName = session.name; mDisplayAvatar = session.avatar
        }
        ChatSendOnMainViewService.sendNewMessageToIM(ctxApp, message)
        ChatMessageHelper.notifyMessageReceived(message, false)
        return message.deliveryId
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
