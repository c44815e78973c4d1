/*
 * Shows a pinned image message with an optional comment. The images come from the adapter of
 * AnnoImageChatViewRefreshUIPresenter and are shown in a RecyclerView, and the comment sits in a
 * wrapper that is hidden when the comment is empty. setData stores the message and refreshes the
 * presenter. A tap on an image fills the shared image list of ImageSwitchInChatActivity and opens
 * it at the tapped image. The IAnnoImageChatView methods hand out the comment, media and wrapper
 * views.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageContentInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView
import com.selnotro.atwork.modules.chat.presenter.AnnoImageChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.w6s.ctxApp

class PinAnnoImageChatView : RelativeLayout, IAnnoImageChatView {

    private var message: AnnoImageChatMessage? = null

    private lateinit var mRvImageContent: RecyclerView

    private lateinit var mLlSomeStatusInfoWrapperParentInAnnoImageCommentView: LinearLayout
    private lateinit var mTvComment: TextView

    private lateinit var mAnnoImageChatViewRefreshUIPresenter: AnnoImageChatViewRefreshUIPresenter

    private lateinit var mContext: Context

    constructor(context: Context): super(context) {
        mContext = context
        findView()
        registerListener()
    }

    /**
     * Keeps only the context, so the lateinit views stay unset; on a view built this way, setData
     * or the IAnnoImageChatView getters throw UninitializedPropertyAccessException.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        mContext = context
    }

    private fun findView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val rootView = layoutInflater.inflate(R.layout.view_pin_anno_image_chat, this)

        mRvImageContent = rootView.findViewById(R.id.rv_image_content)

        mLlSomeStatusInfoWrapperParentInAnnoImageCommentView = rootView.findViewById(R.id.ll_some_status_info_wrapper_parent_in_anno_image_comment_view)
        mTvComment = mLlSomeStatusInfoWrapperParentInAnnoImageCommentView.findViewById(R.id.tv_comment_in_anno_image_comment_view)

        // Created after the views are found, and passed this view as its IAnnoImageChatView.
        mAnnoImageChatViewRefreshUIPresenter = AnnoImageChatViewRefreshUIPresenter(context, this)

    }

    private fun registerListener() {

        // registerListener must run after findView, because the adapter belongs to the presenter
        // created there.
        mAnnoImageChatViewRefreshUIPresenter.adapter.setOnItemClickListener { adapter, view, position ->
            message ?: return@setOnItemClickListener

            // the image viewer pages through this shared list, so fill it with this message's images only
            ImageSwitchInChatActivity.sImageChatMessageList.clear()

            ImageSwitchInChatActivity.sImageChatMessageList.addAll(message!!.imageContentInfoMessages)
            // The tapped position indexes contentInfos, and that entry is cast to
            // ImageContentInfo.
            val imageContentInfo = (message!!.contentInfos[position] as ImageContentInfo)

            // The viewer needs the index within the shared list, so the tapped image is turned
            // into an image chat message and found by indexOf; if no entry is equal, the index is
            // -1.
            val indexForActualPos = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(
                    imageContentInfo.transformImageChatMessage(message)
            )


            val intent = Intent().apply {
                // The start index travels under the key image_count.
                putExtra("image_count", indexForActualPos)
                putExtra("DATA_HIDE_INDEX_POS_UI", true)

                setClass(ctxApp, ImageSwitchInChatActivity::class.java)

            }
            mContext.startActivity(intent)

        }
    }

    fun setData(message: AnnoImageChatMessage) {

        this.message = message

        mAnnoImageChatViewRefreshUIPresenter.refreshItemView(message)

        // Both branches set the visibility, so each call to setData resets the wrapper for the new
        // message.
        if(StringUtils.isEmpty(message.comment)) {
            mLlSomeStatusInfoWrapperParentInAnnoImageCommentView.visibility = View.GONE

        } else {
            mLlSomeStatusInfoWrapperParentInAnnoImageCommentView.visibility = View.VISIBLE
        }

        // The comment text is still built and mention-colored when the wrapper is hidden.
        val showText = SpannableString(TextMsgHelper.getShowText(message.comment))

        AutoLinkHelper.getAtInstance().filterSingleAt(message.mAtUserList, showText, context.resources.getColor(R.color.peer_link))
        AutoLinkHelper.getInstance().filterCommonAtAll(showText, context.resources.getColor(R.color.peer_link))
        mTvComment.text = showText

    }

    override fun commentView(): TextView {
        return mTvComment
    }

    override fun mediaContentView(): RecyclerView {
        return mRvImageContent
    }

    override fun commentAndSomeStatusInfoView(): View {
        return mLlSomeStatusInfoWrapperParentInAnnoImageCommentView
    }
}
