/*
 * Downloads a document's file through the common repository and returns the resulting path, or
 * null.
 */
package com.prirator.ui.protal

import com.prirator.model.Doc
import com.prirator.model.DocShower
import com.prirator.repository.RepositoryManager

internal suspend fun DocsCenterPortalBaseFragment.resolveDocFilePath(file: Doc): String? {
    val docTransfer = daoManager.docTransferDao().convertDocToDocTransfer(file as DocShower, "DownloadingRepositoryTag")
    // Returns null without downloading when the fragment has no activity.
    val lifecycleActivityValue = lifecycleActivity ?: return null
    return RepositoryManager.instance.commonRepository.downloadDocFile(lifecycleActivityValue, docTransfer)
}
