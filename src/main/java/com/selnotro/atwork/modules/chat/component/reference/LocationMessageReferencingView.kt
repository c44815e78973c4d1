/*
 * The preview, above the chat input, of a quoted location: the quoted author, the map picture
 * and the address.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.modules.chat.component.chat.definition.ILocationChatView
import com.selnotro.atwork.modules.chat.presenter.LocationChatViewRefreshUIPresenter

/**
 * Builds its layout in code and fills it through LocationChatViewRefreshUIPresenter, which uses
 * the cover slot for the map picture and the description slot for the address.
 */
class LocationMessageReferencingView(context: Context) : RefreshReferencingBasicView<ShareChatMessage>(context), ILocationChatView {

    /**
     * Created with the view, and returned as-is by the getters.
     */
    private val tvAuthor = TextView(context)
    private val ivMap = ImageView(context)
    private val tvAddress = TextView(context)

    init {
        // A single vertical column holding author, map and address, top to bottom.
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tvAuthor)
            // The map is fixed at 120×60 dp, a 2:1 box, whatever the picture's own size.
            addView(ivMap, LinearLayout.LayoutParams(DensityUtil.dip2px(120f), DensityUtil.dip2px(60f)))
            addView(tvAddress)
        })
        // Set after the column is added, so the slots already belong to this view.
        presenter = LocationChatViewRefreshUIPresenter(this)
    }

    /**
     * Left empty because the views are built in init.
     */
    override fun findViews(context: Context) {
    }

    override fun getReferencingAuthorView(): TextView = tvAuthor

    /**
     * The map ImageView fills the presenter's cover slot.
     */
    override fun coverView(): ImageView = ivMap

    /**
     * The address fills the presenter's description slot.
     */
    override fun descView(): TextView = tvAddress
}
