/*
 * Shows one person who reacted to a message: their name, their avatar and a marker when that
 * person is the logged-in user. setReactionMessageClient is the only entry point, and a null
 * client leaves the row as it was.
 */
package com.selnotro.atwork.modules.chat.component.bottomsheet

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemReactionMessageClientBinding
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.utils.AvatarHelper
import com.w6s.ctxApp

class ReactionMessageClientItemView(ctx: Context): RelativeLayout(ctx) {

    /**
     * The row's layout is inflated into this view when it is built, so the child views exist
     * before setReactionMessageClient is first called.
     */
    val binding = inflate(ItemReactionMessageClientBinding::inflate)

    fun setReactionMessageClient(reactionMessageClient: ReactionMessageClient?){
        if(null != reactionMessageClient){

            // The lookup reads only the local user store, so a user who has not been cached yet
            // returns null and the reaction's own fields are used.
            val user = UserManager.getInstance().queryLocalUser(reactionMessageClient.userId)

            // Visibility is set on every call, so a reused row never keeps the marker from a
            // previous client.
            binding.tvYou.visibility = if(reactionMessageClient.userId == LoginUserInfo.getInstance().getLoginUserId(ctxApp)) View.VISIBLE else View.GONE

            // prefer the locally cached user, fall back to the data carried by the reaction
            if(null != user){
                binding.tvClientName.text = user.showName
                AvatarHelper.setUserAvatarByAvaId(user.avatar ,binding.ivClientAvatar, true, true)
            }else{
                binding.tvClientName.text = reactionMessageClient.myName
                AvatarHelper.setUserAvatarByAvaId(reactionMessageClient.avatar ,binding.ivClientAvatar, true, true)
            }
        }
    }


}
