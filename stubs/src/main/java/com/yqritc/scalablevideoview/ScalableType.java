/*
 * Stand-in for the ScalableVideoView library (com.yqritc:android-scalablevideoview), which no
 * registry here serves: how the video fills its view. Only the members the app uses.
 */
package com.yqritc.scalablevideoview;

public enum ScalableType {
    NONE,
    FIT_XY,
    CENTER_CROP
}
