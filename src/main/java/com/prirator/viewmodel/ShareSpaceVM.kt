/*
 * Exposes a ShareSpaceRepository's document list, volume list, current doc result and current
 * volume as live data, forwarding each call unchanged. setRepository must run before any getter,
 * because the lateinit field throws when it is read while unset.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.api.resp.DocsResult
import com.prirator.model.Doc
import com.prirator.model.Volume
import com.prirator.repository.ShareSpaceRepository
import com.prirator.ui.common.CommonDocsAdapter

import java.util.ArrayList

class ShareSpaceVM : ViewModel() {

    private lateinit var repository: ShareSpaceRepository

    fun setRepository(repository: ShareSpaceRepository) {
        this.repository = repository
    }


    /**
     * A null adapter is passed on as it is.
     */
    fun getShareSpaceDocList(adapter: CommonDocsAdapter?): LiveData<Resource<ArrayList<Doc>>> {
        return repository.getDocList(adapter)
    }


    /**
     * Unlike the other streams here, the volume list's value type is non-null.
     */
    fun getVolumeList(): MediatorLiveData<ArrayList<Volume>>? {
        return repository.volumeList
    }


    fun getCurrentDocResult(): MediatorLiveData<DocsResult.Result?> {
        return repository.currentDocResult
    }

    fun getCurrentVolume(): MediatorLiveData<Volume>? {
        return repository.currentVolume
    }

}
