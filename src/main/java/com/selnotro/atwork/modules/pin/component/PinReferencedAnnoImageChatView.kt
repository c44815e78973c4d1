/*
 * Shows a pinned reply whose quoted message is an annotated image message: the author name, the
 * reply text, and a RecyclerView of images. AnnoImageChatViewRefreshUIPresenter fills the
 * RecyclerView through the IAnnoImageChatView getters. The one-argument constructor inflates the
 * layout, builds the presenter and hooks its adapter's item clicks, and setData then supplies the
 * reference message. Tapping an image opens ImageSwitchInChatActivity on that image, with all
 * images of the referenced message as the list to browse.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView
import com.selnotro.atwork.modules.chat.presenter.AnnoImageChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.pin.util.setAuthorNameView

class PinReferencedAnnoImageChatView : RelativeLayout, IAnnoImageChatView {

    private lateinit var mContext: Context

    private var mTvAuthorName: TextView? = null
    private var mTvReply: TextView? = null
    private var mRvImageContent: RecyclerView? = null

    /**
     * Owns the adapter for the RecyclerView that mediaContentView returns. It is created in
     * findView, so it stays null on the two-argument constructor path.
     */
    private var mAnnoImageChatViewRefreshUIPresenter: AnnoImageChatViewRefreshUIPresenter? = null

    private var message: ReferenceMessage? = null

    private var mTvComment: TextView? = null

    constructor(context: Context) : super(context) {
        mContext = context

        findView()
        registerListener()

    }

    // does not inflate the layout, so the child views stay null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context

    }

    private fun findView() {
        val root: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_pin_referenced_anno_image_chat, this)

        mTvAuthorName = root.findViewById(R.id.tv_title)
        mTvReply = root.findViewById(R.id.tv_reply)
        mRvImageContent = root.findViewById(R.id.rv_image_content)
        mTvComment = root.findViewById(R.id.tv_comment)



        // Built after the lookups, because the presenter reaches the RecyclerView and the comment
        // view through the interface getters.
        mAnnoImageChatViewRefreshUIPresenter = AnnoImageChatViewRefreshUIPresenter(context, this)
    }

    private fun registerListener() {
        // Item clicks come from the presenter's adapter, so this must run after findView has
        // created the presenter, or the !! throws.
        mAnnoImageChatViewRefreshUIPresenter!!.adapter.setOnItemClickListener { _, _, position ->
            val chatPostMessage = message?.referencingChatMessage
            // position indexes imageContentInfoMessages. For example, tapping the third item
            // (position 2) opens the viewer on imageContentInfoMessages[2].
            val imageChatMessages = (chatPostMessage as AnnoImageChatMessage).imageContentInfoMessages
            // A new ArrayList copy of the images is handed to the viewer instead of the message's
            // own list.
            ImageSwitchInChatActivity.showImageSwitchView(context, imageChatMessages[position] as ChatPostMessage, ArrayList(imageChatMessages), null)
        }
    }

    fun setData(message: ReferenceMessage) {
        this.message = message

        // setData expects the referenced message to be an AnnoImageChatMessage; the cast throws
        // ClassCastException for any other type. The presenter then draws its images.
        mAnnoImageChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as AnnoImageChatMessage)

        mTvReply?.text = message.reply
        setAuthorNameView(mTvAuthorName!!, message)
    }

    override fun mediaContentView() = mRvImageContent!!

    override fun commentView() = mTvComment!!

    /**
     * This layout has no combined comment-and-status view, so null is returned to the interface.
     */
    override fun commentAndSomeStatusInfoView() = null

}
