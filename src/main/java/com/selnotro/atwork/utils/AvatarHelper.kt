/*
 * Shows the avatar of a user, discussion, app, organisation or federation contact in an image
 * view. The ...ByAvaId functions show a known avatar media id; the ...ById functions first look the
 * contact up (in the background) and show its avatar. needRound gives rounded corners instead of
 * square ones, and showDefault shows the contact kind's default picture while loading and when
 * there is no avatar. A view reused for another contact before its lookup ends keeps the newer
 * one: each view remembers the id it was last asked for.
 */
package com.selnotro.atwork.utils

import android.widget.ImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager
import com.selnotro.atwork.modules.federation.manager.FederationUserManager

object AvatarHelper {

    @JvmStatic
    fun setUserAvatarByAvaId(avaId: String?, imageView: ImageView?, needRound: Boolean, showDefault: Boolean) {
        display(imageView, avaId, R.mipmap.w6s_skin_img_icon_user_default, needRound, showDefault)
    }

    @JvmStatic
    fun setAppAvatarByAvaId(imageView: ImageView?, avaId: String?, needRound: Boolean, showDefault: Boolean) {
        display(imageView, avaId, R.mipmap.w6s_skin_img_icon_app_default, needRound, showDefault)
    }

    @JvmStatic
    fun setDiscussionAvatarByAvaId(imageView: ImageView?, avaId: String?, needRound: Boolean, showDefault: Boolean) {
        display(imageView, avaId, R.mipmap.icon_groupchat, needRound, showDefault)
    }

    @JvmStatic
    fun setFederationUserAvatarByAvaId(imageView: ImageView?, avaId: String?, needRound: Boolean, showDefault: Boolean) {
        display(imageView, avaId, R.mipmap.w6s_skin_img_icon_user_default, needRound, showDefault)
    }

    /**
     * avaId is shown directly as an avatar media id, with the organisation default picture.
     */
    @JvmStatic
    fun setOrgIconrByOrgId(avaId: String?, imageView: ImageView?, needRound: Boolean, showDefault: Boolean) {
        display(imageView, avaId, R.mipmap.icon_default_org, needRound, showDefault)
    }

    @JvmStatic
    fun setUserAvatarById(imageView: ImageView?, userId: String?, domainId: String?, needRound: Boolean, showDefault: Boolean) {
        // A null view returns at once and no lookup starts.
        imageView ?: return
        // An empty id shows the default picture, when allowed, without querying.
        if (userId.isNullOrEmpty()) {
            display(imageView, null, R.mipmap.w6s_skin_img_icon_user_default, needRound, showDefault)
            return
        }
        lookUp(imageView, userId, R.mipmap.w6s_skin_img_icon_user_default, needRound, showDefault) {
            // Runs on the background thread. A null domain is passed as an empty string, and an
            // unknown user gives a null avatar, which shows the default picture.
            UserManager.getInstance().queryUserInSyncByUserId(imageView.context, userId, domainId ?: "")?.mAvatar
        }
    }

    @JvmStatic
    fun setDiscussionAvatarById(imageView: ImageView?, discussionId: String?, needRound: Boolean, showDefault: Boolean) {
        imageView ?: return
        if (discussionId.isNullOrEmpty()) {
            display(imageView, null, R.mipmap.icon_groupchat, needRound, showDefault)
            return
        }
        lookUp(imageView, discussionId, R.mipmap.icon_groupchat, needRound, showDefault) {
            DiscussionManager.getInstance().queryDiscussionSync(imageView.context, discussionId)?.avatar
        }
    }

