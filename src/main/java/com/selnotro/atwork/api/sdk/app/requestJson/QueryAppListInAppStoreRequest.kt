/*
 * Holds app store query parameters: the org, an optional category and keyword, plus paging.
 */
package com.selnotro.atwork.api.sdk.app.requestJson

class QueryAppListInAppStoreRequest(val orgCode: String, val categoryId: String = "", val kw: String = "", val skip: Int, val limit: Int)
