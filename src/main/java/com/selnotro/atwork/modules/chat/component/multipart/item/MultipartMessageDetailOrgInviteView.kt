/*
 * Pairs the carrier view with ShareChatMessage and the org invite content view. The share link and
 * share location views take the same message type with other content views.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia.MultipartMessageDetailOrgInviteContentView

class MultipartMessageDetailOrgInviteView(context: Context) : MultipartMessageDetailBasicCarrierView<ShareChatMessage, MultipartMessageDetailOrgInviteContentView>(context) {

    override fun findViews(context: Context) {

    }

    /**
     * Returns a new instance on every call, built from this view's context.
     */
    override fun newContentView(): MultipartMessageDetailOrgInviteContentView {
        return MultipartMessageDetailOrgInviteContentView(context)
    }
}
