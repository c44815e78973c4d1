/*
 * The preview, above the chat input, of a quoted contact card: the quoted author, then the
 * contact's avatar, name, job title and signature.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.modules.chat.component.chat.definition.IBusinessCardChatView
import com.selnotro.atwork.modules.chat.presenter.BusinessCardChatViewRefreshUIPresenter

/**
 * Unlike the binding-based previews, this one builds its layout in code. It then assigns the
 * inherited presenter once all slots are in place.
 */
class BusinessCardMessageReferencingView(context: Context) : RefreshReferencingBasicView<ShareChatMessage>(context), IBusinessCardChatView {

    /**
     * Created with the view, and the getters below always return these same instances.
     */
    private val tvAuthor = TextView(context)
    private val ivAvatar = ImageView(context)
    private val tvName = TextView(context)
    private val ivGender = ImageView(context)
    private val tvJobTitle = TextView(context)
    private val tvSignature = TextView(context)

    init {
        // The avatar is a 36 dp square, converted to pixels once for both sides.
        val avatarSize = DensityUtil.dip2px(36f)
        // A LinearLayout is horizontal by default, so avatar, name and gender icon sit left to
        // right. The name and gender icon keep default wrap-content params.
        val nameRow = LinearLayout(context).apply {
            addView(ivAvatar, LinearLayout.LayoutParams(avatarSize, avatarSize))
            addView(tvName)
            addView(ivGender)
        }
        // The outer column stacks author, name row, job title and signature from top to bottom. It
        // is the only child added to this view.
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tvAuthor)
            addView(nameRow)
            addView(tvJobTitle)
            addView(tvSignature)
        })
        // Assigned last, after every slot view is in the hierarchy.
        presenter = BusinessCardChatViewRefreshUIPresenter(this)
    }

    /**
     * Left empty because all views are built in init.
     */
    override fun findViews(context: Context) {
    }

    /**
     * The slot for the quoted author's name, separate from the contact's own name in titleView.
     */
    override fun getReferencingAuthorView(): TextView = tvAuthor

    override fun coverView(): ImageView = ivAvatar

    override fun titleView(): TextView = tvName

    /**
     * The gender icon beside the contact's name.
     */
    override fun genderView(): ImageView = ivGender

    override fun jobTitleView(): TextView = tvJobTitle

    override fun signatureView(): TextView = tvSignature
}
