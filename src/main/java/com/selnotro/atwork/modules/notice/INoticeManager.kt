/*
 * Declares an asynchronous notice lookup whose result, possibly null, arrives through a callback.
 */
package com.selnotro.atwork.modules.notice

import com.selnotro.atwork.api.sdk.app.model.AppNoticeData

interface INoticeManager {

    fun queryNoticeData(key: String, url: String, onGetResult: (appNoticeData: AppNoticeData?) -> Unit)
}
