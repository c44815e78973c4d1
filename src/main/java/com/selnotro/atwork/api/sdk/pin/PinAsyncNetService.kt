/*
 * Fetches a page of pinned items on a background thread and reports the outcome to a listener on
 * the main thread. An AsyncTask runs PinSyncNetService.queryPins in doInBackground. onPostExecute
 * then parses the response body with Gson into PinDataListResponse and passes its records to
 * onSuccess, or calls networkFail.
 */
package com.selnotro.atwork.api.sdk.pin

import android.content.Context
import android.os.AsyncTask
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.api.sdk.pin.model.PinDataListResponse
import com.selnotro.atwork.api.sdk.pin.model.PinDataResponseItem
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.google.gson.Gson

object PinAsyncNetService {

    fun getPinList(
        context: Context, pinType: String, ownerId: String,
        beginTime: Long, skip: Int, limit: Int,
        listener: BaseNetWorkListener<ArrayList<PinDataResponseItem>>
    ) {
        object : AsyncTask<Void, Void, HttpResult>() {

            override fun doInBackground(vararg params: Void?): HttpResult? {
                return PinSyncNetService.queryPins(context, pinType, ownerId, beginTime, skip, limit)
            }

            override fun onPostExecute(result: HttpResult?) {
                // A null result and a non-success request both go to networkFail.
                if (null != result && result.isRequestSuccess) {

                    val pinDataListResponse = Gson().fromJson(result.result, PinDataListResponse::class.java)
                    // records is a nullable field, so onSuccess receives null when the body has no
                    // records.
                    listener.onSuccess(pinDataListResponse.result.records)
                } else {
                    // falls back to -1 when the response carries no status
                    listener.networkFail(result?.resultResponse?.status?: -1, "")
                }
            }

        }.execute()
    }

}
