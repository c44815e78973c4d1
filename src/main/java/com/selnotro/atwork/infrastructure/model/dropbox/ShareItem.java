/*
 * A row of the dropbox share list: a shared file or folder, or the date heading of a group of them
 * (its name is then the date shown).
 */
package com.selnotro.atwork.infrastructure.model.dropbox;

import com.google.gson.annotations.SerializedName;

public class ShareItem {

    @SerializedName("name")
    public String mName = "";
}
