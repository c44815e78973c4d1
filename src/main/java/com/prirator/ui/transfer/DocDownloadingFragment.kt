/*
 * Lists downloads that are still in progress. It looks up the downloading repository, gives it to
 * a view model, and copies each emitted list into the empty-state toggle and the adapter. Delete
 * and pause clicks are forwarded to the view model.
 */
package com.prirator.ui.transfer

import androidx.lifecycle.ViewModelProvider
import com.prirator.model.DocTransfer
import com.prirator.repository.DownloadingTransferRepository
import com.prirator.repository.RepositoryManager
import com.prirator.viewmodel.DownloadingTransferVM

/**
 * @desc: 正在下载中的任务列表
 *
 */
class DocDownloadingFragment: DocTransferBaseFragment() {

    private lateinit var docTransferVM : DownloadingTransferVM

    override fun initData() {
        // Without a context or a registered repository, this returns before the view model is
        // created, and nothing is observed.
        context ?: return
        val repository =
            RepositoryManager.getInstance().getRepository("DownloadingRepositoryTag")
                ?: return
        docTransferVM = ViewModelProvider(this).get(DownloadingTransferVM::class.java)
        docTransferVM.setRepository(repository as DownloadingTransferRepository)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // with a new one.
        docTransferVM.getTransferListByStatus().observe(viewLifecycleOwner, {
            showViewStatus(it.data)
            adapter.setNewData(it.data)
        })
    }

    override fun onDeleteClick(id: String) {
        docTransferVM.deleteTransferItem(id)
    }

    override fun onPauseClick(docTransfer: DocTransfer) {
        docTransferVM.pauseDownload(lifecycleActivity, docTransfer.transferId)
    }
}
