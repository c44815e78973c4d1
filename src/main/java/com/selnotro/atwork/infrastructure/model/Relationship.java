/*
 * A relation the current user has with another user: the user (id in a domain) and the kind of
 * relation (e.g. 2, starred).
 */
package com.selnotro.atwork.infrastructure.model;

import com.google.gson.annotations.SerializedName;

public class Relationship {

    @SerializedName("domain_id")
    public String mDomainId;

    @SerializedName("user_id")
    public String mUserId;

    @SerializedName("type")
    public int mType;
}
