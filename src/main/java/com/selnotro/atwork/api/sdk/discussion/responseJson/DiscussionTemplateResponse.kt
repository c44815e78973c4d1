/*
 * Wraps a reply that carries one discussion template under the JSON "result" key. template is
 * nullable, so callers must check it before use.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class DiscussionTemplateResponse (@SerializedName("result") var template: DiscussionTemplate?): BasicResponseJSON()
