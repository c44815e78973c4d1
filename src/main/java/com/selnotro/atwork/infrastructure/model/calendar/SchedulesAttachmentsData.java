/*
 * Describes a file attached to a schedule, joining server fields decoded by Gson with local
 * transfer state: status, local path and progress. As a SchedulesMediaFollow and FileStatusInfo,
 * shared file-handling code reads name, size, key, path and type through the getters and updates
 * status, path and progress through the setters. The createBingUploadAttachment factories build an
 * entry from a local file for sending. Parcel round-trips carry the server fields plus status and
 * progress, but not mKeyId or mPath.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.infrastructure.model.file.FileData;
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus;
import com.selnotro.atwork.infrastructure.utils.FileUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class SchedulesAttachmentsData implements Parcelable, SchedulesMediaFollow, FileStatusInfo{

    /**
     * Optional local key. When it is empty, getKeyId falls back to mediaId.
     */
    public String mKeyId;

    @SerializedName("file_type")
    public String fileType;
    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("name")
    public String name;
    @SerializedName("size")
    public int size;
    @SerializedName("thumbnail")
    public String thumbnail;

    @Expose
    public FileStatus mFileStatus;
    @Expose
    public String mPath; //文件地址一定是local的
    @Expose
    public int mProgress;

    /**
     * A new entry defaults to NOT_DOWNLOAD, with empty strings and zero size and progress.
     */
    public SchedulesAttachmentsData() {
        this.mKeyId = "";
        this.fileType = "";
        this.mediaId = "";
        this.name = "";
        this.size = 0;
        this.thumbnail = "";
        this.mFileStatus = FileStatus.NOT_DOWNLOAD;
        this.mPath = "";
        this.mProgress = 0;

    }


    /**
     * mKeyId and mPath are not in the parcel, so they are reset to empty here. A received copy
     * keeps its status and progress but no local path.
     */
    protected SchedulesAttachmentsData(Parcel in) {
        this.mKeyId = "";
        this.mPath = "";
        fileType = in.readString();
        mediaId = in.readString();
        name = in.readString();
        size = in.readInt();
        thumbnail = in.readString();
        int tmpMFileStatus = in.readInt();
        // The status travels as its enum ordinal, with -1 standing for null. For example, an
        // ordinal of 2 picks FileStatus.values()[2], so both sides must share the same constant
        // order.
        this.mFileStatus = tmpMFileStatus == -1 ? null : FileStatus.values()[tmpMFileStatus];
        mProgress = in.readInt();
    }

    public static final Creator<SchedulesAttachmentsData> CREATOR = new Creator<SchedulesAttachmentsData>() {
        @Override
        public SchedulesAttachmentsData createFromParcel(Parcel in) {
            return new SchedulesAttachmentsData(in);
        }

        @Override
        public SchedulesAttachmentsData[] newArray(int size) {
            return new SchedulesAttachmentsData[size];
        }
    };

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getContent() {
        // Returns the size as a decimal string, so 2048 gives "2048".
        return size + "";
    }

    @Override
    public String getKeyId() {
        // Prefers mKeyId and otherwise identifies the attachment by mediaId, which stays empty for
        // entries built by the factories.
        if(!StringUtils.isEmpty(mKeyId)){
            return mKeyId;
        }
        return mediaId;
    }

    @Override
    public boolean needAutoDownload() {
        return false;
    }

    @Override
    public boolean needActionMore() {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public void setPath(String path) {
        this.mPath = path;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public boolean needW6sChatFileBehavior() {
        return false;
    }

    @Override
    public FileStatus getFileStatus() {
        return mFileStatus;
    }

    @Override
    public void setFileStatus(FileStatus fileStatus) {
        this.mFileStatus = fileStatus;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileType);
        dest.writeString(mediaId);
        dest.writeString(name);
        dest.writeInt(size);
        dest.writeString(thumbnail);
        dest.writeInt(this.mFileStatus == null ? -1 : this.mFileStatus.ordinal());
        dest.writeInt(mProgress);
    }

    @Override
    public int getProgress() {
        return mProgress;
    }

    @Override
    public void setProgress(int progress) {
        this.mProgress = progress;
    }

    @Override
    public FileData.FileType getFileType() {
        // Derived from the name on every call, not from the stored fileType string.
        return FileData.getFileType(name);
    }

    @Override
    public HashMap<String, String> headerParams() {
        // Returns a new empty map on each call, so no extra headers are added and callers may
        // change it freely.
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * GIFs count as images too, so isImgType is true whenever isGifType is.
     */
    public boolean isImgType() {
        FileData.FileType fileType = getFileType();
        if(FileData.FileType.File_Image == fileType || FileData.FileType.File_Gif == fileType) {
            return true;
        }

        return false;
    }

    public boolean isGifType() {
        FileData.FileType fileType = getFileType();
        if(FileData.FileType.File_Gif == fileType) {
            return true;
        }

        return false;
    }

    /**
     * Marks the entry SENDING with zero progress and fills name, size, fileType and path from the
     * file path. The long size is cast to int, which keeps only the low 32 bits, so sizes above
     * Integer.MAX_VALUE wrap. mediaId stays empty.
     */
    public static SchedulesAttachmentsData createBingUploadAttachment(String filePath) {
        SchedulesAttachmentsData calendarAttachmentsData = new SchedulesAttachmentsData();

        calendarAttachmentsData.mFileStatus = FileStatus.SENDING;
        calendarAttachmentsData.mProgress = 0;
        calendarAttachmentsData.name = FileUtil.getName(filePath);
        calendarAttachmentsData.size = (int)FileUtil.getSize(filePath);
        calendarAttachmentsData.fileType = FileData.getFileType(calendarAttachmentsData.name).toString();
        calendarAttachmentsData.mPath = filePath;

        return calendarAttachmentsData;
    }


    /**
     * Works like the path variant but takes name, size and path from an existing FileData.
     * fileType is still computed from the title rather than taken from fileData, and the size goes
     * through the same int cast.
     */
    public static SchedulesAttachmentsData createBingUploadAttachment(FileData fileData) {
        SchedulesAttachmentsData calendarAttachmentsData = new SchedulesAttachmentsData();

        calendarAttachmentsData.mFileStatus = FileStatus.SENDING;
        calendarAttachmentsData.mProgress = 0;
        calendarAttachmentsData.name = fileData.title;
        calendarAttachmentsData.size = (int) fileData.size;
        calendarAttachmentsData.fileType = FileData.getFileType(calendarAttachmentsData.name).toString();
        calendarAttachmentsData.mPath = fileData.filePath;

        return calendarAttachmentsData;
    }
}
