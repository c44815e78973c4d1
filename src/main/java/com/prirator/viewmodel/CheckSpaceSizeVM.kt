/*
 * Hands the space-usage screen the volumes its CheckSpaceSizeRepository loads.
 */
package com.prirator.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.model.Volume
import com.prirator.repository.CheckSpaceSizeRepository

/**
 * Holds no data of its own; volumeList is looked up through the repository on each read.
 */
class CheckSpaceSizeVM : ViewModel() {

    /**
     * Stays null until setRepository runs, so volumeList reads null before that.
     */
    private var repository: CheckSpaceSizeRepository? = null

    fun setRepository(repository: CheckSpaceSizeRepository) {
        this.repository = repository
    }

    /**
     * Observe this after setRepository; an observer already attached keeps the old repository's
     * LiveData if the repository is swapped.
     */
    val volumeList: MediatorLiveData<ArrayList<Volume>>?
        get() = repository?.volumeList
}
