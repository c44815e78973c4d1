/*
 * What ContactShowNameHelper needs to show a contact's readable name: who (user id and domain, or
 * federation user and federation when userType says so), where (a discussion or an organisation,
 * whose member names win), the text view to write into, a "%s" title format the name is put in,
 * and the name to fall back on when nothing is found.
 */
package com.selnotro.atwork.manager.model;

import android.widget.TextView;

import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;

public class SetReadableNameParams {

    public TextView mTextView;

    public String mUserId;

    public String mDomainId;

    public String mDiscussionId;

    public String mOrgCode;

    public ParticipantType mUserType = ParticipantType.User;

    public String mTitleHolder;

    public String mFailName;

    public static SetReadableNameParams newSetReadableNameParams() {
        return new SetReadableNameParams();
    }

    public SetReadableNameParams setTextView(TextView textView) {
        mTextView = textView;
        return this;
    }

    public SetReadableNameParams setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public SetReadableNameParams setDomainId(String domainId) {
        mDomainId = domainId;
        return this;
    }

    public SetReadableNameParams setDiscussionId(String discussionId) {
        mDiscussionId = discussionId;
        return this;
    }

    public SetReadableNameParams setOrgCode(String orgCode) {
        mOrgCode = orgCode;
        return this;
    }

    public SetReadableNameParams setUserType(ParticipantType userType) {
        mUserType = userType;
        return this;
    }

    public SetReadableNameParams setTitleHolder(String titleHolder) {
        mTitleHolder = titleHolder;
        return this;
    }

    public SetReadableNameParams setFailName(String failName) {
        mFailName = failName;
        return this;
    }
}
