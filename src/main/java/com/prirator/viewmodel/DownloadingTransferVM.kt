/*
 * Forwards listing, deleting and pausing of transfers to a DownloadingTransferRepository and
 * exposes the list as live data. The lateinit repository must be set first, or every call throws.
 */
package com.prirator.viewmodel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.model.DocTransfer
import com.prirator.repository.DownloadingTransferRepository

import java.util.ArrayList

class DownloadingTransferVM : ViewModel() {

    private lateinit var repository: DownloadingTransferRepository

    fun setRepository(repository: DownloadingTransferRepository) {
        this.repository = repository
    }


    fun getTransferListByStatus(): LiveData<Resource<ArrayList<DocTransfer>>> {
        return repository.getTransferList_2() as LiveData<Resource<ArrayList<DocTransfer>>>
    }

    fun deleteTransferItem(id: String) {
        repository.deleteTransferItem(id)
    }

    /**
     * The Activity may be null and is passed on unchanged along with the transfer id.
     */
    fun pauseDownload(context : Activity?, id: String) {
        repository.pauseDownload(context, id)
    }

}
