/*
 * Hands a roles screen the roles its DocRolesRepository loads, without the empty entries.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.prirator.model.DocRole
import com.prirator.repository.DocRolesRepository

class RolesVM : ViewModel() {

    private lateinit var repository: DocRolesRepository

    fun setRepository(repository: DocRolesRepository) {
        this.repository = repository
    }

    /**
     * Read after setRepository; each read makes a new mapped LiveData.
     */
    val roles: LiveData<ArrayList<DocRole>>?
        get() = repository.getDocRolesList().map { ArrayList(it.filterNotNull()) }
}
