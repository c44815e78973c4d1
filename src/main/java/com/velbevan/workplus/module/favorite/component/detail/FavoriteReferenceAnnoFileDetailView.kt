/*
 * Shows the file message quoted by a reference message in a favorite detail screen. The base class
 * writes the reply text and passes the message through refreshUI to the
 * AnnoFileChatViewRefreshUIPresenter set up here, which gets this view as its IAnnoFileChatView
 * and so reaches the title, cover, size and comment views through the overrides. refreshUI also
 * keeps the message, so a tap on the file area can open it: images go to the image viewer and
 * other files to a FileStatusFragment dialog.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceAnnoFileDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoFileChatView
import com.selnotro.atwork.modules.chat.fragment.FileStatusFragment
import com.selnotro.atwork.modules.chat.presenter.AnnoFileChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.utils.ChatMessageHelper

class FavoriteReferenceAnnoFileDetailView(context: Context): FavoriteReferenceDetailBasicView<FileTransferChatMessage>(context), IAnnoFileChatView {

    private val binding = inflate(ComponentFavoriteReferenceAnnoFileDetailBinding::inflate)

    /**
     * Set only in refreshUI, so refreshUI must run before the file area can be tapped.
     */
    lateinit var message: FileTransferChatMessage

    init {
        presenter = AnnoFileChatViewRefreshUIPresenter(this)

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

    override fun commentView(): TextView {
        return binding.tvComment
    }

    override fun sizeView(): TextView {
        // Uses the IAnnoFileChatView default explicitly rather than any other inherited sizeView.
        return super<IAnnoFileChatView>.sizeView()
    }

    override fun refreshUI(message: FileTransferChatMessage) {
        // Stored before super.refreshUI so the click handler always opens the message last shown.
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
        // The dialog needs a support FragmentManager, so with any other kind of context the tap
        // does nothing.
        if (context is FragmentActivity) {
            val fileStatusFragment = FileStatusFragment()
            fileStatusFragment.initBundle(ChatMessageHelper.getChatTarget(fileTransferChatMessage).mUserId, fileTransferChatMessage, null)
            fileStatusFragment.show((context as FragmentActivity).supportFragmentManager, "FILE_DIALOG")
        }
    }

}
