/*
 * Shows a pinned reply whose quoted message is a file: the author name, the reply text, and a file
 * card. AnnoFileChatViewRefreshUIPresenter draws the file card through the IAnnoFileChatView
 * getters at the bottom of the class. The one-argument constructor inflates the layout, creates
 * the presenter with this view, and wires the file card click. After setData, a tap opens the file
 * through PinHelper.handlePinFileShow, using the delivery id and the referenced file message.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoFileChatView
import com.selnotro.atwork.modules.chat.presenter.AnnoFileChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.pin.util.handlePinFileShow
import com.selnotro.atwork.modules.pin.util.setAuthorNameView

class PinReferencedAnnoFileChatView : RelativeLayout, IAnnoFileChatView {

    private lateinit var mContext: Context

    private var mTvAuthorName: TextView? = null
    private var mTvReply: TextView? = null
    private var mIvCover: ImageView? = null
    private var mTvFileName: TextView? = null
    private var mTvComment: TextView? = null

    private var message: ReferenceMessage? = null
    private var llFile: LinearLayout? = null

    /**
     * Created in findView. It draws the referenced file into the views returned by coverView,
     * titleView and commentView.
     */
    private var mChatViewRefreshUIPresenter: AnnoFileChatViewRefreshUIPresenter? = null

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
        val root: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_pin_referenced_anno_file_chat, this)
        mTvAuthorName = root.findViewById(R.id.tv_title)
        mIvCover = root.findViewById(R.id.iv_cover)
        mTvFileName = root.findViewById(R.id.tv_name)
        mTvReply = root.findViewById(R.id.tv_reply)
        mTvComment = root.findViewById(R.id.tv_comment)

        llFile = root.findViewById(R.id.ll_file)

        // The presenter receives this view and reaches the children through the getters, which
        // assert them non-null. It is therefore built only after every lookup above.
        mChatViewRefreshUIPresenter = AnnoFileChatViewRefreshUIPresenter(this)
    }

    private fun registerListener() {
        llFile?.setOnClickListener {
            // Taps are ignored until setData has run, and also when the view's context is not a
            // FragmentActivity, because the file handler needs its supportFragmentManager.
            if(null == message || context !is FragmentActivity) {
                return@setOnClickListener
            }

            // The cast assumes the referenced message is a FileTransferChatMessage; any other type
            // throws ClassCastException.
            handlePinFileShow(mContext, message!!.deliveryId, message!!.referencingChatMessage as FileTransferChatMessage, (context as FragmentActivity).supportFragmentManager)
        }
    }

    fun setData(message: ReferenceMessage) {
        this.message = message

        // The same precondition applies here: the presenter is given the referenced file message
        // and fills the cover, file name and comment views from it.
        mChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as FileTransferChatMessage)

        mTvReply?.text = message.reply

        setAuthorNameView(mTvAuthorName!!, message)
    }

    /**
     * These getters satisfy IAnnoFileChatView for the presenter, and each throws if the layout was
     * never inflated.
     */
    override fun commentView() = mTvComment!!

    override fun coverView() = mIvCover!!

    override fun titleView() = mTvFileName!!


}