    @JvmStatic
    fun setFederationUserAvatarById(imageView: ImageView?, federationUserId: String?, federationSerialNo: String?, needRound: Boolean, showDefault: Boolean) {
        imageView ?: return
        // Both ids are needed for the lookup; if either is empty, only the default picture is
        // shown.
        if (federationUserId.isNullOrEmpty() || federationSerialNo.isNullOrEmpty()) {
            display(imageView, null, R.mipmap.w6s_skin_img_icon_user_default, needRound, showDefault)
            return
        }
        // The loading tag holds only the federation user id, so a later request for the same user
        // id accepts this result.
        lookUp(imageView, federationUserId, R.mipmap.w6s_skin_img_icon_user_default, needRound, showDefault) {
            FederationUserManager.queryFederationUserOrNullSync(imageView.context, federationSerialNo, federationUserId)?.avatarMedia
        }
    }

    @JvmStatic
    fun setFederationDiscussionAvatarById(imageView: ImageView?, discussionId: String?, federationSerialNo: String?, needRound: Boolean, showDefault: Boolean) {
        imageView ?: return
        if (discussionId.isNullOrEmpty() || federationSerialNo.isNullOrEmpty()) {
            display(imageView, null, R.mipmap.icon_groupchat, needRound, showDefault)
            return
        }
        lookUp(imageView, discussionId, R.mipmap.icon_groupchat, needRound, showDefault) {
            FederationDiscussionManager.queryFederationDiscussionOrNullSync(imageView.context, federationSerialNo, discussionId)?.avatarMedia
        }
    }

    /**
     * A session row: discussions show the discussion's avatar, every other contact its user
     * avatar; a contact that carries its avatar is shown without lookup.
     */
    @JvmStatic
    fun setSessionAvatarById(imageView: ImageView?, contact: ShowListItem, needRound: Boolean, showDefault: Boolean) {
        // A contact that is not a Session always counts as a user, not a discussion.
        val isDiscussion = (contact as? Session)?.isDiscussionType ?: false
        if (!contact.avatar.isNullOrEmpty()) {
            val defaultRes = if (isDiscussion) R.mipmap.icon_groupchat else R.mipmap.w6s_skin_img_icon_user_default
            // Clearing the loading tag makes a pending lookup for this view drop its result, so
            // that result cannot replace the avatar shown here.
            imageView?.setTag(R.id.key_image_loading, null)
            display(imageView, contact.avatar, defaultRes, needRound, showDefault)
            return
        }
        if (isDiscussion) {
            setDiscussionAvatarById(imageView, contact.id, needRound, showDefault)
        } else {
            setUserAvatarById(imageView, contact.id, contact.domainId, needRound, showDefault)
        }
    }

    /**
     * Order matters: the tag is set first, the default picture is shown, then the query runs in
     * the background. Back on the main thread the result is shown only if the tag still holds this
     * id. For example, a view asked for A and then B drops A's late result.
     */
    private fun lookUp(imageView: ImageView, id: String, defaultRes: Int, needRound: Boolean, showDefault: Boolean, query: () -> String?) {
        imageView.setTag(R.id.key_image_loading, id)
        display(imageView, null, defaultRes, needRound, showDefault)
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            // A query that throws counts as no avatar, so the default picture is shown.
            val avatar = runCatching(query).getOrNull()
            BaseApplicationLike.runOnMainThread {
                if (id == imageView.getTag(R.id.key_image_loading)) {
                    display(imageView, avatar, defaultRes, needRound, showDefault)
                }
            }
        }
    }

    private fun display(imageView: ImageView?, avaId: String?, defaultRes: Int, needRound: Boolean, showDefault: Boolean) {
        imageView ?: return
        // Without showDefault the image options get -1 in place of a picture resource.
        val placeholder = if (showDefault) defaultRes else -1
        // With no avatar and showDefault false, the view keeps whatever it showed before.
        if (avaId.isNullOrEmpty()) {
            if (showDefault) {
                ImageCacheHelper.setImageResource(imageView, defaultRes)
            }
            return
        }
        // needRound picks the rounded options, which get the placeholder twice, and otherwise the
        // rectangular options are used.
        val options: DisplayImageOptions = if (needRound) {
            ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(placeholder, placeholder)
        } else {
            ImageCacheHelper.getRectOptions(placeholder)
        }
        ImageCacheHelper.displayImageByMediaId(avaId, imageView, options)
    }
}
