/*
 * Serializable per-voice translation state: whether the result is shown, the chosen language, the
 * text result, and a file path plus duration for each of three languages.
 */
package com.selnotro.atwork.infrastructure.model.translate;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VoiceTranslateVoiceStatus implements Serializable {
    @Expose
    public boolean mVisible = false;

    /**
     * 语音翻译语言
     */
    @Expose
    public String mLanguage = "zh";

    /**
     * 语音翻译结果（文字）
     */
    @Expose
    public String mResult;

    /**
     * 原始语音本地地址
     */
    @Expose
    public String mZhFilePath;

    /**
     * 英文语音文件地址
     */
    @Expose
    public String mEnFilePath;

    /**
     * 德语语音文件地址
     */
    @Expose
    public String mDeFilePath;

    /**
     * 中文语音文件时长
     */
    @Expose
    public long mZhFileTime;

    /**
     * 英文语音文件时长
     */
    @Expose
    public long mEnFileTime;

    /**
     * 德语语音文件时长
     */
    @Expose
    public long mDeFileTime;
}
