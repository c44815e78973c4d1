/*
 * Something the voice player can play: a media id to fetch the audio by and a key that tells
 * plays apart. Every message is one (Message extends it), so voice and text-to-speech messages go
 * to the player as they are; other audio is wrapped in an anonymous subclass.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import java.io.Serializable;

public abstract class VoiceMedia implements Serializable {

    public String getMediaId() {
        return null;
    }

    public String getKeyId() {
        return null;
    }
}
