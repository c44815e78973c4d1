/*
 * Contract for a plugin that recognizes speech and speaks text. It takes an application context in
 * init and an activity context to start recognition or text-to-speech. It can also decode an audio
 * file. Results go to the listener passed with each call.
 */
package com.selnotro.atwork.infrastructure.plugin.v2t;

import android.content.Context;

import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin;
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener;
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener;

import java.util.Map;

interface V2TBasePlugin extends WorkplusPlugin {
    void init(Context appContext);
    /**
     * The params map passes string settings through to the recognizer, and results arrive
     * asynchronously through the listener.
     */
    int startRecognizing(Context activityContext, Map<String, String> params, final V2TRecognizeListener listener);
    void stopRecognizing();
    void release();
    void decodeAudio(String audioFile, final V2TRecognizeListener listener);

    void startTts(Context activityContext, String ttsText, String voiceType, final TtsListener listener);
}
