/*
 * The content of a bing being sent or edited: its text, or its voice (local file, duration and,
 * once uploaded, media id), with the sender's name and avatar. The local voice path is never sent.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostBingBody {

    @Expose

    @SerializedName("content")
    public String mTextContent;

    @Expose

    @SerializedName("media_id")
    public String mVoiceMediaId;

    @Expose

    @SerializedName("duration")
    public int mVoiceDuration;

    @Expose

    @SerializedName("my_name")
    public String mMyName;

    @Expose

    @SerializedName("my_avatar")
    public String mMyAvatar;

    public transient String mVoicePath;

    public static PostBingBody newPostBingBody() {
        return new PostBingBody();
    }

    public PostBingBody setTextContent(String textContent) {
        mTextContent = textContent;
        return this;
    }

    public PostBingBody setVoiceDuration(int voiceDuration) {
        mVoiceDuration = voiceDuration;
        return this;
    }

    public PostBingBody setVoicePath(String voicePath) {
        mVoicePath = voicePath;
        return this;
    }

    public String getVoiceMediaId() {
        return mVoiceMediaId;
    }

    public PostBingBody setVoiceMediaId(String voiceMediaId) {
        mVoiceMediaId = voiceMediaId;
        return this;
    }

    public PostBingBody setMyName(String myName) {
        mMyName = myName;
        return this;
    }

    public PostBingBody setMyAvatar(String myAvatar) {
        mMyAvatar = myAvatar;
        return this;
    }
}
