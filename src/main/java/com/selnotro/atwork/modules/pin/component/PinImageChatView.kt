/*
 * Shows a pinned image message as a thumbnail and, on tap, opens ImageSwitchInChatActivity with
 * only this image. The viewer receives its data through the static sImageChatMessageList rather
 * than the intent. For that reason the list is cleared and refilled immediately before each
 * launch. The Context-only constructor inflates the layout and wires the listener.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.utils.ImageChatHelper
import com.w6s.ctxApp

class PinImageChatView : RelativeLayout {
    private lateinit var mContext: Context

    private var ivImage: ImageView? = null
    private var message: ImageChatMessage? = null
    constructor(context: Context) : super(context) {
        mContext = context
        findView()
        registerListener()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    private fun findView() {
        val msg = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = msg.inflate(R.layout.view_pin_image_chat, this)
        ivImage = view.findViewById(R.id.image_content )
    }

    private fun registerListener() {
        ivImage?.setOnClickListener({
            // The message is read once into a local val. A tap before setData returns early.
            val tempMessage = this.message ?: return@setOnClickListener

            showImageSwitchFragment(tempMessage)
        })
    }

    fun setData(message: ImageChatMessage) {
        this.message = message
        // The gray loading drawable is shown while ImageChatHelper loads the image content.
        ImageChatHelper.initImageContent(message, ivImage, R.mipmap.loading_gray_holding, true)
    }

    private fun showImageSwitchFragment(message: ChatPostMessage) {
        // The shared static list is cleared first so that entries left by any earlier launch are
        // dropped and the viewer sees exactly one image.
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        ImageSwitchInChatActivity.sImageChatMessageList.add(message)

        // With a single element in the list, pos is 0. It is sent as the "image_count" extra.
        val pos = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(message)

        val intent = Intent()
        intent.putExtra("image_count", pos)
        intent.putExtra("DATA_HIDE_INDEX_POS_UI", true)
        // The target class is resolved against ctxApp, but the activity is started from mContext,
        // the view's own context.
        intent.setClass(ctxApp, ImageSwitchInChatActivity::class.java)
        mContext.startActivity(intent)
    }
}
