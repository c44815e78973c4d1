/*
 * Shows a pinned reply to a micro-video message: the sender's readable name, the reply text, and a
 * thumbnail that opens the image viewer when tapped. The constructor inflates the layout and wires
 * the tap, so the view must be built before use. setData must run before any tap, because both the
 * thumbnail and the viewer launch read the message field it stores. The thumbnail comes from a
 * locally available video bitmap first, then from a thumbnail media id, and falls back to a gray
 * placeholder when neither exists.
 */
package com.selnotro.atwork.modules.pin.component

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.utils.MicroVideoHelper
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.utils.ContactShowNameHelper
import com.selnotro.atwork.utils.ImageCacheHelper
import com.w6s.ctxApp

@SuppressLint("ViewConstructor")
class PinReferencedMicroVideoChatView: RelativeLayout {

    private lateinit var tvSender: TextView

    private lateinit var rlVideo: RelativeLayout
    private lateinit var ivVideoThumbnail: ImageView

    /**
     * Set only by setData; a tap before setData throws because this lateinit field is read when
     * the viewer is launched.
     */
    private lateinit var message: MicroVideoChatMessage

    private lateinit var tvReply: TextView

    constructor(context: Context) : super(context) {
        findView()
        registerListener()
    }


    private fun findView() {
        val view = (context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_pin_referenced_micro_video_chat, this
        )
        tvSender = view.findViewById(R.id.tv_title)

        rlVideo = view.findViewById(R.id.rl_video)
        ivVideoThumbnail = view.findViewById(R.id.iv_video_cover)

        tvReply = view.findViewById(R.id.tv_reply)
    }

    private fun registerListener() {
        rlVideo.setOnClickListener { showImageSwitchFragment() }
    }


    fun setData(referenceMessage: ReferenceMessage) {
        // The cast throws unless the referenced message is a micro-video message, so callers must
        // route only that type here.
        message = referenceMessage.referencingChatMessage as MicroVideoChatMessage
        tvReply.text = referenceMessage.reply

        SetReadableNameParams.newSetReadableNameParams()
            .setTextView(tvSender)
            .setUserId(message.from)
            .setDomainId(message.mFromDomain)
            .setUserType(message.mFromType)
            .apply {
                // The discussion id is added only when the message was sent to a discussion; for
                // other recipient types it stays unset.
                if (ParticipantType.Discussion == message.mToType) {
                    setDiscussionId(message.to)
                }
            }
            .apply(ContactShowNameHelper::setReadableNames)


        initThumbnail()
    }

    private fun initThumbnail() {
        // The tag records which message this view currently shows, so the check below can match it
        // against the message's delivery id.
        ivVideoThumbnail.tag = message.deliveryId

        // A non-null result here is shown directly and skips both the placeholder and the media-id
        // request.
        var bitmap: Bitmap? = MicroVideoHelper.getVideoBitmap(context, message)

        if (bitmap == null) {
            // 若不存在候补图片id, 为了避免无端请求, 则不在进行图片加载
            if (TextUtils.isEmpty(message.thumbnailMediaId)){
                bitmap = BitmapFactory.decodeResource(resources, R.mipmap.loading_gray_holding)
            } else  {
                // 未有预缓存图片, 则根据id加载候补图片
                ImageCacheHelper.displayImageByMediaId(
                    message.thumbnailMediaId,
                    ivVideoThumbnail,
                    ImageCacheHelper.getImageOptions()
                )
            }
        }



        // 该判断不能删
        // 若异步情况, 将图片复用给另外的 deliveryId, 则放弃加载
        if (null != ivVideoThumbnail.tag && ivVideoThumbnail.tag == message.deliveryId) {
            if (null != bitmap) {
                ivVideoThumbnail.setImageBitmap(bitmap)
            }
        }

    }

    private fun showImageSwitchFragment() {
        // The viewer reads this shared static list, so it is cleared first and holds only this
        // message; no other chat images are paged.
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        ImageSwitchInChatActivity.sImageChatMessageList.add(message)
        // With a single entry the index is always 0.
        val defaultIndex: Int = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(message)



        val intent = Intent()
        intent.putExtra("image_count", defaultIndex)
        intent.putExtra("DATA_HIDE_INDEX_POS_UI", true)
        intent.setClass(ctxApp, ImageSwitchInChatActivity::class.java)
        context.startActivity(intent)
    }

}
