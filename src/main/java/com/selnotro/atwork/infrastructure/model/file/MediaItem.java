/*
 * A picture or video on the device as the media picker lists and returns it: its id in the media
 * store, its file path, and whether the user picked it.
 */
package com.selnotro.atwork.infrastructure.model.file;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.io.Serializable;

public abstract class MediaItem implements Serializable {

    public String identifier = "";

    public String filePath = "";

    public boolean isSelected;

    /** The chat message the picture or video was found in, for media listed from a chat. */
    public transient ChatPostMessage message;
}
