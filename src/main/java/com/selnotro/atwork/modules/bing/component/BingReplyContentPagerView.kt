/*
 * Shows one page of the Bing detail replies: position 0 is the whole timeline (replies and
 * confirmations), any other position the real replies only. The page follows the matching view
 * model list and reports each list to the pager adapter for the tab badge. Attachments and voice
 * clips added through the pager adapter are sent as replies of this bing; one that still has no
 * media id is uploaded first.
 */
package com.selnotro.atwork.modules.bing.component

import android.annotation.SuppressLint
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.api.sdk.bing.requestJson.BasicBingReplyReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyFileReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyImageReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyVoiceReq
import com.selnotro.atwork.databinding.ViewBingReplyContentPagerBinding
import com.selnotro.atwork.modules.bing.adapter.BingDetailReplyPagerAdapter
import com.selnotro.atwork.modules.bing.adapter.BingReplyItemAdapter
import com.selnotro.atwork.modules.bing.vm.BingDetailVM
import com.google.gson.Gson
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingReply

@SuppressLint("ViewConstructor")
class BingReplyContentPagerView(
    private val fragment: Fragment,
    private val bing: Bing?,
    private val pagerAdapter: BingDetailReplyPagerAdapter,
    private val replyVM: BingDetailVM,
    val position: Int
) : LinearLayout(fragment.requireContext()) {

    val binding = inflate(ViewBingReplyContentPagerBinding::inflate)

    private val replyList = arrayListOf<BingReply>()

    private val replyAdapter = BingReplyItemAdapter(context, fragment.childFragmentManager, pagerAdapter, replyList)

    init {
        binding.rvBingReplyContent.layoutManager = LinearLayoutManager(context)
        binding.rvBingReplyContent.adapter = replyAdapter
        val source = if (position == 0) replyVM.allReplyList else replyVM.onlyReplyList
        source.observe(fragment.viewLifecycleOwner) {
            replyList.clear()
            replyList.addAll(it)
            replyAdapter.notifyDataSetChanged()
            binding.vNotReplyData.visibility = if (replyList.isEmpty()) VISIBLE else GONE
            pagerAdapter.onDataObserved(it, position)
        }
    }

    fun addReplyAttachment(attachment: BingAttachment) {
        val req = if (attachment.isImgType()) {
            BingReplyImageReq().apply { size = attachment.attachmentSize; isGif = attachment.isGifType() }
        } else {
            BingReplyFileReq().apply { name = attachment.attachmentName; size = attachment.attachmentSize }
        }
        sendReply(if (attachment.isImgType()) "image" else "file", req, attachment)
    }

    fun addReplyVoice(duration: Int, attachment: BingAttachment) {
        sendReply("voice", BingReplyVoiceReq().apply { this.duration = duration }, attachment)
    }

    private fun sendReply(type: String, req: BasicBingReplyReq, attachment: BingAttachment) {
        val mediaId = attachment.attachmentMediaId
        req.mediaId = mediaId
        val reply = BingReply(bing?.bingId.orEmpty(), replyBingType = type, bingReplyRaw = Gson().toJson(req), bingAttachment = attachment)
        if (mediaId.isEmpty()) {
            replyVM.replyBingFileAttachment(context, reply, MutableLiveData(attachment))
        } else {
            replyVM.replyBing(context, reply, false)
        }
    }
}
