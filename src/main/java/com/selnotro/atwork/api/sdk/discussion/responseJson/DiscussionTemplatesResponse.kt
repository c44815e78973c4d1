/*
 * Wraps a reply that carries a list of discussion templates under "result". discussionTemplates
 * starts as an empty ArrayList, not null.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class DiscussionTemplatesResponse (@SerializedName("result") var discussionTemplates: List<DiscussionTemplate> = ArrayList()): BasicResponseJSON()
