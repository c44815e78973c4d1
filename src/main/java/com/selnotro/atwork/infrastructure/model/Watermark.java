/*
 * A watermark switch: the thing it is set for (its id and kind, e.g. a discussion), as the
 * watermark settings store it.
 */
package com.selnotro.atwork.infrastructure.model;

public class Watermark {

    public enum Type {
        DISCUSSION,
        USER,
        ORG
    }

    public String mSourceId;

    public Type mType;

    public Watermark() {
    }

    public Watermark(String sourceId, Type type) {
        mSourceId = sourceId;
        mType = type;
    }

    /**
     * The key the watermark is cached under: the kind and the id.
     */
    public String getKey() {
        return mType + "_" + mSourceId;
    }
}
