/*
 * Gson serializes this request body under the snake_case keys for a message action sent to one
 * recipient; format defaults to "sticker" and every other string to empty.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.selnotro.atwork.infrastructure.model.user.User
import com.google.gson.annotations.SerializedName

class MessageActionRequest(@SerializedName("recipient_id")
                           var recipientId: String = "",
                           @SerializedName("recipient_type")
                           var recipientType: String = "",
                           @SerializedName("recipient_domain")
                           var recipientDomain: String = "",
                           @SerializedName("content")
                           var content: String = "",
                           @SerializedName("format")
                           val format: String = "sticker",
                           @SerializedName("action")
                           var action: String = "",
                           @SerializedName("merge_message")
                           var mergeMessage: String = "",
                           @SerializedName("metadata")
                           val metadata: HashMap<String, String> = hashMapOf()) {

    /**
     * Copies the user's mName, mTwName and mAvatar into metadata under my_name, my_name_tw and
     * my_avatar, replacing earlier values for those keys; the map is changed in place.
     */
    fun setUserMetadata(user: User) {
        metadata["my_name"] = user.mName
        metadata["my_name_tw"] = user.mTwName
        metadata["my_avatar"] = user.mAvatar

    }


}
