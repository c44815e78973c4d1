/*
 * The conversation a setting belongs to: the other side's id and domain and the conversation type
 * ("User", "Discussion", "APP").
 */
package com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.SessionType;

public class ConversionConfigSettingParticipant {

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("domain_id")
    private String domainIid;

    @SerializedName("type")
    private String type;

    /**
     * No-argument constructor used when the fields are filled afterwards through the setters.
     */
    public ConversionConfigSettingParticipant() {
    }

    public ConversionConfigSettingParticipant(String clientId, String domainIid, String type) {
        this.clientId = clientId;
        this.domainIid = domainIid;
        this.type = type;
    }

    /**
     * Stores the enum constant's name() as the type string. A null sessionType gives a null type
     * instead of throwing.
     */
    public ConversionConfigSettingParticipant(String clientId, String domainIid, SessionType sessionType) {
        this(clientId, domainIid, null == sessionType ? null : sessionType.name());
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDomainIid() {
        return domainIid;
    }

    public void setDomainIid(String domainIid) {
        this.domainIid = domainIid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
