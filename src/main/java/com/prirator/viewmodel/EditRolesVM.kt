/*
 * Suspends while the EditRoleViewsRepository fetches all roles for a request, then returns the
 * list or null. The repository must be set beforehand, and callers need a coroutine to call
 * getAllRoles.
 */
package com.prirator.viewmodel

import androidx.lifecycle.ViewModel

import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocRolesResp
import com.prirator.repository.EditRoleViewsRepository

import java.util.ArrayList

class EditRolesVM : ViewModel() {

    private lateinit var repository: EditRoleViewsRepository

    fun setRepository(repository: EditRoleViewsRepository) {
        this.repository = repository
    }


    suspend fun getAllRoles(request : DocCommonReq): ArrayList<DocRolesResp.Result>?{
        return repository.getAllRoles(request)
    }

}
