/*
 * Holds the finished-transfer list. Records are deleted through the DAO, and the in-memory
 * transferList live data is edited to match and then set again so that observers update.
 */
package com.prirator.repository

import androidx.lifecycle.MediatorLiveData
import com.prirator.DocExecutors
import com.prirator.Resource
import com.prirator.data.DocDaoManager
import com.prirator.model.DocTransfer

class DoneTransferRepository(
  private val executor: DocExecutors,
  private val dao: DocDaoManager
):TransferRepository(executor,dao,0) {

    override fun getTransferList_2(): MediatorLiveData<Resource<ArrayList<DocTransfer>>>? {
        return transferList.asLiveData()
    }

    fun deleteTransferItem(id:String) {
        dao.docTransferDao().deleteTransferRecode(id)
        // When checkLiveData returns true, the in-memory edit is skipped, but the DAO delete above
        // has already run.
        if(checkLiveData()) return
        val data = transferList.asLiveData().value!!.data!!
        val find = data.find {
            it.transferId == id
        }
        data.remove(find)
        transferList.setValue(Resource.Success(data))
    }

    fun addTransferDone(docTransfer: DocTransfer) {
        if (checkLiveData()) return
        val data = transferList.asLiveData().value!!.data!!
        // The contains check keeps the same transfer from being added twice, yet the list is set
        // again in either case.
        if(!data.contains(docTransfer)){
            data.add(docTransfer)
        }
        transferList.setValue(Resource.Success(data))
    }

}
