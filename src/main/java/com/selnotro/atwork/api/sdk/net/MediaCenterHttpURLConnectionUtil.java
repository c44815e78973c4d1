/*
 * Media transfers over the facade's IHttpStrategy: downloads (whole or resumed), uploads of files
 * and images (whole or in chunks), and breaking a running transfer off by its id. Upload URLs are
 * made here from UrlConstantManager with the file's name, size, digest and expiry.
 */
package com.selnotro.atwork.api.sdk.net;

import android.content.Context;
import android.text.TextUtils;

import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker;
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker;
import com.selnotro.atwork.api.sdk.net.spi.IHttpStrategy;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Holds no state of its own: every call looks the strategy up again through strategy(), so
 * whichever IHttpStrategy HttpURLConnectionComponent holds at call time does the transfer.
 */
public class MediaCenterHttpURLConnectionUtil {

    /**
     * CRLF line end and the two dashes that open a multipart boundary line.
     */
    public static final String end = "\r\n";
    public static final String twoHyphens = "--";
    /**
     * Same value as HttpURLConnectionComponent.boundary.
     */
    public static final String boundary = HttpURLConnectionComponent.boundary;

    /** bytes sent by one chunk of a resumed upload */
    public static long sResumeUploadChuck = 512 * 1024;

    public enum DOWNLOAD_TYPE {
        THUMBNAIL, ORIGINAL, FILE
    }

    public interface MediaProgressListener {
        void progress(double value, double size);
    }

    private static final MediaCenterHttpURLConnectionUtil sInstance = new MediaCenterHttpURLConnectionUtil();

    public static MediaCenterHttpURLConnectionUtil getInstance() {
        return sInstance;
    }

    private IHttpStrategy strategy() {
        return HttpURLConnectionComponent.getInstance().getHttpStrategy();
    }

    public HttpResult downloadFile(DownloadFileParamsMaker paramsMaker) {
        return strategy().doDownloadFile(paramsMaker);
    }

    /**
     * Continues a download into localPath from seekPosition (0 for a fresh one).
     */
    public HttpResult resumeDownloadFile(String downloadId, String url, long seekPosition, long fileSize, String localPath, MediaProgressListener listener) {
        // No media id is set, so the request's downloadUrl getter returns url as given, with a
        // null url turned into an empty string; the type is always FILE, whatever the media.
        return downloadFile(DownloadFileParamsMaker.Companion.newRequest()
                .setDownloadId(downloadId)
                .setDownloadUrl(url)
                .setDownloadPath(localPath)
                .setDownloadPos(seekPosition)
                .setFileSize(fileSize)
                .setDownloadType(DOWNLOAD_TYPE.FILE)
                .setProgressListener(listener));
    }

    public boolean isDownloading(String id) {
        return strategy().isDownloading(id);
    }

    public boolean isUploading(String id) {
        return strategy().isUploading(id);
    }

    public void brokenMedia(String id) {
        strategy().disconnect(id, null);
    }

    public HttpResult uploadCommonFile(Context context, UploadFileParamsMaker paramsMaker) {
        return upload(context, paramsMaker);
    }

    public HttpResult uploadImageFile(Context context, UploadFileParamsMaker paramsMaker) {
        // Marks the request as an image, then takes the same path as uploadCommonFile.
        paramsMaker.mIsImg = true;
        return upload(context, paramsMaker);
    }

    /**
     * Uploads a full-size image; the server answers with the compressed and, when isOriginal, the
     * kept original media.
     */
    public HttpResult uploadFullImageFile(Context context, String msgId, String digest, String filePath, boolean isOriginal, MediaProgressListener listener) {
        UploadFileParamsMaker paramsMaker = UploadFileParamsMaker.newRequest()
                .setMsgId(msgId)
                .setFileDigest(digest)
                .setFilePath(filePath)
                .setMediaProgressListener(listener);
        paramsMaker.mIsImg = true;
        paramsMaker.mIsOriginalImg = true;
        fillFile(paramsMaker);
        // Unlike upload(), the url is always rebuilt here, even if one was already set, and the
        // compress and keep_original flags are appended; fillFile must run first so the name, size
        // and digest are in the url.
        paramsMaker.mUrl = makeUploadUrl(context, paramsMaker) + "&compress=true&keep_original=" + isOriginal;
        return strategy().doUploadFile(paramsMaker);
    }

    /**
     * Sends the next chunk of localPath, starting at startPos, to an upload url the caller made.
     */
    public HttpResult resumeUploadAllFile(String url, String transferId, String localPath, long fileSize, long startPos, MediaProgressListener listener) {
        UploadFileParamsMaker paramsMaker = UploadFileParamsMaker.newRequest()
                .setMsgId(transferId)
                .setFilePath(localPath)
                .setIsResumeChuck(true)
                .setMediaProgressListener(listener);
        // fillFile is not called, so the size comes from the caller rather than from the file and
        // no digest is computed; mStartPos marks where this chunk begins.
        paramsMaker.mFileName = new File(localPath).getName();
        paramsMaker.mFileSize = fileSize;
        paramsMaker.mStartPos = startPos;
        paramsMaker.mUrl = url;
        return strategy().doUploadFile(paramsMaker);
    }

    private HttpResult upload(Context context, UploadFileParamsMaker paramsMaker) {
        fillFile(paramsMaker);
        // A url the caller already set is kept; only an empty or null one is built from the
        // filled-in name, size and digest.
        if (TextUtils.isEmpty(paramsMaker.mUrl)) {
            paramsMaker.mUrl = makeUploadUrl(context, paramsMaker);
        }
        return strategy().doUploadFile(paramsMaker);
    }

    /**
     * A file name the caller gave is kept, but the size is always reread from disk (0 for a
     * missing file, as File.length gives), and the MD5 is computed only when a checksum is wanted
     * and none was supplied.
     */
    private static void fillFile(UploadFileParamsMaker paramsMaker) {
        File file = new File(paramsMaker.mFilePath);
        if (TextUtils.isEmpty(paramsMaker.mFileName)) {
            paramsMaker.mFileName = file.getName();
        }
        paramsMaker.mFileSize = file.length();
        if (paramsMaker.mNeedCheckSum && TextUtils.isEmpty(paramsMaker.mFileDigest)) {
            paramsMaker.mFileDigest = md5(file);
        }
    }

    private static String makeUploadUrl(Context context, UploadFileParamsMaker paramsMaker) {
        String name;
        try {
            // URLEncoder form-encodes the name, so "a b.png" becomes "a+b.png"; if UTF-8 were
            // unsupported the raw name is used.
            name = URLEncoder.encode(paramsMaker.mFileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            name = paramsMaker.mFileName;
        }
        // Format arguments in order: message id, encoded name, size, digest (empty when null),
        // expiry limit and the login access token; they must match the placeholders of
        // V2_getUploadUrl.
        return String.format(UrlConstantManager.getInstance().V2_getUploadUrl(), paramsMaker.mMsgId, name,
                paramsMaker.mFileSize, null == paramsMaker.mFileDigest ? "" : paramsMaker.mFileDigest,
                paramsMaker.mExpireLimit, LoginUserInfo.getInstance().getLoginUserAccessToken(context));
    }

    /**
     * Reads the file in 8192-byte blocks and returns the digest as lowercase hex, two characters
     * per byte, so 32 characters; any exception, a missing file included, gives an empty string,
     * which then goes into the url as the digest.
     */
    private static String md5(File file) {
        try (InputStream input = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
