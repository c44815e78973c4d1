/*
 * The envelope every server reply shares: a status (0 for success) and a message.
 */
package com.selnotro.atwork.infrastructure.utils.newtwork;

import com.google.gson.annotations.SerializedName;

public class BasicResponseJSON {

    @SerializedName("status")
    public int status = -1;

    @SerializedName("message")
    public String message;
}
