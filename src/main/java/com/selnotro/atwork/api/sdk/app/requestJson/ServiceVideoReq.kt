/*
 * Holds paging state for a video list request: a skip offset, a page size of 20 by default and a
 * flag for whether loading has finished.
 */
package com.selnotro.atwork.api.sdk.app.requestJson

class ServiceVideoReq(var appId: String = "", var orgId: String = "", var skip: Int = 0, var limit: Int = 20,
                      /**是否已加载完全部数据**/
                      var isLoadFinish: Boolean = false)
