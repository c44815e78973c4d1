/*
 * Runs media transfers in the background and tells the screens that follow them. An upload is
 * followed by the MediaUploadListeners registered under its message id, a download by the
 * MediaDownloadListeners of its download id; callbacks come on the main thread. A transfer broken
 * off with brokenDownloadingOrUploading reports -99. Failed uploads are remembered in a fail list
 * until a screen removes them. Also: media ids out of the upload and lookup replies, download
 * urls, blocking downloads and linking a stored media for reuse.
 */
package com.selnotro.atwork.api.sdk.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.chat.LinkMediaResp;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil;
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker;
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker;
import com.selnotro.atwork.api.sdk.upload.model.MediaCompressResponseJson;
import com.selnotro.atwork.api.sdk.upload.model.MediaInfoResponseJson;
import com.selnotro.atwork.api.sdk.upload.model.MediaUploadResultResponseJson;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaCenterNetManager {

    /** the upload types UploadFileParamsMaker.setType takes */
    public static final String COMMON_FILE = "file";
    public static final String IMAGE_FILE = "image";
    /** a full-size image the server compresses, keeping the original when asked */
    public static final String IMAGE_FULL_FILE = "image_full";

    /** errorCode / result of a transfer that was broken off */
    public static final int CANCEL_CODE = -99;

    public enum UploadType {
        COMMON_FILE, VOICE, CHAT_FILE, CHAT_IMAGE
    }

    public interface MediaUploadListener {
        String getMsgId();

        /** the kind of upload followed, or null for any */
        UploadType getType();

        /** the media id the server gave the file */
        void uploadSuccess(String mediaInfo);

        /** doRefreshView is false when the upload was broken off (errorCode -99), true when it failed */
        void uploadFailed(int errorCode, String errorMsg, boolean doRefreshView);

        /** percent sent */
        void uploadProgress(double progress);
    }

    public interface MediaDownloadListener {
        String getMsgId();

        void downloadSuccess();

        /** result is the HTTP status, -1 without a reply, or -99 when broken off */
        void downloadFailed(int result, String response, boolean isCancel);

        /** currentSize is the percent received */
        void downloadProgress(double currentSize, double totalSize);
    }

    public interface OnMediaLinkedListener {
        /** the linked media's id, or null when linking failed */
        void mediaLinked(String mediaId);
    }

    public static final ExecutorService UPLOAD_THREAD_POOL = Executors.newFixedThreadPool(5);
    public static final ExecutorService DOWNLOAD_THREAD_POOL = Executors.newFixedThreadPool(5);

    public static final List<MediaUploadListener> sMediaUploadListenerList = new CopyOnWriteArrayList<>();

    /** ids of the downloads running now */
    public static final List<String> sDownloadingList = new CopyOnWriteArrayList<>();

    private static final List<MediaDownloadListener> sMediaDownloadListenerList = new CopyOnWriteArrayList<>();
    private static final Set<String> sUploadFailList = ConcurrentHashMap.newKeySet();
    private static final Set<String> sBrokenSet = ConcurrentHashMap.newKeySet();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final Context mContext;

    public MediaCenterNetManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void addMediaUploadListener(MediaUploadListener listener) {
        if (null != listener && !sMediaUploadListenerList.contains(listener)) {
            sMediaUploadListenerList.add(listener);
        }
    }

    public static void removeMediaUploadListener(MediaUploadListener listener) {
        sMediaUploadListenerList.remove(listener);
    }

    public static MediaUploadListener getMediaUploadListenerById(String msgId, UploadType type) {
        for (MediaUploadListener listener : sMediaUploadListenerList) {
            if (TextUtils.equals(msgId, listener.getMsgId()) && type == listener.getType()) {
                return listener;
            }
        }
        return null;
    }

    public static void removeMediaUploadListenerById(String msgId, UploadType type) {
        MediaUploadListener listener;
        while (null != (listener = getMediaUploadListenerById(msgId, type))) {
            sMediaUploadListenerList.remove(listener);
        }
    }

    public static void removeUploadFailList(String msgId) {
        sUploadFailList.remove(msgId);
    }

    public void addMediaDownloadListener(MediaDownloadListener listener) {
        if (null != listener) {
            sMediaDownloadListenerList.add(listener);
        }
    }

    public static boolean isDownloading(String id) {
        return sDownloadingList.contains(id) || MediaCenterHttpURLConnectionUtil.getInstance().isDownloading(id);
    }

    /** Breaks off the upload or download running under id; its listeners hear -99. */
    public static void brokenDownloadingOrUploading(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        sBrokenSet.add(id);
        MediaCenterHttpURLConnectionUtil.getInstance().brokenMedia(id);
    }

    /** Uploads in the background by the params' type; the listeners of its message id are told. */
    public static void uploadFile(Context context, UploadFileParamsMaker paramsMaker) {
        final String msgId = paramsMaker.mMsgId;
        final Context appContext = context.getApplicationContext();
        final MediaCenterHttpURLConnectionUtil.MediaProgressListener own = paramsMaker.mMediaProgressListener;
        sUploadFailList.remove(msgId);
        sBrokenSet.remove(msgId);
        paramsMaker.setMediaProgressListener((value, size) -> {
            if (null != own) {
                own.progress(value, size);
            }
            notifyUploadProgress(msgId, value);
        });
        UPLOAD_THREAD_POOL.execute(() -> {
            MediaCenterHttpURLConnectionUtil util = MediaCenterHttpURLConnectionUtil.getInstance();
            HttpResult result;
            if (IMAGE_FULL_FILE.equals(paramsMaker.mType)) {
                result = util.uploadFullImageFile(appContext, msgId, paramsMaker.mFileDigest, paramsMaker.mFilePath, false, paramsMaker.mMediaProgressListener);
            } else if (IMAGE_FILE.equals(paramsMaker.mType)) {
                result = util.uploadImageFile(appContext, paramsMaker);
            } else {
                result = util.uploadCommonFile(appContext, paramsMaker);
            }
            handleUploadResult(msgId, result);
        });
    }

    /** Uploads a full-size image for the message; the server keeps a compressed copy. */
    public static void uploadFullImageFile(Context context, String msgId, String filePath) {
        uploadFile(context, UploadFileParamsMaker.newRequest()
                .setType(IMAGE_FULL_FILE)
                .setMsgId(msgId)
                .setFilePath(filePath));
    }

    private static void handleUploadResult(String msgId, HttpResult result) {
        boolean broken = sBrokenSet.remove(msgId);
        String mediaId = result.isRequestSuccess() ? getMediaId(result.resultResponse) : null;
        if (!TextUtils.isEmpty(mediaId)) {
            sMainHandler.post(() -> {
                for (MediaUploadListener listener : listenersOf(msgId)) {
                    listener.uploadSuccess(mediaId);
                }
            });
            return;
        }
        final int errorCode;
        final String errorMsg;
        if (broken) {
            errorCode = CANCEL_CODE;
            errorMsg = "cancel";
        } else {
            sUploadFailList.add(msgId);
            if (result.isNetSuccess() && null != result.resultResponse) {
                errorCode = result.resultResponse.status;
                errorMsg = result.resultResponse.message;
            } else {
                errorCode = result.httpStatusCode;
                errorMsg = result.error;
            }
        }
        sMainHandler.post(() -> {
            for (MediaUploadListener listener : listenersOf(msgId)) {
                listener.uploadFailed(errorCode, errorMsg, !broken);
            }
        });
    }

    private static void notifyUploadProgress(String msgId, double progress) {
        sMainHandler.post(() -> {
            for (MediaUploadListener listener : listenersOf(msgId)) {
                listener.uploadProgress(progress);
            }
        });
    }

    private static List<MediaUploadListener> listenersOf(String msgId) {
        List<MediaUploadListener> listeners = new ArrayList<>();
        for (MediaUploadListener listener : sMediaUploadListenerList) {
            if (TextUtils.equals(msgId, listener.getMsgId())) {
                listeners.add(listener);
            }
        }
        return listeners;
    }

    /** Downloads in the background; the listeners of its download id are told, then dropped. */
    public void downloadFile(DownloadFileParamsMaker paramsMaker) {
        final String downloadId = paramsMaker.getDownloadId();
        sBrokenSet.remove(downloadId);
        final MediaCenterHttpURLConnectionUtil.MediaProgressListener own = paramsMaker.getProgressListener();
        sDownloadingList.add(downloadId);
        paramsMaker.setProgressListener((value, size) -> {
            if (null != own) {
                own.progress(value, size);
            }
            sMainHandler.post(() -> {
                for (MediaDownloadListener listener : downloadListenersOf(downloadId)) {
                    listener.downloadProgress(value, size);
                }
            });
        });
        DOWNLOAD_THREAD_POOL.execute(() -> {
            HttpResult result;
            try {
                result = MediaCenterHttpURLConnectionUtil.getInstance().downloadFile(paramsMaker);
            } finally {
                sDownloadingList.remove(downloadId);
            }
            boolean broken = sBrokenSet.remove(downloadId);
            sMainHandler.post(() -> {
                List<MediaDownloadListener> listeners = downloadListenersOf(downloadId);
                sMediaDownloadListenerList.removeAll(listeners);
                for (MediaDownloadListener listener : listeners) {
                    if (!broken && result.isNetSuccess()) {
                        listener.downloadSuccess();
                    } else if (broken) {
                        listener.downloadFailed(CANCEL_CODE, "cancel", true);
                    } else {
                        listener.downloadFailed(result.httpStatusCode, null != result.error ? result.error : result.result, false);
                    }
                }
            });
        });
    }

    private static List<MediaDownloadListener> downloadListenersOf(String downloadId) {
        List<MediaDownloadListener> listeners = new ArrayList<>();
        for (MediaDownloadListener listener : sMediaDownloadListenerList) {
            if (TextUtils.equals(downloadId, listener.getMsgId())) {
                listeners.add(listener);
            }
        }
        return listeners;
    }

    /** Downloads a media into path on the calling thread. */
    public static HttpResult syncDownloadFile(Context context, String mediaId, String downloadId, String path) {
        sDownloadingList.add(downloadId);
        try {
            return MediaCenterHttpURLConnectionUtil.getInstance().downloadFile(DownloadFileParamsMaker.Companion.newRequest()
                    .setDownloadId(downloadId)
                    .setDownloadUrl(getDownloadUrl(context, mediaId))
                    .setDownloadPath(path)
                    .setDownloadType(MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.FILE));
        } finally {
            sDownloadingList.remove(downloadId);
        }
    }

    public static String getDownloadUrl(Context context, String mediaId) {
        return String.format(UrlConstantManager.getInstance().V2_getDownloadUrl(false), mediaId,
                LoginUserInfo.getInstance().getLoginUserAccessToken(context));
    }

    /** the media id in an upload, full-image upload or lookup reply; "" for any other */
    public static String getMediaId(BasicResponseJSON response) {
        String mediaId = null;
        if (response instanceof MediaUploadResultResponseJson) {
            mediaId = ((MediaUploadResultResponseJson) response).getMediaId();
        } else if (response instanceof MediaInfoResponseJson) {
            MediaInfoResponseJson.MediaInfo info = ((MediaInfoResponseJson) response).mediaInfo;
            mediaId = null == info ? null : info.id;
        } else if (response instanceof MediaCompressResponseJson) {
            MediaCompressResponseJson.MediaCompressInfo info = ((MediaCompressResponseJson) response).mMediaCompressInfo;
            mediaId = null == info || null == info.mCompressImg ? null : info.mCompressImg.mMediaId;
        }
        return null == mediaId ? "" : mediaId;
    }

    /** Links a stored media for reuse, kept without expiry. */
    public static void linkMedia(Context context, String mediaId, OnMediaLinkedListener listener) {
        linkMedia(context, mediaId, -1L, listener);
    }

    /**
     * Asks the server for a new media over the file of mediaId, kept expireLimit seconds (-1 for
     * good); the listener, when given, hears its id on the main thread.
     */
    public static void linkMedia(Context context, String mediaId, long expireLimit, OnMediaLinkedListener listener) {
        final Context appContext = context.getApplicationContext();
        UPLOAD_THREAD_POOL.execute(() -> {
            String url = String.format(UrlConstantManager.getInstance().V2_linkMediaUrl(), mediaId, expireLimit,
                    LoginUserInfo.getInstance().getLoginUserAccessToken(appContext));
            HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, "{}");
            String linkedId = null;
            if (result.isNetSuccess()) {
                LinkMediaResp response = NetGsonHelper.fromNetJson(result.result, LinkMediaResp.class);
                result.result(response);
                if (result.isRequestSuccess() && null != response.getResult()) {
                    linkedId = response.getResult().fileId;
                }
            }
            if (null != listener) {
                final String id = linkedId;
                sMainHandler.post(() -> listener.mediaLinked(id));
            }
        });
    }
}
