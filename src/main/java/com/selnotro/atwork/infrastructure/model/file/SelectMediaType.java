/*
 * What the media picker offers: pictures, videos, or both when both types are asked for.
 */
package com.selnotro.atwork.infrastructure.model.file;

public enum SelectMediaType {
    IMG,
    VIDEO
}
