/*
 * Holds the chat detail features that Gson reads from the "features" key of a features reply. The
 * list may be null.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.google.gson.annotations.SerializedName

data class DiscussionFeaturesResult(@SerializedName("features") var chatDetailFeatures :List<ChatDetailFeature>?)
