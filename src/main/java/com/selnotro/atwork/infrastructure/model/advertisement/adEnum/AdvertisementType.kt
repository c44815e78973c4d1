/*
 * What an advertisement shows: a still image, an animation (GIF) or a video.
 */
package com.selnotro.atwork.infrastructure.model.advertisement.adEnum

enum class AdvertisementType {
    IMAGE,
    ANIMATION,
    VIDEO;

    /**
     * The type as the advertisement config and events carry it.
     */
    fun valueOfString(): String = name
}
