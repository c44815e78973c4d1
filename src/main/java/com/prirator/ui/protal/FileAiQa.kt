/*
 * Fetches the doc's media id on the IO dispatcher and opens the AI page's questions and answers on
 * the file (app id fileAiQa) through the listener's routeUrl, or toasts a failure.
 */
package com.prirator.ui.protal

import android.app.Activity
import android.text.TextUtils

import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.model.DocShower
import com.prirator.utli.toastMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** the AI page's app that answers questions about a file */
internal const val FILE_AI_QA_APP_ID = "fileAiQa"

internal suspend fun DocsCenterPortalBaseFragment.fileAiQa(docShower: DocShower) {
    val request = DocCommonReq.Builder(lifecycleActivity as Activity)
        .volumeType(docShower.volumeType())
        .volumeId(docShower.volumeId())
        .ownerCode(docShower.ownerCode())
        .itemId(docShower.itemId)
        .ops("forward")
        .build()

    val mediaId = withContext(Dispatchers.IO) {
        fetchDocMediaId(request)
    }

    if (TextUtils.isEmpty(mediaId)) {
        toastMessage(getString(R.string.doc_ops_fail))
        return
    }

    docOpsListener?.routeUrl(docShower.convertDocToFileMessage("", mediaId, ""), FILE_AI_QA_APP_ID)
}
