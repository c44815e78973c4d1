/*
 * Fronts an AssociatesRepository, exposing its document list, current doc result and associated
 * volume list as live data and forwarding each call unchanged. setRepository must run first.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.api.resp.DocsResult
import com.prirator.model.Doc
import com.prirator.model.Volume
import com.prirator.repository.AssociatesRepository
import com.prirator.ui.common.CommonDocsAdapter

import java.util.ArrayList

class RelativeItemVM : ViewModel() {

    private lateinit var repository: AssociatesRepository

    fun setRepository(repository: AssociatesRepository) {
        this.repository = repository
    }


    /**
     * The adapter may be null and goes straight to the repository's getDocList.
     */
    fun getRelativeItemDocList(adapter: CommonDocsAdapter?): LiveData<Resource<ArrayList<Doc>>> {
        return repository.getDocList( adapter)
    }

    fun getCurrentDocResult(): MediatorLiveData<DocsResult.Result?> {
        return repository.currentDocResult
    }

    /**
     * The volume list itself may be null, so observers must tell null apart from an empty list.
     */
    fun getAssociates(): MediatorLiveData<ArrayList<Volume>?> {
        return repository.getAssociates()
    }



}
