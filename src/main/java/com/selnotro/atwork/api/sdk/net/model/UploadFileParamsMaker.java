/*
 * Describes one upload for the HTTP strategies: the message id it is tracked under, the file, the
 * media type, the checksum and expiry the server is told, and for chunked uploads the start
 * position. Callers fill it with chained setters; MediaCenterHttpURLConnectionUtil completes the
 * url, file name and size before it is sent.
 */
package com.selnotro.atwork.api.sdk.net.model;

import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil;

import java.util.HashMap;

public class UploadFileParamsMaker {

    public String mType;
    public String mMsgId;
    public String mFilePath;
    public String mFileName;
    public String mFileDigest;
    public String mUrl;
    public long mFileSize;
    public long mStartPos;
    /** seconds the media is kept; -1 keeps it for good */
    public long mExpireLimit = -1;
    public boolean mNeedCheckSum = true;
    public boolean mIsResumeChuck;
    public boolean mIsReconnected;
    public boolean mIsImg;
    public boolean mIsOriginalImg;
    public boolean isAiBecon;
    public MediaCenterHttpURLConnectionUtil.MediaProgressListener mMediaProgressListener;
    public HashMap<String, String> headers = new HashMap<>();

    public static UploadFileParamsMaker newRequest() {
        return new UploadFileParamsMaker();
    }

    public UploadFileParamsMaker setType(String type) {
        mType = type;
        return this;
    }

    public UploadFileParamsMaker setMsgId(String msgId) {
        mMsgId = msgId;
        return this;
    }

    public UploadFileParamsMaker setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public UploadFileParamsMaker setFileDigest(String fileDigest) {
        mFileDigest = fileDigest;
        return this;
    }

    public UploadFileParamsMaker setNeedCheckSum(boolean needCheckSum) {
        mNeedCheckSum = needCheckSum;
        return this;
    }

    public UploadFileParamsMaker setIsResumeChuck(boolean isResumeChuck) {
        mIsResumeChuck = isResumeChuck;
        return this;
    }

    public UploadFileParamsMaker setExpireLimit(long expireLimit) {
        mExpireLimit = expireLimit;
        return this;
    }

    public UploadFileParamsMaker setMediaProgressListener(MediaCenterHttpURLConnectionUtil.MediaProgressListener listener) {
        mMediaProgressListener = listener;
        return this;
    }
}
