/*
 * Fetches the volume role for a request on the network-IO executor while a cancellable spinner is
 * shown over the request's activity, and suspends the caller until the result. Every exit of the
 * background task posts the spinner's dismissal to the main-thread executor. A network or request
 * failure yields an empty DocRoleResp.Result rather than an error.
 */
package com.prirator.repository

import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.kaopiz.kprogresshud.KProgressHUD
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocRoleResp
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

class VolumeRolesRepository(val executors: DocExecutors) : BaseRepository() {

    suspend fun getCurrentVolumeRole(request: DocCommonReq): DocRoleResp.Result {
        val circleProgressDialog: KProgressHUD = KProgressHUD.create(request.activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
        circleProgressDialog.show()

        val callable = Callable<DocRoleResp.Result> {
            try {
            val response: HttpResult = DocsApiService.getInstance().getVolumeRole(request)
            if (response.isNetSuccess) {
                // Parses the raw body into DocRoleResp and stores it on the response, so that the
                // resultResponse read below holds the parsed object.
                response.result(NetGsonHelper.fromNetJson(response.result, DocRoleResp::class.java))
                if (response.isRequestSuccess) {
                    val resultResp = response.resultResponse as DocRoleResp?
                    val result = resultResp!!.result
                    executors.mainThread().execute { circleProgressDialog.dismiss() }
                    return@Callable result
                }
                executors.mainThread().execute { circleProgressDialog.dismiss() }
                return@Callable DocRoleResp.Result()
            }
            executors.mainThread().execute { circleProgressDialog.dismiss() }
            return@Callable DocRoleResp.Result()
            } catch (e: Throwable) {
                executors.mainThread().execute { circleProgressDialog.dismiss() }
                throw e
            }
        }
        // networkIO() must return an ExecutorService, or this cast throws; submit is used so that
        // a Future comes back.
        val future: Future<DocRoleResp.Result> = (executors.networkIO() as ExecutorService).submit(callable)
        // Waits on an IO thread, so a main-thread caller stays free, until the callable finishes,
        // and rethrows any failure inside it wrapped in an ExecutionException.
        return runInterruptible(Dispatchers.IO) { future.get() }
    }
}
