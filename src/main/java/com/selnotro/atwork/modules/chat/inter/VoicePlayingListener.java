package com.selnotro.atwork.modules.chat.inter;

/**
 * Told by AudioRecord when the voice it was handed starts and stops playing.
 */
public interface VoicePlayingListener {

    void playingAnimation();

    void stopPlayingAnimation();
}
