/*
 * Binds each BingReply in a shared list to a reply row by parsing the reply's raw JSON with Gson
 * into a request class chosen by replyBingType, then filling the avatar, title and time and
 * rebuilding the content area. Replies of type "opsRead" get a fixed icon, a title from
 * BingManagerV2 and a fixed "read" text; text, image, voice and file replies each get their own
 * content view. Image and file attachments are created once and stored on the reply, so later
 * binds reuse the same attachment and its status. Tapping an image fills the static image list of
 * ImageSwitchInChatActivity before starting it, while tapping a file opens
 * CommonFileStatusFragment through the given fragmentManager.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.bing.requestJson.BasicBingReplyReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingOptReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyFileReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyImageReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyTextReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyVoiceReq
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.selnotro.atwork.modules.bing.component.BingTextItem
import com.selnotro.atwork.modules.bing.component.BingVoiceItemView
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentActionListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.selnotro.atwork.modules.bing.util.showFileAttachments
import com.selnotro.atwork.modules.bing.util.showOneImageAttachments
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.utils.ImageCacheHelper
import com.google.gson.Gson
import com.w6s.getCtxApp
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingMediaFollow
import com.w6s.module.bing.model.BingReply

import java.io.File

/**
 * bingReplyList is the same list handed to BaseQuickAdapter, so removing from it here changes the
 * rows shown; pagerAdapter is optional and only told about removals.
 */
