/*
 * Something picked as a scope (who may see or edit, e.g. a document): a whole org (department) or
 * one employee, with its id and its path in the org tree (a member's ends in its user id).
 */
package com.selnotro.atwork.infrastructure.model.orgization;

import com.selnotro.atwork.infrastructure.model.Employee;
import com.selnotro.atwork.infrastructure.model.ShowListItem;

public class Scope {

    public String id;

    public String path;

    private final ShowListItem mItem;

    public Scope(ShowListItem item) {
        mItem = item;
        id = item.getId();
        path = item instanceof Organization ? ((Organization) item).mPath : item.getInfo();
        if (item instanceof Employee && !((Employee) item).positions.isEmpty()) {
            // a member is named by its first position's path joined to its user id
            path = ((Employee) item).positions.get(0).path + ((Employee) item).userId;
        }
    }

    public boolean isOrg() {
        return mItem instanceof Organization;
    }

    public ShowListItem getOrganization() {
        return isOrg() ? mItem : null;
    }

    public ShowListItem getEmployee() {
        return mItem instanceof Employee ? mItem : null;
    }
}
