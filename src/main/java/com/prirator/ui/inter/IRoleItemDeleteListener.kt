/*
 * Removes an internal member, by its node id, from the members being added.
 */
package com.prirator.ui.inter

interface IRoleItemDeleteListener {

    fun onInternalItemDelete(id: String)
}
