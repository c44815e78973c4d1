/*
 * Fetches notice data in the background and uses key to block a second concurrent request for the
 * same notice. The key is registered before the task starts and removed once the network call
 * returns. The result, or null on failure, is delivered to onGetResult on the main thread.
 */
package com.selnotro.atwork.modules.notice

import android.os.AsyncTask
import com.velbevan.threadGear.AsyncTaskThreadPool
import com.selnotro.atwork.api.sdk.app.model.AppNoticeData
import com.selnotro.atwork.api.sdk.net.RequestRemoteInterceptor
import com.selnotro.atwork.api.sdk.notice.NoticeSyncNetService
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.web.util.UrlReplaceHelper

object NoticeManager : INoticeManager {
    override fun queryNoticeData(key: String, url: String, onGetResult: (appNoticeData: AppNoticeData?) -> Unit) {
        // If this key is already in flight, the method returns early and onGetResult is never
        // called.
        if (!RequestRemoteInterceptor.checkLegal(key)) {
            LogUtil.e("is notice loading -> $url")
            return
        }

        LogUtil.e("start notice loading -> $url")
        RequestRemoteInterceptor.addInterceptRequestId(key)
        object : AsyncTask<Void, Void, AppNoticeData?>() {
            override fun doInBackground(vararg params: Void?): AppNoticeData? {
                // Placeholders in url are filled in synchronously before the query is sent.
                val result = UrlReplaceHelper.replaceKeyParamsSync(url)
                val result1 = NoticeSyncNetService.queryNoticeData(result.url!!)
                RequestRemoteInterceptor.removeInterceptRequestId(key)
                if (result1.isRequestSuccess) {
                    return result1.resultResponse as AppNoticeData
                }
                return null
            }

            override fun onPostExecute(result: AppNoticeData?) {
                onGetResult(result)
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance())

    }
}
