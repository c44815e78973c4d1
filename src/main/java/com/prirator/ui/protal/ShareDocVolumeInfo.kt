/*
 * Fetches volume info for sharing, taking the request from the portal fragment rather than from
 * the caller.
 */
package com.prirator.ui.protal

import com.prirator.model.VolumeInfo
import com.prirator.repository.CommonRepository
import com.prirator.repository.RepositoryManager

suspend fun shareDocVolumeInfo(docsCenterPortalBaseFragment: DocsCenterPortalBaseFragment): VolumeInfo {
    val commonRepository = RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository
    // Shares the repository lookup and the cast behavior of the preview helper.
    return commonRepository.getCurrentVolumeInfo(docsCenterPortalBaseFragment.docCommonReq)
}
