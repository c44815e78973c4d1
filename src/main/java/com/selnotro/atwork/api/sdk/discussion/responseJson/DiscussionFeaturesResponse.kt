/*
 * Wraps the reply that lists discussion features. Gson fills result from the JSON "result" key,
 * and result may be null.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class DiscussionFeaturesResponse(@SerializedName("result") var result: DiscussionFeaturesResult?): BasicResponseJSON()
