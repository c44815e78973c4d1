/*
 * Which meeting SDK serves online meetings; sent by name in meeting requests.
 */
package com.selnotro.atwork.infrastructure.model.zoom;

public enum ZoomSdk {
    ZOOM,
    BIZCONF
}
