/*
 * Shows an organization invite shared message. The avatar comes from the shared org avatar id, and
 * EmployeeManager sets the title from the message. The content reads the invite string containing
 * the org name.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia

import android.content.Context
import android.text.TextUtils

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.utils.AvatarHelper

class MultipartMessageDetailOrgInviteContentView(context: Context): MultipartMessageDetailCommonMediaContentView<ShareChatMessage>(context) {

    override fun refreshUI(message: ShareChatMessage) {
        AvatarHelper.setUserAvatarByAvaId(message.content.mOrgAvatar, binding.ivIconFlag, false, false)

        if (!TextUtils.isEmpty(message.content.mOrgName)) {
            binding.tvContent.text = message.content.mOrgName
        }

        EmployeeManager.getInstance().setEmployeeNameForShareMsg(message, binding.tvTitle)

        // This runs under the same test as the assignment above and overwrites it. When the org
        // name is null or empty, neither runs, and tvContent keeps its previous text.
        if (!TextUtils.isEmpty(message.content.mOrgName)) {
            binding.tvContent.text = context.getString(R.string.invite_you, message.content.mOrgName)
        }
    }

}
