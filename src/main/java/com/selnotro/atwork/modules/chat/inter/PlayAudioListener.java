package com.selnotro.atwork.modules.chat.inter;

/**
 * A view or screen that can start playing the voice it shows.
 */
public interface PlayAudioListener {

    void playAudio();
}
