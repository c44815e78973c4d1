/*
 * A behavior log record (a click, a visit...): its id, kind, state, the key that pairs the start
 * of a visit with its end, and when it began and ended.
 */
package com.selnotro.atwork.infrastructure.model.log.behavior;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class LogBehavior {

    @SerializedName("id")
    @Expose
    public String mId;

    @SerializedName("type")
    @Expose
    public Type mType;

    @SerializedName("status")
    @Expose
    public Status mStatus = Status.NORMAL;

    /**
     * Pairs a visit's start with its end: the entry and the kind of record.
     */
    @SerializedName("key_tag")
    @Expose
    public String mKeyTag;

    @SerializedName("begin")
    @Expose
    public long mBegin;

    @SerializedName("end")
    @Expose
    public long mEnd;
}
