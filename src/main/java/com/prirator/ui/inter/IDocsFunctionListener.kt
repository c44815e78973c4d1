/*
 * The list screens' own actions: the floating button, select, filter and sort modes, a new folder,
 * and the switch to another organization.
 */
package com.prirator.ui.inter

import com.prirator.api.request.DocCommonReq

interface IDocsFunctionListener {

    fun onFabClick()

    fun onSelectModeClick()

    fun onFilterModeClick(fileType: String)

    fun onSortModeChange()

    fun onNewFolder(request: DocCommonReq)

    fun onOrganizationSwitched(orgCode: String)
}
