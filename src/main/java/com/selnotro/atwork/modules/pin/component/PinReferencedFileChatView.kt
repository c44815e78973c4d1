/*
 * Shows a pinned reply that quotes a file: the view inflates its layout into itself, fills in the
 * author, reply text and file details from a ReferenceMessage, and opens the file when the file
 * row is tapped. The one-argument constructor runs findView before registerListener, because the
 * listener attaches to the inflated row. setData stores the message for the click handler and
 * passes the quoted file to a FileChatViewRefreshUIPresenter, which holds this view as an
 * IFileChatView.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IFileChatView
import com.selnotro.atwork.modules.chat.presenter.FileChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.pin.util.handlePinFileShow
import com.selnotro.atwork.modules.pin.util.setAuthorNameView

class PinReferencedFileChatView: RelativeLayout, IFileChatView {
    /**
     * Set by setData and read by the click handler; while it is null, a tap does nothing.
     */
    private var message: ReferenceMessage? = null

    private var mTvAuthorName: TextView? = null
    private var mIvCover: ImageView? = null
    private var mTvFileName: TextView? = null
    private var mTvReply: TextView? = null
    private var llFile: LinearLayout? = null

    private var mChatViewRefreshUIPresenter: FileChatViewRefreshUIPresenter? = null
    private lateinit var mContext: Context
    constructor(context: Context) : super(context){
        this.mContext = context
        findView()
        registerListener()
    }

    /**
     * Only stores the context: nothing is inflated and no listener is set, so with this
     * constructor every view field and the presenter stay null.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        this.mContext = context
    }


    private fun findView() {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.view_pin_referenced_file_chat, this)

        mTvAuthorName = rootView.findViewById(R.id.tv_title)
        mIvCover = rootView.findViewById(R.id.iv_cover)
        mTvFileName = rootView.findViewById(R.id.tv_name)
        mTvReply = rootView.findViewById(R.id.tv_reply)
        llFile = rootView.findViewById(R.id.ll_file)
        // Built after the lookups, so coverView and titleView on the view it is given already
        // return inflated views.
        mChatViewRefreshUIPresenter = FileChatViewRefreshUIPresenter(this)
    }

    private fun registerListener() {
        llFile?.setOnClickListener {
            // Needs a bound message and a FragmentActivity context, because the fragment manager
            // comes from that activity; otherwise the tap is ignored.
            if (message != null && context is FragmentActivity) {
                handlePinFileShow(
                    mContext, message!!.deliveryId, message!!.referencingChatMessage as FileTransferChatMessage,
                    (context as FragmentActivity).supportFragmentManager
                )
            }
        }
    }

    fun setData(message: ReferenceMessage) {
        this.message = message
        // The quoted message must be a FileTransferChatMessage; any other type makes this cast
        // throw.
        mChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as FileTransferChatMessage)
        mTvReply?.text = message.reply
        setAuthorNameView(mTvAuthorName!!, message)
    }

    override fun coverView(): ImageView {
        // The !! throws when findView has not run, as with the attribute-set constructor.
        return mIvCover!!
    }

    override fun titleView(): TextView {
        return mTvFileName!!
    }
}
