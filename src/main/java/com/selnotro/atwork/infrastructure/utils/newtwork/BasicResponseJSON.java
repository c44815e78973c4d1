/*
 * The envelope of every server answer: status 0 for success, else an error code, with message.
 * Response models extend it with their own fields.
 */
package com.selnotro.atwork.infrastructure.utils.newtwork;

import com.google.gson.annotations.SerializedName;

public class BasicResponseJSON {

    @SerializedName("status")
    public int status = -1;

    @SerializedName("message")
    public String message;
}
