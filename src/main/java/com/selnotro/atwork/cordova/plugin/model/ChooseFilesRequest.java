/*
 * How files may be picked, from a web app or a feature's own screen: how many at most, and
 * whether more than one. Screens hand it to the file picker in their intent.
 */
package com.selnotro.atwork.cordova.plugin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChooseFilesRequest implements Serializable {

    @SerializedName("file_limit")
    public FileLimit mFileLimit = new FileLimit();

    @SerializedName("multiple")
    public boolean mMultiple;

    public static class FileLimit implements Serializable {
        /** 0 or less leaves the picker's own limit. */
        @SerializedName("max_select_count")
        public int mMaxSelectCount;
    }
}
