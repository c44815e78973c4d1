/*
 * Body that changes one conversation's settings: the conversation, the flags being set, its
 * translation languages and, for a discussion, the members whose messages are watched.
 */
package com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.request;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingParticipant;
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.Translation;

import java.util.ArrayList;
import java.util.List;

/**
 * The three flags are Boolean objects starting as null. A flag the caller never sets stays null,
 * which is distinct from an explicit false. The translation and watches start as empty objects
 * rather than null.
 */
public class ConversionConfigSettingRequest {

    /**
     * Null until setParticipant is called; this class never derives it from the other fields.
     */
    @SerializedName("participant")
    private ConversionConfigSettingParticipant participant;

    @SerializedName("notify_enabled")
    private Boolean notifyEnabled;

    @SerializedName("sticky_enabled")
    private Boolean stickyEnabled;

    @SerializedName("weixin_sync_enabled")
    private Boolean weixinSyncEnabled;

    /**
     * A fresh Translation whose three languages are all null. setTranslation replaces it, even
     * with null.
     */
    @SerializedName("translation")
    private Translation translation = new Translation();

    /**
     * Starts as an empty list. setWatches stores the caller's list itself, and getWatches returns
     * the live list, so items added through it are sent.
     */
    @SerializedName("watches")
    private List<String> watches = new ArrayList<>();

    public ConversionConfigSettingParticipant getParticipant() {
        return participant;
    }

    public void setParticipant(ConversionConfigSettingParticipant participant) {
        this.participant = participant;
    }

    public Boolean getNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(Boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public Boolean getStickyEnabled() {
        return stickyEnabled;
    }

    public void setStickyEnabled(Boolean stickyEnabled) {
        this.stickyEnabled = stickyEnabled;
    }

    public Boolean getWeixinSyncEnabled() {
        return weixinSyncEnabled;
    }

    public void setWeixinSyncEnabled(Boolean weixinSyncEnabled) {
        this.weixinSyncEnabled = weixinSyncEnabled;
    }

    public Translation getTranslation() {
        return translation;
    }

    public void setTranslation(Translation translation) {
        this.translation = translation;
    }

    public List<String> getWatches() {
        return watches;
    }

    public void setWatches(List<String> watches) {
        this.watches = watches;
    }
}
