/*
 * Shows a quoted file-transfer message as a preview with the quoted author, the file name and a
 * cover image. The binding is inflated at construction and FileChatViewRefreshUIPresenter receives
 * this view. The overrides hand the shared refresh logic the bound views, and
 * IRefreshReferencingView fills the author line.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentMessageReferencingFileBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IFileChatView
import com.selnotro.atwork.modules.chat.presenter.FileChatViewRefreshUIPresenter

class FileMessageReferencingView : RefreshReferencingBasicView<FileTransferChatMessage>, IFileChatView {

    constructor(context: Context) : super(context)

    val binding: ComponentMessageReferencingFileBinding

    init {
        binding = inflate(ComponentMessageReferencingFileBinding::inflate)
        presenter = FileChatViewRefreshUIPresenter(this)
    }

    /**
     * This is left empty because every child view comes from the binding inflated at construction.
     */
    override fun findViews(context: Context) {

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
}
