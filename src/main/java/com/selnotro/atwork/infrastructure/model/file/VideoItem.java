/*
 * A video from the device.
 */
package com.selnotro.atwork.infrastructure.model.file;

public class VideoItem extends MediaItem {

    /**
     * Length in milliseconds.
     */
    public long duration;
}
