/*
 * What is needed to open (or create) the session of a chat: its type, the other party's id and
 * domain, the name and avatar the session list shows, and the org and app it belongs to. With
 * updateDb off the session lives only in memory (the discussion helper).
 */
package com.selnotro.atwork.modules.chat.model;

import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.SessionType;
import com.selnotro.atwork.infrastructure.model.app.App;

public class EntrySessionRequest {

    public SessionType mChatType;

    public String mIdentifier;

    public String mDomainId;

    public String mName;

    public String mAvatar;

    public String mOrgId;

    public String mAppId;

    public boolean mUpdateDb = true;

    public static EntrySessionRequest newRequest() {
        return new EntrySessionRequest();
    }

    /**
     * Takes type, id, domain, name and avatar from the contact, group or app picked; an app also
     * brings its org and app id.
     */
    public static EntrySessionRequest newRequest(SessionType chatType, ShowListItem item) {
        EntrySessionRequest request = new EntrySessionRequest()
                .setChatType(chatType)
                .setIdentifier(item.getId())
                .setDomainId(item.getDomainId())
                .setName(item.getTitle())
                .setAvatar(item.getAvatar());

        if (item instanceof App) {
            request.mAppId = ((App) item).mAppId;
            request.mOrgId = ((App) item).mOrgId;
        }
        return request;
    }

    public EntrySessionRequest setChatType(SessionType chatType) {
        mChatType = chatType;
        return this;
    }

    public EntrySessionRequest setIdentifier(String identifier) {
        mIdentifier = identifier;
        return this;
    }

    public EntrySessionRequest setDomainId(String domainId) {
        mDomainId = domainId;
        return this;
    }

    public EntrySessionRequest setName(String name) {
        mName = name;
        return this;
    }

    public EntrySessionRequest setAvatar(String avatar) {
        mAvatar = avatar;
        return this;
    }

    public EntrySessionRequest setOrgId(String orgId) {
        mOrgId = orgId;
        return this;
    }

    public EntrySessionRequest setUpdateDb(boolean updateDb) {
        mUpdateDb = updateDb;
        return this;
    }
}
