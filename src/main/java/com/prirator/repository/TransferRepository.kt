/*
 * Provides transfer records from the local database only, through a NetworkBoundResource that
 * never fetches from the network. The status constructor value picks which list is read: uploads,
 * downloads or finished transfers. Subclasses expose their LiveData through getTransferList_2, and
 * callers can use checkLiveData to tell whether anything has been loaded yet.
 */
package com.prirator.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.prirator.DocExecutors
import com.prirator.Resource
import com.prirator.data.DocDaoManager
import com.prirator.model.DocTransfer

abstract class TransferRepository(executor: DocExecutors, dao:DocDaoManager,status:Int) : BaseRepository() {
    abstract fun getTransferList_2(): MediatorLiveData<Resource<ArrayList<DocTransfer>>>?

    fun checkLiveData():Boolean{
        if (transferList.asLiveData().value != null) {
            if (transferList.asLiveData().value!!.data !=  null)return false
        }
        return true
    }

    var transferList: NetworkBoundResource<ArrayList<DocTransfer>, ArrayList<DocTransfer>> =
        object : NetworkBoundResource<ArrayList<DocTransfer>, ArrayList<DocTransfer>>(executor) {
            // Always false, so only loadFromDb supplies data and createCall is never needed.
            override fun shouldFetchRemoteData(data: ArrayList<DocTransfer>?): Boolean {
                return false
            }

            // status 1: uploads, 2: downloads, otherwise finished transfers
            override fun loadFromDb(): LiveData<ArrayList<DocTransfer>> {
                return when (status) {
                    1 -> {
                        // Each branch wraps the query result in a MutableLiveData holding a fixed
                        // value, so later changes to the table are not seen until loadFromDb runs
                        // again.
                        MutableLiveData(dao.docTransferDao().queryUploadTransferList())
                    }
                    2 -> {
                        MutableLiveData(dao.docTransferDao().queryDownloadTransferList())
                    }
                    else -> {
                        MutableLiveData(dao.docTransferDao().queryTransferDoneList())
                    }
                }

            }

            // Returns null because no remote source exists for transfer records.
            override fun createCall(): LiveData<ApiResponse<ArrayList<DocTransfer>>>? {
                return null
            }

            // Left empty because nothing is fetched and so nothing needs saving.
            override fun saveCallResult(result: HttpResult) {
            }

        }
}
