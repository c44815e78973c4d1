/*
 * A picture from the device; a GIF is played rather than shown still.
 */
package com.selnotro.atwork.infrastructure.model.file;

public class ImageItem extends MediaItem {

    public boolean isGif;
}
