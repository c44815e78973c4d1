/*
 * Moves the logged-in user's reaction to the front of the list, or to the second slot when the
 * list starts with an "Emoji" entry, by swapping it with the entry already there; it does nothing
 * if the list is empty or holds no reaction from that user.
 */
package com.selnotro.atwork.utils

import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.w6s.ctxApp
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

fun CopyOnWriteArrayList<ReactionMessageClient>.sortReactionMessageClient() {
    if (ListUtil.isEmpty(this)) {
        return
    }
    // mine reaction message
    val mineReactionClient = find {
        it.userId == LoginUserInfo.getInstance().getLoginUserId(ctxApp)
    } ?: return

    // Example: [Emoji, A, Mine] gives targetIndex 1, so Mine and A swap to give [Emoji, Mine, A].
    val targetIndex = if (get(0).type == "Emoji") 1 else 0

    // already top 2
    if (targetIndex == indexOf(mineReactionClient)) {
        return
    }
    Collections.swap(this, targetIndex, this.indexOf(mineReactionClient))
}
