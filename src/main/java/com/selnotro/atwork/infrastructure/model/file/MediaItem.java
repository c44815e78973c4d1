/*
 * A picture or video on the device as the media picker lists and returns it: its id in the media
 * store, its file path, and whether the user picked it.
 */
package com.selnotro.atwork.infrastructure.model.file;

import java.io.Serializable;

public abstract class MediaItem implements Serializable {

    public String identifier = "";

    public String filePath = "";

    public boolean isSelected;
}
