/*
 * Wraps the app store list query, reading the "result" object into a QueryAppListInAppStoreResult.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class QueryAppListInAppStoreResponse(@SerializedName("result") val result: QueryAppListInAppStoreResult) : BasicResponseJSON()
