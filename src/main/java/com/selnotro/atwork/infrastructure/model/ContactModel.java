/*
 * A node of the organization tree as the contact screens show it: an organization or an employee,
 * with its depth, its selection state and the organization it was listed under. Subclasses name
 * the node (getId, getIdentifier), tell its kind and, for an organization, its children.
 */
package com.selnotro.atwork.infrastructure.model;

import java.util.Collections;
import java.util.List;

public abstract class ContactModel {

    public enum ContactType {
        Organization, Employee
    }

    /** depth in the tree, 0 for the top */
    public int level;

    public boolean selected;

    /** shown but not selectable */
    public boolean notAllowSelect;

    /** the id of the organization this node was listed under */
    public String parentOrgId;

    public abstract String getId();

    /** the key the node is selected and expanded under: an organization's id, an employee's user id */
    public abstract String getIdentifier();

    public abstract ContactType type();

    /** the nodes listed under this one */
    public List<? extends ContactModel> subContactModel() {
        return Collections.emptyList();
    }
}
