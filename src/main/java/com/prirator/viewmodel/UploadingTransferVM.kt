/*
 * Forwards listing, deleting and pausing of transfers to an UploadingTransferRepository and
 * exposes the list as live data. setRepository must run before any call, because the field is
 * lateinit.
 */
package com.prirator.viewmodel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.model.DocTransfer
import com.prirator.repository.UploadingTransferRepository

import java.util.ArrayList

class UploadingTransferVM : ViewModel() {

    private lateinit var repository: UploadingTransferRepository

    fun setRepository(repository: UploadingTransferRepository) {
        this.repository = repository
    }


    fun getTransferListByStatus(): LiveData<Resource<ArrayList<DocTransfer>>> {
        // The result of the repository's getTransferList_2 is cast to the typed Resource list that
        // observers expect.
        return repository.getTransferList_2() as LiveData<Resource<ArrayList<DocTransfer>>>
    }

    fun deleteTransferItem(id: String) {
        repository.deleteTransferItem(id)
    }

    fun pauseUpload(context: Activity?, id: String) {
        repository.pauseUpload(context, id)
    }



}
