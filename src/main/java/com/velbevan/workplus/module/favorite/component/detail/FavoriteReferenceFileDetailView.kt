/*
 * Shows the plain file message quoted by a reference message in a favorite detail screen. The base
 * class writes the reply text and sends the message through refreshUI to the
 * FileChatViewRefreshUIPresenter set here, which gets this view as its IFileChatView and so
 * reaches the title, cover and size views through the overrides. refreshUI also keeps the message,
 * so a tap on the file area opens it: GIF and static images open in the image viewer, and any
 * other file opens in a FileStatusFragment dialog.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceFileDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IFileChatView
import com.selnotro.atwork.modules.chat.fragment.FileStatusFragment
import com.selnotro.atwork.modules.chat.presenter.FileChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.utils.ChatMessageHelper

class FavoriteReferenceFileDetailView(context: Context): FavoriteReferenceDetailBasicView<FileTransferChatMessage>(context), IFileChatView {

    private val binding = inflate(ComponentFavoriteReferenceFileDetailBinding::inflate)

    /**
     * Assigned only in refreshUI, so refreshUI must run before the file area can be tapped.
     */
    lateinit var message: FileTransferChatMessage

    init {
        presenter = FileChatViewRefreshUIPresenter(this)

        binding.llFileContent.setOnClickListener { showFile(message) }

    }

    override fun replyView(): TextView {
        return binding.tvReply
    }

    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

    override fun titleView(): TextView {
        return binding.tvName
    }

    override fun coverView(): ImageView {
        return binding.ivCover
    }

    override fun sizeView(): TextView {
        return super.sizeView()
    }

    override fun refreshUI(message: FileTransferChatMessage) {
        // Stored before super.refreshUI so a later tap opens the message last shown.
        this.message = message
        super.refreshUI(message)
    }

    // images open in the image viewer, other files in the file status dialog
    private fun showFile(fileTransferChatMessage: FileTransferChatMessage) {
        if (!fileTransferChatMessage.isGifType && !fileTransferChatMessage.isStaticImgType) {
            showFileStatusFragment(fileTransferChatMessage)
        } else {
            ImageSwitchInChatActivity.showImageSwitchView(context, fileTransferChatMessage, null)
        }
    }

    private fun showFileStatusFragment(fileTransferChatMessage: FileTransferChatMessage) {
        // Without a FragmentActivity there is no support FragmentManager to show the dialog, and
        // the tap does nothing.
        if (context is FragmentActivity) {
            val fileStatusFragment = FileStatusFragment()
            fileStatusFragment.initBundle(ChatMessageHelper.getChatTarget(fileTransferChatMessage).mUserId, fileTransferChatMessage, null)
            fileStatusFragment.show((context as FragmentActivity).supportFragmentManager, "FILE_DIALOG")
        }
    }

}
