/*
 * Changes of a contact picker's selection, one contact or several at a time, so every list showing
 * the selection can follow it.
 */
package com.selnotro.atwork.modules.group.listener;

import com.selnotro.atwork.infrastructure.model.ShowListItem;

import java.util.List;

public interface SelectedChangedListener {

    void selectContact(ShowListItem contact);

    void selectContactList(List<ShowListItem> contactList);

    void unSelectedContact(ShowListItem contact);

    void unSelectedContactList(List<ShowListItem> contactList);
}
