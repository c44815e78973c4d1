/*
 * Shows a quoted document message as a compact preview with the quoted author, the file name and a
 * note summary. Construction inflates the binding and hands this view to
 * DocChatViewRefreshUIPresenter, and the overrides supply the bound text views that the base view
 * and presenter fill.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentMessageReferencingDocBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IDocChatView
import com.selnotro.atwork.modules.chat.presenter.DocChatViewRefreshUIPresenter

class DocMessageReferencingView : RefreshReferencingBasicView<DocChatMessage>, IDocChatView {

    constructor(context: Context) : super(context)

    val binding: ComponentMessageReferencingDocBinding

    init {
        binding = inflate(ComponentMessageReferencingDocBinding::inflate)
        // The presenter is set only after the binding is assigned, so any accessor reached through
        // it returns an inflated view.
        presenter = DocChatViewRefreshUIPresenter(this)
    }

    override fun findViews(context: Context) {

    }

    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

    override fun titleView(): TextView {
        return binding.tvFileName
    }

    override fun summary(): TextView {
        return binding.tvNoteSummary
    }

}
