/*
 * Sends a share request for a document on the network executor. On success it opens the
 * share-result screen with the returned name, password and link, then closes the calling activity.
 * Failures show a toast on the main executor, and 4xx statuses are shown as missing permission.
 */
package com.prirator.repository

import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocShareResult
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast

/**
 * @Description： 文件分享仓库
 */
class ShareDocRepository(private val executor: DocExecutors) : BaseRepository() {

    fun shareDoc(activity: FragmentActivity?, request: DocCommonReq) {
        executor.networkIO().execute {
            // When CommonUtil.isFastTrigger(1000) reports a repeat trigger, the call is dropped
            // with no request and no feedback.
            if (!CommonUtil.isFastTrigger(1000)) {
                val result = DocsApiService.getInstance().doFileByOps(request)
                // The body is parsed as DocShareResult only on network success, and the cast below
                // relies on that parsed value.
                if (result.isNetSuccess) {
                    result.result(
                        NetGsonHelper.fromNetJson(
                            result.result,
                            DocShareResult::class.java
                        )
                    )
                }

                if (result.isRequestSuccess) {
                    val shareResult = result.resultResponse as DocShareResult
                    executor.mainThread().execute {
                        val intent = Intent()
                        // The target screen is addressed by class name inside the app's own
                        // package, not by a class reference.
                        val componentName = ComponentName(
                            AppUtil.getPackageName(activity),
                            "com.selnotro.atwork.modules.doc_center.DocShareResultActivity"
                        )
                        intent.component = componentName
                        intent.putExtra(
                            "INTENT_DOC_SHARE_NAME",
                            shareResult.result.name
                        )
                        intent.putExtra(
                            "INTENT_DOC_SHARE_PASSWORD",
                            shareResult.result.password
                        )
                        intent.putExtra(
                            "INTENT_DOC_SHARE_LINK",
                            shareResult.result.shareUrl
                        )
                        // With a null activity no screen starts and nothing finishes; otherwise
                        // the caller closes right after launching the result screen.
                        activity?.startActivity(intent)
                        activity?.finish()
                    }
                } else {
                    // Any 4xx status counts as missing permission; every other failure shows an
                    // error toast from result.status.
                    if (result.httpStatusCode in 400..499) {
                        //访问权限不足
                        executor.mainThread().execute { showNoAuthToast() }
                    } else {
                        executor.mainThread().execute { showErrorToast(result.status) }
                    }
                }
            }
        }
    }
}
