/*
 * Removal of one contact from the list of selected contacts.
 */
package com.velbevan.workplus.module.contact.inter

import com.selnotro.atwork.infrastructure.model.ShowListItem

interface OnSelectedContactRemoveListener {

    fun onRemove(contactModel: ShowListItem)
}
