/*
 * Wraps the server response whose "result" object is read into an AppCategory, starting from a
 * default AppCategory instance.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.model.app.AppCategory

data class AppCategoryResp(@SerializedName("result") val appCategory: AppCategory = AppCategory()): BasicResponseJSON()
