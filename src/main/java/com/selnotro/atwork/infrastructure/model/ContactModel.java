/*
 * A node of the org tree as the contact picker shows it: an org (department) or an employee. It
 * has the node id, the depth in the tree, what an employee node shows (name, job title, user id),
 * and the picker's state (selected, or not allowed to be picked).
 */
package com.selnotro.atwork.infrastructure.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import com.selnotro.atwork.infrastructure.model.employee.Position;

public abstract class ContactModel implements ShowListItem {

    public enum ContactType {
        Organization,
        Employee
    }

    /**
     * The node's id in the org tree.
     */
    @SerializedName("id")
    public String identifier = "";

    public String domainId = "";

    public String userId = "";

    public String name = "";

    public String avatar = "";

    public String jobTitle = "";

    /**
     * Depth in the tree; the org's root is 0.
     */
    public int level;

    /**
     * The id of the org node it is listed under; null for a root.
     */
    public String parentOrgId;

    public boolean selected;

    public boolean notAllowSelect;

    public abstract ContactType type();

    /**
     * The node as an employee: the user, its name and avatar, and its job title as a position.
     */
    public Employee toEmployee() {
        Employee employee = new Employee();
        employee.id = identifier;
        employee.userId = userId;
        employee.domainId = domainId;
        employee.name = name;
        employee.avatar = avatar;
        Position position = new Position();
        position.jobTitle = jobTitle;
        employee.positions.add(position);
        return employee;
    }

    @Override
    public String getId() {
        return ContactType.Employee == type() ? userId : identifier;
    }

    @Override
    public String getDomainId() {
        return domainId;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getTitleI18n(Context context) {
        return name;
    }

    @Override
    public String getTitlePinyin() {
        return "";
    }

    @Override
    public String getParticipantTitle() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getInfo() {
        return jobTitle;
    }

    @Override
    public String getPhone() {
        return "";
    }

    @Override
    public String getStatus() {
        return "";
    }

    @Override
    public long getReadTime() {
        return -1;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public boolean isSelect() {
        return selected;
    }

    @Override
    public void select(boolean isSelect) {
        selected = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
