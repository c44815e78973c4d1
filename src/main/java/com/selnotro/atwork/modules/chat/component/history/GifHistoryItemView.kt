/*
 * Shows one GIF message in a message-history list. After the shared history setup, an
 * ImageChatMessage is passed to ImageChatHelper.showGif along with the GIF view and its tag view.
 * Any other message type gets only the shared setup. All views come from the view binding inflated
 * at construction, so findViews is left empty.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMessageHsitoryGifViewBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.utils.ImageChatHelper

class GifHistoryItemView : BasicHistoryItemView {

    val binding: ItemMessageHsitoryGifViewBinding = inflate(ItemMessageHsitoryGifViewBinding::inflate)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun findViews(context: Context) {

    }

    override fun getTimeView(): TextView {
        return binding.tvTime
    }

    override fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        super.refreshView(fragment, message, app)

        if(message is ImageChatMessage){
            ImageChatHelper.showGif(context, binding.ivGif, binding.ivTagGif, message as ImageChatMessage)
        }
    }

    companion object {
        /**
         * View type key for GIF rows, distinct from file (1) and image (3).
         */
        const val VIEW_TYPE_GIF = 2
    }

}
