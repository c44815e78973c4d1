/*
 * A user of the current user's contacts as the contacts list returns it.
 */
package com.selnotro.atwork.infrastructure.model.user;

public class Contact {

    public String identifier;

    public String domainId;

    public String name;

    public String username;

    public String pinyin;

    public String accountName;

    public String avatar;

    public String mobile;

    public String email;
}
