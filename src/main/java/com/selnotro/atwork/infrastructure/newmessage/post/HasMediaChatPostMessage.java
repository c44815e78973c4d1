/*
 * A chat message whose content is stored as media on the server (image, voice, video, file...).
 * getMedias lists the media ids it references, so they can be resolved to URLs or cleaned up.
 */
package com.selnotro.atwork.infrastructure.newmessage.post;

public abstract class HasMediaChatPostMessage extends ChatPostMessage {

    public abstract String[] getMedias();
}
