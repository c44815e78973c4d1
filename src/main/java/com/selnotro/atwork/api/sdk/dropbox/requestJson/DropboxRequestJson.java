/*
 * Body of a documents-center file operation: the item's name, parent folder, stored file (id,
 * digest, size), the ids an operation on several items concerns, and the user performing it.
 */
package com.selnotro.atwork.api.sdk.dropbox.requestJson;

import com.google.gson.annotations.SerializedName;

public class DropboxRequestJson {

    @SerializedName("name")
    public String mName;

    @SerializedName("parent_id")
    public String mParentId;

    @SerializedName("file_id")
    public String mFileId;

    @SerializedName("digest")
    public String mDigest;

    @SerializedName("size")
    public long mSize;

    @SerializedName("ids")
    public String[] mIds;

    @SerializedName("opt_user")
    public OptUser mUser;

    public static class OptUser {
        @SerializedName("name")
        public String nName;
    }
}
