/*
 * The contacts picked in the contact picker, handed between the screen that opens the picker and
 * the picker itself (and back): the opener puts the preselection here, the picker leaves the
 * result here.
 */
package com.selnotro.atwork.infrastructure.model.user

import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.model.orgization.Scope

object SelectedContactList {

    @get:JvmName("contactList")
    @set:JvmName("contactList")
    @JvmStatic
    var contactList: MutableList<ShowListItem> = mutableListOf()

    @JvmStatic
    fun getContactList(): MutableList<ShowListItem> = contactList

    @JvmStatic
    fun setContactList(contacts: List<ShowListItem>?) {
        contactList = contacts?.toMutableList() ?: mutableListOf()
    }

    /**
     * The picked orgs and employees as scopes; other picks (users...) are left out.
     */
    @JvmStatic
    fun getScopeList(): MutableList<Scope> = contactList.filter { it is Organization || it is Employee }.mapTo(mutableListOf()) { Scope(it) }

    @JvmStatic
    fun clear() {
        contactList = mutableListOf()
    }
}
