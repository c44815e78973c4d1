/*
 * Response carrying a paged Result of service videos, defaulting to an empty one.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class ServiceVideoResp(@SerializedName("result") val result: Result = Result()) : BasicResponseJSON()