class BingReplyItemAdapter(val context: Context,
                           val fragmentManager: FragmentManager,
                           val pagerAdapter: BingDetailReplyPagerAdapter?,
                           val bingReplyList: ArrayList<BingReply>
        ) : BaseQuickAdapter<BingReply, BingReplyItemVH>(bingReplyList) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BingReplyItemVH {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        val v = LayoutInflater.from(context).inflate(R.layout.item_bing_reply_v2, parent, false)
        return BingReplyItemVH(v)
    }

    override fun convert(helper: BingReplyItemVH?, item: BingReply?) {
        setReplyData(helper, item)
    }

    private fun setReplyData(helper: BingReplyItemVH?, bingReply: BingReply?) {
        // A null item leaves the holder as it was, without clearing its earlier content.
        if (bingReply == null) return
        refreshTitleAndAvatar(helper, bingReply)
        showReplyContent(helper, bingReply)
    }

    private fun refreshTitleAndAvatar(helper: BingReplyItemVH?, bingReply: BingReply) {
        helper?.tvReplyTime?.text = TimeUtil.getStringForMillis(bingReply.timestamp, TimeUtil.getTimeFormat8(context))
        // "opsRead" replies are parsed as BingOptReq and titled from optUserId in the configured
        // domain; all other types share the BasicBingReplyReq metadata.
        if (bingReply.replyBingType == "opsRead") {
            val req = Gson().fromJson(bingReply.bingReplyRaw, BingOptReq::class.java)
            helper?.ivReplyAvatar?.setImageResource(R.mipmap.icon_bing_reply_ops)
            helper?.ivReplyAvatar?.setOnClickListener(null)
            BingManagerV2.INSTANCE.setReadableTitle(SetReadableNameParams.newSetReadableNameParams()
                    .setTextView(helper?.tvReplyTitle).setUserId(req.optUserId).setDomainId(AtworkConfig.DOMAIN_ID))
        } else {
            val req = Gson().fromJson(bingReply.bingReplyRaw, BasicBingReplyReq::class.java)
            // A missing user_id or domain_id becomes an empty string instead of null.
            val userId: String = req.metadata["user_id"]?.toString() ?: ""
            val domainId: String = req.metadata["domain_id"]?.toString().orEmpty()
            val username = getUserName(req)
            ImageCacheHelper.displayImageByMediaId(getUserAvatar(req), helper?.ivReplyAvatar, ImageCacheHelper.getMyAccountAvatarOptions())
            // The current user sees the "me" string instead of their own name.
            helper?.tvReplyTitle?.text = if (User.isYou(getAppContext(), userId)) getAppContext().getString(R.string.me)
                                        else username

            helper?.ivReplyAvatar?.setOnClickListener {
                // The user is looked up synchronously by userId and domainId when the avatar is
                // tapped, not at bind time.
                context.startActivity(PersonalInfoActivity.getIntent(context, UserManager.getInstance().queryUserInSyncByUserId(context, userId, domainId)))
            }
        }
    }

    private fun getUserName(basicBingReplyReq: BasicBingReplyReq): String {
        return when {
            // A null or empty "username" falls back to "my_name", then to an empty string; for
            // example username "" with my_name "A" gives "A".
            !TextUtils.isEmpty(basicBingReplyReq.metadata["username"]?.toString()) -> basicBingReplyReq.metadata["username"]!!.toString()
            else -> basicBingReplyReq.metadata["my_name"]?.toString().orEmpty()
        }
    }

    private fun getUserAvatar(basicBingReplyReq: BasicBingReplyReq): String {
        return when {
            // Same fallback order as getUserName: "avatar", then "my_avatar", then an empty
            // string.
            !TextUtils.isEmpty(basicBingReplyReq.metadata["avatar"]?.toString()) -> basicBingReplyReq.metadata["avatar"]!!.toString()
            else -> basicBingReplyReq.metadata["my_avatar"]?.toString().orEmpty()
        }
    }

    private fun showReplyContent(helper: BingReplyItemVH?, bingReply: BingReply) {
        // Rows are recycled, so the old content views must be removed or each bind would stack
        // another one.
        helper?.vReplyContent?.removeAllViews()
        if (bingReply.replyBingType == "opsRead") {
            helper?.vReplyContent?.run {
                val item = BingTextItem(this@BingReplyItemAdapter.context)
                item.setTextContent(getCtxApp().getString(R.string.bing_readed))
                addView(item)
            }
            return
        }
        // Types other than these four leave the content area empty.
        when(bingReply.replyBingType) {
            "text" -> helper?.vReplyContent?.run { addView(getReplyTextContent(bingReply)) }

            "image" -> {
                showImageContent(helper, bingReply)
            }

            "voice" -> {
                showVoiceContent(helper, bingReply)
            }

            "file" -> {
                showFileContent(helper, bingReply, object : OnBingAttachmentActionListener {
                    override fun onCancel(view: BingAttachmentView) {
                        // Cancel and delete do the same thing: drop the reply from the shared
                        // list, pass the list to the pager adapter with 0, and redraw every row.
                        bingReplyList.remove(bingReply)
                        pagerAdapter?.onDataObserved(bingReplyList, 0)
                        notifyDataSetChanged()
                    }

                    override fun onDelete(view: BingAttachmentView) {
                        bingReplyList.remove(bingReply)
                        pagerAdapter?.onDataObserved(bingReplyList, 0)
                        notifyDataSetChanged()
                    }

                    override fun reUpload(view: BingAttachmentView, attachment: BingAttachment) {

                    }
                })
            }
        }
    }

    private fun getReplyTextContent(bingReply: BingReply): BingTextItem {
        val req = Gson().fromJson(bingReply.bingReplyRaw, BingReplyTextReq::class.java)
        val item = BingTextItem(context)
        item.setTextContent(req.content)
        return item
    }


    private fun showFileContent(helper: BingReplyItemVH?, bingReply: BingReply, actionListener: OnBingAttachmentActionListener) {
        val req = Gson().fromJson(bingReply.bingReplyRaw, BingReplyFileReq::class.java)
        // Only the first bind builds the attachment from the parsed mediaId, name and size as
        // NOT_DOWNLOAD; later binds keep whatever status it has reached.
        if (bingReply.bingAttachment == null) {
            BingAttachment().apply {
                fileStatus = FileStatus.NOT_DOWNLOAD
                attachmentMediaId = req.mediaId
                attachmentName = req.name
                attachmentSize = req.size
                bingReply.bingAttachment = this
            }
        }
        // The attachment is non-null here because the block above fills it when missing.
        showFileAttachments(context, helper?.vReplyContent, arrayListOf(bingReply.bingAttachment!!), actionListener, object : OnBingAttachmentItemClickListener {
            override fun onItemClick(bingMediaFollow: BingMediaFollow, position: Int, bingAttachmentView: BingAttachmentView?) {
                if (bingMediaFollow is BingAttachment) {
                    // a file already downloaded under the same title is shown as downloaded
                    val path = AtWorkDirUtils.getInstance().getFiles(getAppContext()) + bingMediaFollow.getTitle()
                    if (File(path).exists()) {
                        (bingMediaFollow as BingAttachment).attachmentFileStatus = FileStatus.DOWNLOADED
                        (bingMediaFollow as BingAttachment).attachmentLocalPath = path
                    }
                    // The status is set before the dialog opens, so the dialog starts in the
                    // downloaded state; an empty session id is passed.
                    showFileStatusFragmentInAttach("", bingMediaFollow as BingAttachment, bingAttachmentView)
                }

            }
        })
    }

    private fun showImageSwitchFragmentInAttach(bingAttachment: BingAttachment) {
        refreshImageAttachList(bingAttachment)
        var i = 0
        // The labelled run lets return@foo leave the forEach at the first match, so i counts the
        // entries before it.
        run foo@ {
            ImageSwitchInChatActivity.sImageChatMessageList.forEach { message ->
                if (bingAttachment.keyId == message.deliveryId) {
                    return@foo
                }
                i++
            }
        }

        val intent = Intent()
        // The list holds only the one message just added, so i is 0 when keyId equals its
        // deliveryId and 1 otherwise.
        intent.putExtra("image_count", i)
        // The class is set from the application context, but the activity is started from the
        // adapter's context.
        intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
        intent.putExtra("DATA_BING_ID", bingAttachment.attachmentId)
        context.startActivity(intent)
    }

    private fun refreshImageAttachList(bingAttachment: BingAttachment) {
        // Clearing first means the viewer only ever holds this single image.
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        val message = ImageChatMessage()
        message.mBodyType = BodyType.Image
        message.deliveryId = bingAttachment.keyId
        message.mediaId = bingAttachment.attachmentMediaId
        message.isGif = bingAttachment.isGifType()
        ImageSwitchInChatActivity.sImageChatMessageList.add(message)
    }

    private fun showFileStatusFragmentInAttach(sessionId: String, fileStatusInfo: BingAttachment, bingAttachmentView: BingAttachmentView?) {
        val fileStatusFragment = CommonFileStatusFragment()
        fileStatusFragment.initBundle(sessionId, fileStatusInfo as FileStatusInfo)
        // After the fragment reports an update, the row is marked downloaded only if a file exists
        // at the reported path.
        fileStatusFragment.setUpdateFileDataListener { info ->
            if (File(info!!.path!!).exists()) {
                bingAttachmentView?.setAsDownloaded()

            }
        }
        fileStatusFragment.show(fragmentManager, "FILE_DIALOG")
    }

    private fun showImageContent(helper: BingReplyItemVH?, bingReply: BingReply) {
        val req = Gson().fromJson(bingReply.bingReplyRaw, BingReplyImageReq::class.java)
        if (bingReply.bingAttachment == null) {
            // Image attachments keep only the media id and a NOT_DOWNLOAD status, with no name or
            // size.
            BingAttachment().also {
                it.fileStatus = FileStatus.NOT_DOWNLOAD
                it.attachmentMediaId = req.mediaId
                bingReply.bingAttachment = it
            }
        }
        showOneImageAttachments(context, helper?.vReplyContent, bingReply.bingAttachment!!, object : OnBingAttachmentItemClickListener {
            override fun onItemClick(bingMediaFollow: BingMediaFollow, position: Int, bingAttachmentView: BingAttachmentView?) {
                if (bingMediaFollow is BingAttachment) {
                    showImageSwitchFragmentInAttach(bingMediaFollow as BingAttachment)
                }
            }
        })
    }

    private fun showVoiceContent(helper: BingReplyItemVH?, bingReply: BingReply) {
        //voice
        val req = Gson().fromJson(bingReply.bingReplyRaw, BingReplyVoiceReq::class.java)
        val voiceItemView = BingVoiceItemView(context)
        // A reply without a replyId passes an empty string.
        voiceItemView.setBingVoiceDuration(req.duration, bingReply.replyId ?: "", req.mediaId)
        helper?.vReplyContent?.addView(voiceItemView)
    }
}
