/*
 * Tells a search screen what to search and how: the content kinds (one result page each), what a
 * tap on a result does, an optional select-to-handle route, whether only the org's members are
 * searched, and for federation searches the federation.
 */
package com.selnotro.atwork.modules.search.model

import android.os.Parcelable
import com.selnotro.atwork.modules.group.module.SelectToHandleAction
import kotlinx.parcelize.Parcelize

@Parcelize
class NewSearchControlAction(
    var searchContentList: Array<SearchContent> = emptyArray(),
    var searchAction: SearchAction = SearchAction.DEFAULT,
    var selectToHandleAction: SelectToHandleAction? = null,
    var isOrgShip: Boolean = false,
    var federationSerialNo: String? = null
) : Parcelable
