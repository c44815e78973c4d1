/*
 * Forwards a screen's requests for its document list and current doc result to a MyDocsRepository.
 * That repository must first be set through setRepository, because the field is lateinit.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.api.resp.DocsResult
import com.prirator.model.Doc
import com.prirator.repository.MyDocsRepository
import com.prirator.ui.common.CommonDocsAdapter

import java.util.ArrayList

class DocListVM : ViewModel() {

    private lateinit var repository: MyDocsRepository

    fun setRepository(repository: MyDocsRepository) {
        this.repository = repository
    }

    /**
     * The adapter may be null and is passed straight through to the repository's getDocList.
     */
    fun getMyDocs(adapter : CommonDocsAdapter?): LiveData<Resource<ArrayList<Doc>>> {
        return repository.getDocList(adapter)
    }

    fun getCurrentDocResult() : MediatorLiveData<DocsResult.Result?>{
        return repository.currentDocResult
    }


}
