/*
 * Looks up the common repository by its registry tag and asks it for the volume info belonging to
 * the given document request.
 */
package com.prirator.ui.protal

import com.prirator.api.request.DocCommonReq
import com.prirator.model.VolumeInfo
import com.prirator.repository.CommonRepository
import com.prirator.repository.RepositoryManager

suspend fun previewDocVolumeInfo(docCommonReq: DocCommonReq): VolumeInfo {
    // A ClassCastException is thrown if the tag maps to a different repository type.
    val commonRepository = RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository
    return commonRepository.getCurrentVolumeInfo(docCommonReq)
}
