/*
 * Shows a pinned micro-video message as a tappable tile. The constructor inflates the layout and
 * attaches the click listener, and setData stores the message. A tap hands that single message to
 * ImageSwitchInChatActivity through the activity's shared static list. setData must run before the
 * first tap, because the message field is lateinit.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.w6s.ctxApp

class PinMicroVideoChatView : RelativeLayout {

    /**
     * Set only by setData. Reading it in the click handler before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var message: MicroVideoChatMessage

    private lateinit var rlRoot: RelativeLayout

    constructor(context: Context) : super(context) {
        findView()
        registerListener()
    }

    private fun findView() {
        val root: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_pin_micro_video_chat, this)

        rlRoot = root.findViewById(R.id.rl_root)
    }

    private fun registerListener() {
        rlRoot.setOnClickListener {
            showImageSwitchFragment()
        }
    }

    fun setData(message: MicroVideoChatMessage) {
        this.message = message
    }

    private fun showImageSwitchFragment() {
        // The viewer reads its items from this shared static list, so the list is emptied and
        // refilled with only this message. The indexOf below therefore always yields 0, and that 0
        // is what travels as "image_count".
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        ImageSwitchInChatActivity.sImageChatMessageList.add(message)

        val index = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(message)

        val intent = Intent().apply {
            putExtra("image_count", index)
            putExtra("DATA_HIDE_INDEX_POS_UI", true)

            setClass(ctxApp, ImageSwitchInChatActivity::class.java)
        }
        context.startActivity(intent)
    }

}
