/*
 * Exposes a DoneTransferRepository's transfer list as live data and forwards deletion of an item
 * by id to it. setRepository must be called before either method.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.model.DocTransfer
import com.prirator.repository.DoneTransferRepository

import java.util.ArrayList

class DoneTransferVM : ViewModel() {

    private lateinit var repository: DoneTransferRepository

    fun setRepository(repository: DoneTransferRepository) {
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


}
