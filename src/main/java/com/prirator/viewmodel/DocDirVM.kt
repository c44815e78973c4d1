/*
 * Exposes a repository's document list and current doc result as live data to a screen, forwarding
 * each call unchanged. The repository must be injected through setRepository before either getter
 * runs.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.api.resp.DocsResult
import com.prirator.model.Doc
import com.prirator.repository.DocDirRepository
import com.prirator.ui.common.CommonDocsAdapter

import java.util.ArrayList

class DocDirVM : ViewModel() {

    /**
     * The field is lateinit, so reading it before setRepository throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    private lateinit var repository: DocDirRepository

    fun setRepository(repository: DocDirRepository) {
        this.repository = repository
    }


    fun getDocDirList(adapter: CommonDocsAdapter?): LiveData<Resource<ArrayList<Doc>>> {
        return repository.getDocList( adapter)
    }


    fun getCurrentDocResult(): MediatorLiveData<DocsResult.Result?> {
        return repository.currentDocResult
    }




}
