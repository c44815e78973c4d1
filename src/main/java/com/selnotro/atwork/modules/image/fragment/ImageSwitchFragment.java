/*
 * Shows a swipeable full-screen viewer over a list of chat messages (plain and GIF images, image
 * file transfers, stickers and micro videos), loading each page from local files, caches or the
 * media center. initData fills mChatMessagesList from the arguments, and ImagePagerAdapter builds
 * one view per position and records it in its views SparseArray; the page-change listener, the
 * download callbacks and the gesture listeners all look pages up there by position. One touch
 * listener on the pager feeds the custom gesture and scale detectors and passes events to the
 * pager only when the image is not wider than the screen on both sides. Video state (current
 * player, seek position, pause flag, progress loop) is shared by the controller bar, the lifecycle
 * callbacks and the page callbacks, and resetVideoView clears it whenever a page changes or is
 * destroyed. Long press or the more button opens a menu for QR handling, OCR, forwarding, saving
 * to the phone and saving to the doc center.
 */
package com.selnotro.atwork.modules.image.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.velbevan.cache.BitmapCache;
import com.velbevan.db.service.daoService.FileDaoService;
import com.velbevan.qrcode.hms.scan.api.HmsCodeUtilImpl;
import com.velbevan.qrcode.util.QrCodeResult;
import com.velbevan.threadGear.AsyncTaskThreadPool;
import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.dialogFragment.CommonPopSelectData;
import com.velbevan.workplus.ui.component.dialogFragment.W6sSelectDialogFragment;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.velbevan.workplus.ui.component.skin.SkinW6sSelectDialogFragment;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil;
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker;
import com.selnotro.atwork.api.sdk.ocr.OcrSyncNetService;
import com.selnotro.atwork.api.sdk.ocr.model.OcrV2Params;
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.model.SessionType;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox;
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.ArrayUtil;
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils;
import com.selnotro.atwork.infrastructure.utils.BitmapUtil;
import com.selnotro.atwork.infrastructure.utils.CommonUtil;
import com.selnotro.atwork.infrastructure.utils.FileUtil;
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.MicroVideoHelper;
import com.selnotro.atwork.infrastructure.utils.RegSchemaHelper;
import com.selnotro.atwork.infrastructure.utils.RichJsonUtil;
import com.selnotro.atwork.infrastructure.utils.ScreenUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk;
import com.selnotro.atwork.infrastructure.utils.file.FileStreamHelper;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.modules.chat.component.MoviePlayerView;
import com.selnotro.atwork.modules.chat.dao.BingDaoService;
import com.selnotro.atwork.modules.chat.dao.ChatDaoService;
import com.selnotro.atwork.modules.chat.service.FileDownloadNotifyService;
import com.selnotro.atwork.modules.chat.util.ChatDetailExposeBroadcastSender;
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager;
import com.selnotro.atwork.modules.doc_center.DocOpsActivity;
import com.selnotro.atwork.modules.downLoad.component.MoviePlayerHolder;
import com.selnotro.atwork.modules.dropbox.activity.SaveToDropboxActivity;
import com.selnotro.atwork.modules.file.adapter.EnlargedImageAdapter;
import com.selnotro.atwork.modules.file.component.ItemLargeDetailViewPager;
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity;
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction;
import com.selnotro.atwork.modules.group.module.TransferMessageMode;
import com.selnotro.atwork.modules.image.component.GestureDetector;
import com.selnotro.atwork.modules.image.component.ItemEnlargeImageView;
import com.selnotro.atwork.modules.image.component.ScaleGestureDetector;
import com.selnotro.atwork.modules.ocr.model.OcrResultResponse;
import com.selnotro.atwork.modules.qrcode.service.QrcodeManager;
import com.selnotro.atwork.modules.textrecognition.activity.TextRecognitionActivity;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.AtworkUtil;
import com.selnotro.atwork.utils.FileHelper;
import com.selnotro.atwork.utils.GifChatHelper;
import com.selnotro.atwork.utils.ImageCacheHelper;
import com.selnotro.atwork.utils.ImageChatHelper;
import com.selnotro.atwork.utils.MediaCenterUtils;
import com.selnotro.atwork.utils.watermark.WaterMarkHelper;
import com.selnotro.watermark.core.DrawWaterMark;
import com.selnotro.watermark.core.WaterMarkUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.w6s.W6sKt;
import com.prirator.ConstantKt;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes by finishing its host activity: back press, the close button, a tap on a non-video page
 * and an empty message list all call finish() rather than popping the fragment, so the host
 * activity must contain nothing else the user expects to return to.
 */
public class ImageSwitchFragment extends BackHandledFragment {

    /**
     * 获取图片列表
     */
    public static final String IMAGE_DATA = "image_data";
    /**
     * 某图片在列表中的位置
     */
    public static final String INDEX_SWITCH_IMAGE = "image_count";
    /**
     * 上下文
     */
    public static final String ARGUMENT_SESSION = "session";
    /**
     * bing id
     */
    public static final String DATA_BING_ID = "DATA_BING_ID";
    /**
     * 是否是OCR图片文字
     */
    public static final String OCR_PHOTO_TEXT = "OCR_PHOTO_TEXT";
    /**
     * 是否隐藏角标索引位置
     */
    public static final String DATA_HIDE_INDEX_POS_UI = "DATA_HIDE_INDEX_POS_UI";

    /**
     * Fed from the pager's touch listener only while neither a pinch (mOnScale) nor a pager scroll
     * (mOnPagerScroll) is in progress, so taps, long presses and pans are not reported during
     * those gestures.
     */
    private GestureDetector mGestureDetector;
    /**
     * Created only when the SDK level is at least ECLAIR_MR1, and every use in the touch listener
     * checks the same level, so below that it stays null and pinch zoom is simply not available.
     */
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Pager subclass whose page-change listener passes an extra subItem index to onPageSelected;
     * that index is used to find which video page must be released.
     */
    private ItemLargeDetailViewPager mViewPager;

    /**
     * Stays null until initAdapter runs, which may only happen after the storage permission dialog
     * is granted; every views lookup in this class goes through it.
     */
    private ImagePagerAdapter mImagePagerAdapter;
    /**
     * Holds the thumbnail last decoded by instantiateMicroVideo, the only method that writes or
     * reads it; it is shared by all video pages rather than kept per page.
     */
    private Bitmap mBitmap;

    private final boolean HAS_SET_GIF = true;
    /**
     * Text "current/total" built in refreshFloatUI; set INVISIBLE rather than GONE when
     * DATA_HIDE_INDEX_POS_UI is true, so the layout keeps its space.
     */
    private TextView mTvCounter;
    /**
     * Play/pause button of the shared video controller bar; its icon is set to "pause" while
     * playing and "play" while stopped, and is reset by onStart, onPause, resetVideoView and the
     * completion callback.
     */
    private ImageView mIvVideoPauseBtn;
    /**
     * Its max is set to the video duration in onPrepareListener, its progress is pushed once a
     * second by mUpdateProgressRunnable, and the thumb position is read back in
     * onStopTrackingTouch.
     */
    private SeekBar mSeekVideoPlay;
    private TextView mTvVideoTotalTime;
    private TextView mTvVideoPlayTime;
    /**
     * When true, onScroll and onDoubleTap return false and leave the current image untouched.
     */
    private boolean mPaused;
    private ImageView mIvCurrentVideoPause;
    /**
     * Play overlay of the video page that was last started; hidden whenever the controller button,
     * onPause or onResume acts on the player, and shown again on completion.
     */
    private ImageView mCurrentPauseImageView;
    /**
     * Opens the same menu as a long press, through popUp.
     */
    private ImageView mIvMoreBtn;
    /**
     * Finishes the host activity rather than only this fragment.
     */
    private ImageView mIvClosePageBtn;

    /**
     * Overlay covering the pager; made visible and drawn on only when handleWatermark decides the
     * session needs a watermark.
     */
    private View mWatermarkView;
    /**
     * Watermark text colour with its alpha replaced by 20 out of 255, computed once in findViews.
     */
    private int mWatermarkTextColor;

    /**
     * Set in onScaleBegin and cleared one second after onScaleEnd; while true the gesture detector
     * is skipped, long presses and scrolls are ignored and no event is passed to the pager, so the
     * end of a pinch is not read as a swipe.
     */
    boolean mOnScale = false;

    /**
     * Scanning-line animation of the OCR overlay; created once in prepareOcrRecon and reused for
     * later runs, and ended by the cancel button.
     */
    ObjectAnimator objectAnimator;

    /**
     * Messages backing the pager, filled once in initData; an index here equals the pager position
     * and the key used in ImagePagerAdapter.views.
     */
    private List<ChatPostMessage> mChatMessagesList = new ArrayList<>();
    /**
     * One spinner shared by original, GIF and video downloads and by saves; created in initData,
     * before any of those can start.
     */
    private ProgressDialogHelper mProgressDialogHelper;
    /**
     * Bitmap delivered by the image loader for URL-linked images; handleSaveImg writes it to disk
     * when no local file exists for the message.
     */
    private Bitmap mCurrentBitmap;
    private String mCurrentBitmapDeliveryId;
    /**
     * Session from the arguments; when null, handleWatermark draws nothing and OCR results are
     * opened without a domain id.
     */
    private Session mSession;

    /**
     * Set when the viewer is opened only to read text: OCR starts two seconds after the view is
     * created, single taps are ignored, and cancelling or an empty OCR result finishes the
     * activity.
     */
    private boolean mOcrPhoto = false;
    /**
     * True while the pager is being dragged and false once it settles or is idle; while true the
     * gesture and scale detectors are not fed, so a swipe is not taken as a pan or pinch.
     */
    private boolean mOnPagerScroll = false;

    /**
     * OCR overlay holding the scanning line and its cancel button; shown by prepareOcrRecon and
     * hidden on cancel and on every OCR outcome.
     */
    private LinearLayout llTextRecognition;
    private ImageView ivTextRecognitionLine;
    private ImageView tvTextRecognitionCancel;
    /**
     * OCR request in flight; kept so the cancel button can cancel it with interruption.
     */
    AsyncTask<Void, Void, HttpResult> requestTask;

    /**
     * Video controller bar with close, more, play/pause, times and seek bar; toggled by taps on
     * video pages and hidden on completion and in resetVideoView.
     */
    private RelativeLayout mRlVideoPlayLayout;

    /**
     * Number of messages, fixed in initData and used only as the denominator of the counter text.
     */
    private int mTotal;//总索引
    /**
     * Index the viewer opened on; never changed after initData, so instantiateGif and
     * instantiateImage start a download by themselves only for that opening page, while other
     * pages download from onPageSelected.
     */
    private int mCurrentPos = 0;
    /**
     * When non-empty, saving an ImageChatMessage goes through updateBingMsgStatus instead of being
     * marked downloaded.
     */
    private String mBingId;

    /**
     * Bar offering the full-size image; it shows either the label with the file size or the
     * percent text with a cancel icon, and a tap on it starts or breaks the download.
     */
    private RelativeLayout mRlDownloadFullImg;
    private TextView mTvDownloadFullImg;
    private TextView mTvFullDownloadProgress;

    /**
     * Player bound to the controller bar; assigned inside playMicroVideo's handler and released
     * and nulled by resetVideoView, so null means no video is active.
     */
    private MoviePlayerView mCurrentPlayerView;

    private W6sSelectDialogFragment mW6sSelectDialogFragment;
    /**
     * Rebuilt on every popMessageSelectDialog call; the text of the chosen item is also the tag
     * that setPopDialogClickEvent compares against string resources.
     */
    private ArrayList<String> mLongClickList = new ArrayList<>();

    private boolean mNeedHideIndexPosUI = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Passes null so no saved fragment state is restored; the viewer is always rebuilt from
        // its arguments in onViewCreated.
        super.onCreate(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_switcher, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides any soft keyboard left open by the opening screen, since the viewer covers it.
        AtworkUtil.hideInput(getLifecycleActivity());
        registerReceiver();
        // Needs the views from findViews, because initData sets up mViewPager and refreshFloatUI
        // writes to the counter and full-image bar.
        initData();
        registerListener();

        if (mOcrPhoto) {
            // Posted on a view so it runs on the UI thread after 2000 ms, by which time initData
            // has set currentPos to the opening page that OCR will read.
            mRlDownloadFullImg.postDelayed(this::prepareOcrRecon, 2000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Redrawn on every start so the watermark is in place whenever the viewer becomes visible.
        handleWatermark();

        getCurrentItem();
        // Puts a video back at the position kept from before the stop; mCurrentSeekPos survives
        // onStop and is only cleared by resetVideoView and on completion.
        if (mCurrentSeekPos != 0 && mCurrentPlayerView != null) {
            mCurrentPlayerView.seekTo(mCurrentSeekPos);
        }
        // The player is paused at this point (onStop paused it), so the button shows "play".
        mIvVideoPauseBtn.setBackgroundResource(R.mipmap.icon_play_video_white);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Marks the pause as standing so that onResume, which runs after this onStart, pauses the
        // player again instead of carrying on.
        if (mCurrentPlayerView != null && mCurrentPlayerView.isPlaying()) {
            mIsPause = true;
            mCurrentPlayerView.pause();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the one-second progress loop so it does not touch views of a destroyed fragment.
        mUpdateProgressHandler.removeCallbacks(mUpdateProgressRunnable);
        // Breaks off full-image downloads still in progress so their callbacks stop updating this
        // fragment.
        cancelAllFullDownload();
    }

    @Override
    protected void findViews(View view) {
        mViewPager = view.findViewById(R.id.image_switcher_view_paper);
        mWatermarkView = view.findViewById(R.id.watermark_bg);
        // Alpha 20 on a 0–255 scale leaves the watermark text about 8% opaque.
        mWatermarkTextColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getLifecycleActivity(), R.color.watermark_text_color), 20);

        mTvCounter = view.findViewById(R.id.counter);
        mRlDownloadFullImg = view.findViewById(R.id.rl_full_download);
        mTvDownloadFullImg = view.findViewById(R.id.tv_full_download);
        mTvFullDownloadProgress = view.findViewById(R.id.tv_full_progress);
        mIvFullDownloadCancel = view.findViewById(R.id.iv_cancel_full_download);

        mRlVideoPlayLayout = view.findViewById(R.id.rl_micro_video_controller_area);
        // The close, more, play/pause, time and seek views are looked up inside the controller
        // area, not in the whole layout.
        mIvClosePageBtn = mRlVideoPlayLayout.findViewById(R.id.iv_close_page);
        mIvMoreBtn = mRlVideoPlayLayout.findViewById(R.id.iv_more);
        mIvVideoPauseBtn = mRlVideoPlayLayout.findViewById(R.id.iv_pause_video);
        mTvVideoPlayTime = mRlVideoPlayLayout.findViewById(R.id.tv_video_play_time);
        mSeekVideoPlay = mRlVideoPlayLayout.findViewById(R.id.seek_video);
        mTvVideoTotalTime = mRlVideoPlayLayout.findViewById(R.id.tv_video_total_time);

        llTextRecognition = view.findViewById(R.id.ll_text_recognition);
        ivTextRecognitionLine = view.findViewById(R.id.iv_text_recognition_line);
        tvTextRecognitionCancel = view.findViewById(R.id.iv_text_recognition_cancel);
    }

    private static final String TAG = ImageSwitchFragment.class.getSimpleName();

    // 如果页面销毁了 需要停止其过程任务
    private void cancelAllFullDownload() {
        // Only downloads that have reported progress and not yet finished or failed are keys of
        // mFullDownloadProgressMap, so a download that has not reported any progress yet is not
        // broken here.
        MediaCenterNetManager mediaCenterNetManager = new MediaCenterNetManager(BaseApplicationLike.baseContext);
        for (String deliveryId : mFullDownloadProgressMap.keySet()) {
            MediaCenterNetManager.brokenDownloadingOrUploading(deliveryId);
        }
    }

    private void registerReceiver() {
    }

    private ImageView mIvFullDownloadCancel;

    private void registerListener() {

        // Tapping the bar toggles the current page's full-image download: one already in the
        // progress map is broken off, otherwise a new one starts.
        mRlDownloadFullImg.setOnClickListener(view -> {
            // Ignores taps that come within 300 ms of the previous one, so a double tap cannot
            // start and immediately break a download.
            if (CommonUtil.isFastTrigger(300)) {
                return;
            }

            // The cast holds because the bar is only made visible for ImageChatMessage pages,
            // either by refreshFloatUI or by the progress map, which only full-image downloads
            // fill.
            ImageChatMessage imageChatMessage = (ImageChatMessage) mChatMessagesList.get(getCurrentItem());
            if (mFullDownloadProgressMap.containsKey(imageChatMessage.deliveryId)) { // 说明正在下载过程中
                MediaCenterNetManager mediaCenterNetManager = new MediaCenterNetManager(getLifecycleActivity());
                // Breaking the download leads to downloadFailed, which removes the entry from the
                // map and restores the bar through refreshFloatUI.
                MediaCenterNetManager.brokenDownloadingOrUploading(imageChatMessage.deliveryId);
            } else {
                downloadFullImg(getCurrentItem(), imageChatMessage);
            }
        });

        mIvClosePageBtn.setOnClickListener(view -> finish());
        mIvMoreBtn.setOnClickListener(view -> {
            popUp();
        });
        // Three-state toggle driven by isPlaying and mIsPause; each branch flips mIsPause and
        // starts or stops the progress loop to match.
        mIvVideoPauseBtn.setOnClickListener(view -> {
            if (mCurrentPlayerView == null) {
                return;
            }

            if (mCurrentPauseImageView != null) {
                mCurrentPauseImageView.setVisibility(View.GONE);
            }
            // Player not playing (prepared, completed, or stopped by a lifecycle pause): resume
            // and seek to mCurrentSeekPos, so after completion, where mCurrentSeekPos was set to
            // 0, playback restarts from the beginning.
            if (!mCurrentPlayerView.isPlaying()) {//准备状态
                mIsPause = !mIsPause;
                mCurrentPlayerView.resume();//resume()
                mCurrentPlayerView.seekTo(mCurrentSeekPos);
                mIvVideoPauseBtn.setBackgroundResource(R.mipmap.icon_pause_video_white);
                mUpdateProgressHandler.postDelayed(mUpdateProgressRunnable, 0);
            } else if (!mIsPause) {
                mIsPause = !mIsPause;
                mCurrentPlayerView.pause();
                mUpdateProgressHandler.removeCallbacks(mUpdateProgressRunnable);
                mIvVideoPauseBtn.setBackgroundResource(R.mipmap.icon_play_video_white);
            } else {
                mIsPause = !mIsPause;
                mIvVideoPauseBtn.setBackgroundResource(R.mipmap.icon_pause_video_white);
                mCurrentPlayerView.resume();//resume()
                mUpdateProgressHandler.postDelayed(mUpdateProgressRunnable, 0);
            }
        });

        // Cancel button of the OCR overlay; stops the scanning line, hides the overlay and cancels
        // the request, and in OCR-only mode also closes the viewer.
        tvTextRecognitionCancel.setOnClickListener(view -> {
            if (objectAnimator != null) {
                objectAnimator.pause();
                // end() after pause() moves the scanning line to its end value, so the next start
                // begins a fresh run.
                objectAnimator.end();
            }
            llTextRecognition.setVisibility(View.GONE);
            if (requestTask != null && !requestTask.isCancelled()) {
                requestTask.cancel(true);
            }

            if (mOcrPhoto) {
                mActivity.finish();
            }
        });

    }

    @Override
    public void onUndoMsgReceive(UndoEventMessage undoEventMessage) {

        // Only an undo of the message on the current page opens the dialog; the size check stops
        // an index past the end of the list from throwing.
        int currentItem = getCurrentItem();
        if (null != undoEventMessage && currentItem < mChatMessagesList.size()
                && undoEventMessage.isMsgUndo(mChatMessagesList.get(currentItem).deliveryId)) {
            showUndoDialog(getLifecycleActivity(), undoEventMessage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pages without an active video need no handling here.
        if (mCurrentPlayerView == null) {
            return;
        }
        if (mCurrentPauseImageView != null) {
            mCurrentPauseImageView.setVisibility(View.GONE);
        }
        // mIsPause is left as it is, so onResume can tell whether the user had paused the video
        // before leaving.
        mCurrentPlayerView.pause();
        mUpdateProgressHandler.removeCallbacks(mUpdateProgressRunnable);
        mIvVideoPauseBtn.setBackgroundResource(R.mipmap.icon_play_video_white);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCurrentPlayerView == null) {
            return;
        }
        if (mCurrentPauseImageView != null) {
            mCurrentPauseImageView.setVisibility(View.GONE);
        }
        // Always resumes first, then pauses again when the user (or onStop) had paused it, so the
        // player is restored to its previous state.
        mCurrentPlayerView.resume();//resume()
        if (mIsPause) {
            mCurrentPlayerView.pause();
            mUpdateProgressHandler.removeCallbacks(mUpdateProgressRunnable);
            mIvVideoPauseBtn.setBackgroundResource(R.mipmap.icon_play_video_white);
        } else {
            mUpdateProgressHandler.postDelayed(mUpdateProgressRunnable, 0);
        }

    }

    /**
     * Picks the watermark by session type: user and service sessions get the login-user watermark,
     * organisation discussions an org-based or user fallback, federation discussions the
     * login-user watermark; any other type, or a null session, gets none. Every branch is gated by
     * the domain's chat-file watermark setting.
     */
    private void handleWatermark() {
        if (null == mSession) {
            return;
        }

        if (mSession.isUserType() || SessionType.Service.equals(mSession.type)) {
            if (!DomainSettingsManager.getInstance().handleChatFileWatermarkFeature()) {
                return;
            }
            mWatermarkView.setVisibility(View.VISIBLE);
            WaterMarkUtil.setLoginUserWatermark(mActivity, mWatermarkView, -1, mWatermarkTextColor, 0.3f, "");
        } else if (mSession.isW6sDiscussionType()) {
            showW6sDiscussionWatermark();
        } else if (mSession.isFederationDiscussionType()) {
            showFederationDiscussionWatermark();
        }
    }

    /**
     * 显示水印
     */
    private void showW6sDiscussionWatermark() {

        if (!DomainSettingsManager.getInstance().handleChatFileWatermarkFeature()) {
            return;
        }
        mWatermarkView.setVisibility(View.VISIBLE);

        // When the discussion is not found locally or has no org code, the watermark falls back to
        // the login user's name and username.
        Discussion discussion = DiscussionManager.getInstance().queryDiscussionSync(mActivity, mSession.identifier);
        if (null == discussion || TextUtils.isEmpty(discussion.getOrgCodeCompatible())) {

            LoginUserBasic loginUserBasic = LoginUserInfo.getInstance().getLoginUserBasic(mActivity);

            DrawWaterMark waterMark = new DrawWaterMark(loginUserBasic.mName, loginUserBasic.mUsername, -1, mWatermarkTextColor, -1, -1, 0.2, "");
            WaterMarkUtil.setWaterMark(mActivity, mWatermarkView, waterMark);
        } else {
            WaterMarkHelper.setEmployeeWatermarkByOrgId(mActivity, mWatermarkView, discussion.getOrgCodeCompatible(), -1, mWatermarkTextColor, -1, -1, 0.3);
        }

    }

    private void showFederationDiscussionWatermark() {
        if (!DomainSettingsManager.getInstance().handleChatFileWatermarkFeature()) {
            return;
        }
        mWatermarkView.setVisibility(View.VISIBLE);
        WaterMarkUtil.setLoginUserWatermark(mActivity, mWatermarkView, -1, mWatermarkTextColor, "");
    }

    private void popUp() {

        // Menu contents depend on the current page's message type; other message types, such as
        // stickers, open nothing.
        ChatPostMessage chatPostMessage = mChatMessagesList.get(getCurrentItem());
        if (chatPostMessage instanceof ImageChatMessage || chatPostMessage instanceof FileTransferChatMessage) {
            // Image-like messages first run QR detection off the main thread, so the menu only
            // lists "QR recognition" when a code was found.
            handleQrCodeResult(chatPostMessage);

        } else if (chatPostMessage instanceof MicroVideoChatMessage) {
            // Videos skip QR detection and open the menu with no QR entry.
            popMessageSelectDialog(null, chatPostMessage);
        }
    }

    private void handleQrCodeResult(ChatPostMessage chatPostMessage) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return getQrCodeResult(chatPostMessage);
            }

            @Override
            protected void onPostExecute(String result) {
                // The fragment may have been detached while decoding ran in the background; then
                // no menu is shown.
                if (!isAdded()) {
                    return;
                }
                popMessageSelectDialog(result, chatPostMessage);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Looks for a bitmap to scan in three places: the memory cache under deliveryId + "-original",
     * the stored original bytes for the deliveryId, then the decrypted local image file of
     * currentPos. Each source is shrunk with compressImageForQrcodeRecognize before decoding.
     * Returns the first result's text, or "" when no bitmap or no code is found.
     */
    private String getQrCodeResult(ChatPostMessage chatPostMessage) {
        Bitmap qrBitmap = BitmapCache.getBitmapCache().getBitmapFromMemCache(chatPostMessage.deliveryId + "-original");
        if (qrBitmap == null) {
            byte[] original = ImageShowHelper.getOriginalImage(mActivity, chatPostMessage.deliveryId);
            if (original.length != 0) {
                byte[] qrImg = ImageShowHelper.compressImageForQrcodeRecognize(original);
                qrBitmap = BitmapUtil.Bytes2Bitmap(qrImg);
            } else {

                // Uses currentPos rather than the passed message; they match because popUp always
                // passes the message at the pager's current item.
                ChatPostMessage msg = mChatMessagesList.get(currentPos);
                String qrPath = ImageShowHelper.getChatMsgImgPath(mActivity, msg);
                String originalPath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(qrPath, false);
                // The decoded bitmap only shows that the file is a readable image; the scan bitmap
                // is rebuilt from the file's bytes after compression.
                Bitmap bitmap = BitmapFactory.decodeFile(originalPath);
                if (bitmap != null) {
                    byte[] qrImg = ImageShowHelper.compressImageForQrcodeRecognize(FileStreamHelper.readFile(originalPath));
                    qrBitmap = BitmapUtil.Bytes2Bitmap(qrImg);
                }
            }
        } else {
            // A cached bitmap is round-tripped through bytes so it gets the same compression as
            // the other two sources.
            byte[] parseQrCodeBytes = ImageShowHelper.compressImageForQrcodeRecognize(BitmapUtil.Bitmap2Bytes(qrBitmap, false));
            qrBitmap = BitmapUtil.Bytes2Bitmap(parseQrCodeBytes);
        }


        if (qrBitmap != null) {
            List<QrCodeResult> resultList = new HmsCodeUtilImpl().parseCode(requireContext(), qrBitmap);
            if (ListUtil.isEmpty(resultList)) {
                return "";
            }
            return resultList.get(0).getResultText();
        }

        return "";
    }


    /**
     * 查看大图菜单
     */
    private void popMessageSelectDialog(String qrStr, ChatPostMessage chatPostMessage) {

        // Entries are appended in a fixed order: QR recognition, text recognition, forward, save
        // to phone, save to doc center, and each depends on its own check.
        mLongClickList.clear();

        if (!TextUtils.isEmpty(qrStr)) {
            // Added only when getQrCodeResult decoded something, so the menu never offers an empty
            // QR result.
            mLongClickList.add(getResources().getString(R.string.qrcode_recognition));
        }

        if (chatPostMessage instanceof ImageChatMessage || chatPostMessage instanceof FileTransferChatMessage) {
            mLongClickList.add(getResources().getString(R.string.text_recognition));
        }

        if (needTransfer(chatPostMessage)) {
            mLongClickList.add(getResources().getString(R.string.forwarding_item));
        }

        if (needDownload(chatPostMessage)) {
            mLongClickList.add(getResources().getString(R.string.save_to_mobile));
        }

        if (needDocs(chatPostMessage)) {
            mLongClickList.add(getResources().getString(R.string.save_to_doc_center));
        }

        // No dialog is shown when every check failed, for example a video with forwarding,
        // download and doc center all disabled.
        if (!ListUtil.isEmpty(mLongClickList)) {
            mW6sSelectDialogFragment = new SkinW6sSelectDialogFragment();
            mW6sSelectDialogFragment
                    .setData(new CommonPopSelectData(mLongClickList, null))
                    .setOnClickItemListener((position, tag) -> {
                        // Taps that carry no tag are ignored; otherwise the item text selects the
                        // action.
                        if (TextUtils.isEmpty(tag)) {
                            return;
                        }

                        setPopDialogClickEvent(qrStr, chatPostMessage, tag);

                    }).show(getChildFragmentManager(), "VIEW_IMAGE_DIALOG");
        }
    }

    /**
     * An expired file transfer can never be forwarded; anything else follows the domain's
     * file-forwarding setting.
     */
    private boolean needTransfer(ChatPostMessage chatPostMessage) {
        if (chatPostMessage instanceof FileTransferChatMessage) {
            FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) chatPostMessage;
            if (TimeUtil.isOverdueDate(TimeUtil.getCurrentTimeInMillis(), fileTransferChatMessage.expiredTime)) {
                return false;
            }
        }

        return DomainSettingsManager.getInstance().handleChatFileTransferEnabled();
    }


    /**
     * Messages in a federation context never offer saving to the doc center.
     */
    private boolean needDocs(ChatPostMessage chatPostMessage) {
        if (chatPostMessage.isContextFederation()) {
            return false;
        }

        return DomainSettingsManager.getInstance().needSaveToDocCenter();
    }

    private boolean commonFileSaveCheck(ChatPostMessage chatPostMessage) {
        if (chatPostMessage instanceof FileTransferChatMessage) {
            FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) chatPostMessage;
            if (TimeUtil.isOverdueDate(TimeUtil.getCurrentTimeInMillis(), fileTransferChatMessage.expiredTime)) {
                return false;
            }
        }

        if (chatPostMessage instanceof MicroVideoChatMessage) {
            MicroVideoChatMessage microVideoChatMessage = (MicroVideoChatMessage) chatPostMessage;
            String videoPath = FileHelper.getMicroExistVideoFilePath(mActivity, microVideoChatMessage);
            if (!FileUtil.isExist(videoPath)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks run in order: domain download setting, file expiry, then encryption. With downloads
     * enabled and an unexpired file, the result is true when image saving ignores encryption,
     * otherwise true only while disk encryption is off.
     */
    private boolean needDownload(ChatPostMessage chatPostMessage) {
        if (!DomainSettingsManager.getInstance().handleChatFileDownloadEnabled()) {
            return false;
        }


        if (chatPostMessage instanceof FileTransferChatMessage) {
            FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) chatPostMessage;
            if (TimeUtil.isOverdueDate(TimeUtil.getCurrentTimeInMillis(), fileTransferChatMessage.expiredTime)) {
                return false;
            }
        }

        if (AtworkConfig.ENCRYPT_CONFIG.isImageSaveIgnoringEncrypt()) {
            return true;
        }

        return !AtworkConfig.OPEN_DISK_ENCRYPTION;
    }

    private void setPopDialogClickEvent(String qrCode, ChatPostMessage chatPostMessage, String tag) {
        // The menu callback can arrive after the fragment is detached, and getResources would then
        // throw.
        if (!isAdded()) {
            return;
        }
        if (getResources().getString(R.string.forwarding_item).equals(tag)) {
            transferMsg(chatPostMessage);
            return;
        }
        if (getResources().getString(R.string.save_to_mobile).equals(tag)) {
            // Image-like messages go through handleSaveImg and videos through handleSaveVideo;
            // other types do nothing.
            if (chatPostMessage instanceof ImageChatMessage || chatPostMessage instanceof FileTransferChatMessage) {
                handleSaveImg(chatPostMessage);
            } else if (chatPostMessage instanceof MicroVideoChatMessage) {
                handleSaveVideo(chatPostMessage);
            }

            return;
        }

        if (getResources().getString(R.string.qrcode_recognition).equals(tag)) {
            handleQrCode(qrCode);
            return;
        }

        if (getString(R.string.save_to_doc_center).equals(tag)) {
            handleSaveToDoc(chatPostMessage);
            return;
        }

        if (getResources().getString(R.string.text_recognition).equals(tag)) {
            prepareOcrRecon();
            return;
        }
    }

    /**
     * Shows the OCR overlay, starts the scanning line, resolves the decrypted image file of
     * currentPos, resets that page's zoom to 1 and sends the file to startRecon.
     */
    private void prepareOcrRecon() {
        llTextRecognition.setVisibility(View.VISIBLE);
        if (objectAnimator == null) {
            // With a single value the animator moves the line from its current translationY to
            // 2000 px over 4000 ms and repeats without end until cancelled.
            objectAnimator = ObjectAnimator.ofFloat(ivTextRecognitionLine, "translationY", 2000);
            objectAnimator.setDuration(4000);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }

        objectAnimator.start();

        // currentPos is set from the arguments in initData and on every page change, so this is
        // always the page on screen.
        ChatPostMessage msg = mChatMessagesList.get(currentPos);
        String qrPath = ImageShowHelper.getChatMsgImgPath(mActivity, msg);
        String filePath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(qrPath, false);

        View pagerView = mImagePagerAdapter.views.get(currentPos);
        if (pagerView instanceof ItemEnlargeImageView) {
            ItemEnlargeImageView imageView = (ItemEnlargeImageView) pagerView;
            // Only image pages can be zoomed; a video page is left unchanged.
            imageView.zoomTo(1f);
        }


        startRecon(filePath);
    }

    /**
     * Runs OCR on the image at path in the background and routes the JSON result to a toast or to
     * TextRecognitionActivity on the UI thread.
     */
    private void startRecon(final String path) {

        final OcrResultResponse response = new OcrResultResponse(path, "");
        response.setCropPath(path);

        requestTask = new AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected HttpResult doInBackground(Void... voids) {
                // Reads and Base64-encodes the file at the crop path only when no crop image is
                // set yet; the path given to the constructor is also the crop path.
                if (StringUtils.isEmpty(response.getCropImg())) {
                    response.setCropImg(Base64Util.encode(FileUtil.readFile(response.getCropPath())));
                }
                // A null encoding is sent as "", so the request is still made and its outcome is
                // handled by the JSON checks.
                String cropImg = response.getCropImg() == null ? "" : response.getCropImg();

                OcrV2Params params = new OcrV2Params();
                params.setRate(1f);
                params.setOrientation(1);
                params.setPadding(20);
                params.setServiceType("AI_Ocr_Bank");
                params.setFunctionName("common_character_recognize");
                params.setMethod("direct");


                HttpResult result = null;
                try {
                    result = new OcrSyncNetService().postOrcSyncV2(BaseApplicationLike.baseContext, params, cropImg);
                } catch (Exception e) {
                    e.printStackTrace();
                    llTextRecognition.post(() -> llTextRecognition.setVisibility(View.GONE));
                }
                return result;
            }

            @Override
            protected void onPostExecute(HttpResult httpResult) {
                super.onPostExecute(httpResult);
                // A failed or missing response only hides the overlay, with no toast.
                if (httpResult == null || !httpResult.isNetSuccess()) {
                    llTextRecognition.setVisibility(View.GONE);
                    return;
                }
                llTextRecognition.setVisibility(View.GONE);

                try {
                    final JSONObject jobj = new JSONObject(httpResult.result);
                    String status = jobj.optString("status");
                    // This status value ends handling with the server's own message shown as a
                    // toast.
                    if (status.equals("100000")) {
                        AtworkToast.showToast(jobj.optString("message"));
                        return;
                    }
                    JSONObject result = jobj.optJSONObject("result");
                    // From here each missing level ends with its own toast: no "result" object
                    // means a timeout, no "data" object shows the reported error, and an empty
                    // "results" array shows the no-result text.
                    if (result == null) {
                        AtworkToast.showToast(mActivity.getResources().getString(R.string.text_recognition_timeout));
                        return;
                    }

                    JSONObject dataObj = result.optJSONObject("data");

                    if (dataObj == null) {

                        String msg = result.optString("error");
                        // Any error text mentioning a timeout is replaced by the localized timeout
                        // text; other errors are shown as the server sent them.
                        if (msg.contains("Read timed out") || msg.contains("timeout")) {
                            msg = mActivity.getResources().getString(R.string.text_recognition_timeout);
                        }
                        AtworkToast.showToast(msg);
                        return;
                    }
                    JSONArray datas = dataObj.optJSONArray("results");
                    if (datas == null || datas.length() == 0) {
                        AtworkToast.showToast(mActivity.getResources().getString(R.string.text_recognition_no_result));
                        // In OCR-only mode there is nothing else to show, so the viewer closes
                        // after the toast.
                        if (mOcrPhoto) {
                            mActivity.finish();
                        }
                    } else {
                        String domainId = null;
                        // The domain id is passed only for federation sessions and stays null
                        // otherwise.
                        if(mSession != null && mSession.isFederationType()) {
                            domainId = mSession.mDomainId;
                        }
                        TextRecognitionActivity.Companion.startActivity(mActivity, path,  "",
                                RichJsonUtil.INSTANCE.generateTextRecognitionData(jobj.toString()), domainId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    llTextRecognition.setVisibility(View.GONE);
                }


            }
        };

        // Runs on the app's AsyncTaskThreadPool rather than the default AsyncTask executor.
        requestTask.executeOnExecutor(AsyncTaskThreadPool.getInstance());

    }


    @SuppressLint("CheckResult")
    private void transferMsg(ChatPostMessage chatPostMessage) {
        List<ChatPostMessage> sendMsgList = new ArrayList<>();
        sendMsgList.add(chatPostMessage);

        TransferMessageControlAction controlAction = new TransferMessageControlAction();
        controlAction.setSendMessageList(sendMsgList);
        controlAction.setSendMode(TransferMessageMode.FORWARD);

        startActivity(TransferMessageActivity.Companion.getIntent(BaseApplicationLike.baseContext, controlAction));
    }

    private void handleSaveToDropbox(ChatPostMessage chatPostMessage) {
        Dropbox dropbox = Dropbox.convertFromChatPostMessage(mActivity, chatPostMessage);
        startActivityForResult(SaveToDropboxActivity.getIntent(mActivity, dropbox, chatPostMessage), 273);
    }

    private void handleSaveToDoc(ChatPostMessage chatPostMessage) {
        DocOpsActivity.Companion.startActivity(mActivity, chatPostMessage, ConstantKt.DocOpsSaveMode);
    }


    /**
     * 处理二维码结果
     *
     * @param qrResultString 二维码内容
     */
    private void handleQrCode(String qrResultString) {
        // Empty results are ignored; otherwise a loading dialog is shown for one second before the
        // result is handed to QrcodeManager.
        if (!TextUtils.isEmpty(qrResultString)) {
            ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(mActivity);
            progressDialogHelper.show(mActivity.getResources().getString(R.string.loading));
            // A Handler built with no arguments uses the calling thread's looper; the menu
            // callback that leads here runs on the UI thread.
            new Handler().postDelayed(() -> {
                progressDialogHelper.dismiss();
                realHandleQrcodeResult(qrResultString);
            }, 1000);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void handleSaveVideo(ChatPostMessage chatPostMessage) {
        // Resolves the video file through getPathSaved; a missing file gives the failure toast at
        // once, without starting the background task.
        final String path = getPathSaved(chatPostMessage);

        if (!FileUtil.isExist(path)) {
            AtworkToast.showResToast(R.string.save_micro_video_to_mobile_fail);
            return;
        }
        mProgressDialogHelper.show();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                // The gallery copy's path also marks success: an empty path means the save failed.
                String videoPath = MicroVideoHelper.saveVideoToGalleryAndGetPath(getLifecycleActivity(), null, path);
                String videoMediaId = "";
                if (chatPostMessage instanceof MicroVideoChatMessage) {
                    MicroVideoChatMessage micro = (MicroVideoChatMessage) chatPostMessage;
                    videoMediaId = micro.mediaId;
                }
                // The saved copy is listed as a recent file only when both the gallery path and
                // the video's media id are known.
                if (!StringUtils.isEmpty(videoPath) && !TextUtils.isEmpty(videoMediaId)) {
                    FileDaoService.getInstance().insertRecentFile(videoPath, videoMediaId);
                }
                return !StringUtils.isEmpty(videoPath);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                mProgressDialogHelper.dismiss();
                if (aBoolean) {
                    if (chatPostMessage instanceof FileTransferChatMessage) {
                        FileDownloadNotifyService.handleFileDownloadSuccessfullyNotify((FileTransferChatMessage) chatPostMessage);
                    }
                    // The success toast shows the gallery directory starting at the app folder
                    // name, e.g. "/sdcard/X/photos" with APP_FOLDER "X" shows "X/photos".
                    int index = AtWorkDirUtils.getInstance().getGalleryDir(LoginUserInfo.getInstance().getLoginUserUserName(mActivity)).indexOf(AtworkConfig.APP_FOLDER);
                    AtworkToast.showResToast(R.string.save_micro_video_to_mobile_success, AtWorkDirUtils.getInstance().getGalleryDir(LoginUserInfo.getInstance().getLoginUserUserName(mActivity)).substring(index));
                    // Successful saves also update the message's stored status through
                    // updateStatus.
                    updateStatus(chatPostMessage);
                } else {
                    AtworkToast.showResToast(R.string.save_micro_video_to_mobile_fail);
                }
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance());
    }

    /**
     * Picks the local file to save: an existing full image or transfer file is used directly, a
     * video uses its existing video path, and other cases use the original-image path by media id,
     * falling back to the one by deliveryId.
     */
    private String getPathSaved(ChatPostMessage chatPostMessage) {
        String mediaId = "";
        if (chatPostMessage instanceof ImageChatMessage) {
            ImageChatMessage imageChatMessage = (ImageChatMessage) chatPostMessage;
            if (imageChatMessage.isFullImgExist()) {
                return imageChatMessage.fullImgPath;
            } else {
                mediaId = imageChatMessage.mediaId;
            }
        } else if (chatPostMessage instanceof FileTransferChatMessage) {
            FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) chatPostMessage;

            if (FileUtil.isExist(fileTransferChatMessage.filePath)) {
                return fileTransferChatMessage.filePath;
            } else {
                mediaId = fileTransferChatMessage.mediaId;
            }
        } else if (chatPostMessage instanceof MicroVideoChatMessage) {
            MicroVideoChatMessage microVideoChatMessage = (MicroVideoChatMessage) chatPostMessage;
            return FileHelper.getMicroExistVideoFilePath(BaseApplicationLike.baseContext, microVideoChatMessage);
        }

        String path = ImageShowHelper.getOriginalPath(getLifecycleActivity(), mediaId);
        // When no original is stored under the media id, the deliveryId path is used even if that
        // file is missing too; callers check existence themselves.
        if (!FileUtil.isExist(path)) {
            path = ImageShowHelper.getOriginalPath(getLifecycleActivity(), chatPostMessage.deliveryId);
        }

        return path;
    }

    @SuppressLint("StaticFieldLeak")
    private void handleSaveImg(ChatPostMessage chatPostMessage) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                // isGif stays null for message types other than image and file transfer, and is
                // then decided by reading the file itself.
                Boolean isGif = null;
                String mediaId = "";
                if (chatPostMessage instanceof ImageChatMessage) {
                    ImageChatMessage imageChatMessage = (ImageChatMessage) chatPostMessage;
                    isGif = imageChatMessage.isGif;
                    mediaId = imageChatMessage.mediaId;
                } else if (chatPostMessage instanceof FileTransferChatMessage) {
                    FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) chatPostMessage;
                    isGif = fileTransferChatMessage.isGifType();
                    mediaId = fileTransferChatMessage.mediaId;
                }

                String path = getPathSaved(chatPostMessage);

                if (null == isGif) {
                    isGif = GifChatHelper.isGif(path);
                }

                if (FileUtil.isExist(path)) {
                    mViewPager.post(() -> mProgressDialogHelper.show());
                    // Files on an encrypted disk are resolved to their decrypted path before being
                    // copied to the gallery.
                    String originPath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(path, false);
                    String channelPath = ImageShowHelper.saveImageToGalleryAndGetPath(getLifecycleActivity(), null, originPath, isGif, false);
                    // Federation messages and messages without a media id are saved but not listed
                    // as recent files.
                    if (!StringUtils.isEmpty(channelPath) && !TextUtils.isEmpty(mediaId)
                            && !chatPostMessage.isContextFederation()) {
                        FileDaoService.getInstance().insertRecentFile(channelPath, mediaId);
                    }
                    return !StringUtils.isEmpty(channelPath);
                }

                // No local file and no URL bitmap of this message means there is nothing to save.
                Bitmap currentBitmap = mCurrentBitmap;
                if (null == currentBitmap || !TextUtils.equals(mCurrentBitmapDeliveryId, chatPostMessage.deliveryId)) {
                    return false;
                }

                MediaCenterUtils.saveBitmapToFile(W6sKt.getCtxApp(), path, currentBitmap);
                // Success is judged by whether the file now exists at the path and was copied to the gallery.
                if (!FileUtil.isExist(path)) {
                    return false;
                }
                String savedPath = ImageShowHelper.saveImageToGalleryAndGetPath(getLifecycleActivity(), null, path, isGif, false);
                return !StringUtils.isEmpty(savedPath);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                mProgressDialogHelper.dismiss();
                if (aBoolean) {
                    if (chatPostMessage instanceof FileTransferChatMessage) {
                        FileDownloadNotifyService.handleFileDownloadSuccessfullyNotify((FileTransferChatMessage) chatPostMessage);
                    }

                    int index = AtWorkDirUtils.getInstance().getGalleryDir(LoginUserInfo.getInstance().getLoginUserUserName(mActivity)).indexOf(AtworkConfig.APP_FOLDER);
                    AtworkToast.showResToast(R.string.save_image_to_mobile_success, AtWorkDirUtils.getInstance().getGalleryDir(LoginUserInfo.getInstance().getLoginUserUserName(mActivity)).substring(index));
                    updateStatus(chatPostMessage);

                } else {
                    AtworkToast.showResToast(R.string.save_image_to_mobile_fail);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns whether a status update was made: ImageChatMessages seen through a bing id go to
     * updateBingMsgStatus, file transfers are marked downloaded, and anything else is left alone.
     */
    private boolean updateStatus(ChatPostMessage chatPostMessage) {
        if (!StringUtils.isEmpty(mBingId) && chatPostMessage instanceof ImageChatMessage) {
            ImageChatMessage imageChatMessage = (ImageChatMessage) chatPostMessage;
            updateBingMsgStatus(imageChatMessage);
            return true;
        }
        if (chatPostMessage instanceof FileTransferChatMessage) {
            FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) chatPostMessage;
            updateFileMsgStatus(fileTransferChatMessage);
            return true;
        }
        return false;
    }

    private void updateFileMsgStatus(FileTransferChatMessage fileTransferChatMessage) {
        // Marks the transfer downloaded, stores it and asks the chat list to refresh so the
        // message shows its new state.
        fileTransferChatMessage.fileStatus = FileStatus.DOWNLOADED;
        ChatDaoService.getInstance().insertOrUpdateMessage(BaseApplicationLike.baseContext, fileTransferChatMessage);
        ChatDetailExposeBroadcastSender.refreshMessageListViewUI();
    }

    private void updateBingMsgStatus(final ImageChatMessage imageChatMessage) {
        BingManager.getInstance().queryBingRoom(getLifecycleActivity(), mBingId, bingRoom -> {
        });
    }

    private void realHandleQrcodeResult(String qrResultString) {
        QrcodeManager.getInstance().handleSelfProtocol(mActivity, qrResultString);
    }

    /**
     * Reads every argument once into fields, then clears the arguments; arguments without an
     * IMAGE_DATA list, as after that clear, are skipped.
     */
    private void initData() {

        mProgressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(IMAGE_DATA)) {
            List<ChatPostMessage> chatPostMessages = (List<ChatPostMessage>) bundle.getSerializable(IMAGE_DATA);
            mChatMessagesList.addAll(chatPostMessages);
            mTotal = mChatMessagesList.size();
            // Defaults to 0 when the index argument is missing.
            mCurrentPos = bundle.getInt(INDEX_SWITCH_IMAGE);
            // currentPos starts at the opening page so QR and OCR work before any swipe.
            currentPos = mCurrentPos;
            mSession = (Session) bundle.getParcelable(ARGUMENT_SESSION);
            mBingId = bundle.getString(DATA_BING_ID);
            mOcrPhoto = bundle.getBoolean(OCR_PHOTO_TEXT, false);
            mNeedHideIndexPosUI = bundle.getBoolean(DATA_HIDE_INDEX_POS_UI);
            bundle.clear();
        }

        // The adapter may be installed only later, after the storage permission is granted.
        handleInitAdapter();
        // Keeps one page on each side alive, so ImagePagerAdapter.views normally holds only the
        // current page and its neighbours and returns null for others.
        mViewPager.setOffscreenPageLimit(1);

        mViewPager.setOnPageChangeListener(new ItemLargeDetailViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mOnPagerScroll = true;
            }

            @Override
            public void onPageSelected(int position, int subItem) {
                // Keeps currentPos in step with the page on screen for QR and OCR.
                currentPos = position;
                ChatPostMessage chatPostMessage = mChatMessagesList.get(position);

                // Every page change releases the active player and resets the controller bar, so a
                // video never plays behind another page.
                resetVideoView();

                // A page whose full-image download is still running shows its last reported
                // percentage instead of the download label.
                if (mFullDownloadProgressMap.containsKey(chatPostMessage.deliveryId)) {
                    showDownloadProgressUI();
                    int progress = mFullDownloadProgressMap.get(chatPostMessage.deliveryId);
                    mTvFullDownloadProgress.setText(progress + "%");
                } else {
                    refreshFloatUI(position, chatPostMessage);
                }

                if (chatPostMessage instanceof ImageChatMessage) {
                    ImageChatMessage chatMessage = ((ImageChatMessage)chatPostMessage);
                    // GIFs load from their bytes, existing full images display directly, and the
                    // rest download their original only when no local file exists.
                    if (chatMessage.isGif) {
                        loadGif(position, chatMessage);
                    } else if (chatMessage.isFullImgExist()) {
                        displayImg((ImageChatMessage) chatPostMessage, chatMessage.fullImgPath, position);
                    } else {
                        loadImage(position, chatMessage);
                    }
                } else if (chatPostMessage instanceof MicroVideoChatMessage) {
                    View currentImageView = mImagePagerAdapter.views.get(position);
                    // The video page may not be instantiated yet; the adapter's
                    // first-instantiation callback covers the opening page.
                    if (currentImageView == null) {
                        return;
                    }
                    // Releases the player held by the page at subItem before loading this page's
                    // video.
                    release(subItem);
                    loadMicroVideo((MicroVideoChatMessage) chatPostMessage, currentImageView);
                } else if (chatPostMessage instanceof FileTransferChatMessage) {
                    FileTransferChatMessage chatMessage = ((FileTransferChatMessage)chatPostMessage);
                    if (chatMessage.isGifType()) {
                        loadGif(position, chatMessage);
                    } else {
                        loadImage(position, chatMessage);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging blocks the detectors; settling and idle both unblock them.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mOnPagerScroll = true;
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    mOnPagerScroll = false;
                } else {
                    mOnPagerScroll = false;
                }
            }
        });

        setupOnTouchListeners(mViewPager);
        // Selects the opening page again, since with permission pending the adapter was not set
        // when handleInitAdapter returned.
        mViewPager.setCurrentItem(mCurrentPos);

        // An opening index past the list end leaves the counter and full-image bar untouched.
        if (mCurrentPos >= mChatMessagesList.size()) {
            return;
        }

        ChatPostMessage chatPostMessage = mChatMessagesList.get(mCurrentPos);
        refreshFloatUI(mCurrentPos, chatPostMessage);
    }

    /**
     * Builds the adapter at once when storage permission is already held; otherwise asks for it
     * and builds it on grant. On denial a settings prompt is shown and the pager stays without an
     * adapter.
     */
    private void handleInitAdapter() {
        boolean hasPermissions = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        if (hasPermissions) {
            initAdapter();
            mViewPager.setCurrentItem(mCurrentPos);
            return;
        }

        AndPermission
                .with(mActivity)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    initAdapter();
                    mViewPager.setCurrentItem(mCurrentPos);
                })
                .onDenied(permissions -> AtworkUtil.popAuthSettingAlert(mActivity, Permission.WRITE_EXTERNAL_STORAGE, false))
                .start();
    }

    private void initAdapter() {
        // Lets the opening video page start loading as soon as its view exists, which
        // ImagePagerAdapter reports only once and only for the page that is current.
        mImagePagerAdapter = new ImagePagerAdapter(position -> {
            ChatPostMessage chatPostMessage = mChatMessagesList.get(position);
            if (chatPostMessage instanceof MicroVideoChatMessage) {
                View microVideoChatMessageView = mImagePagerAdapter.views.get(position);
                if (microVideoChatMessageView == null) {
                    return;
                }
                loadMicroVideo((MicroVideoChatMessage) chatPostMessage, microVideoChatMessageView);
            }
        });
        mViewPager.setAdapter(mImagePagerAdapter);
    }

    /**
     * Position of the page on screen, updated on every page change; used by QR and OCR to find the
     * image file.
     */
    private int currentPos = 0;//上个滚动位置

    /**
     * Updates the counter and decides whether the full-image bar shows: only for an
     * ImageChatMessage with a legal full image whose original file, stored by deliveryId, exists
     * while the full image does not.
     */
    private void refreshFloatUI(int position, ChatPostMessage chatPostMessage) {
        if (mNeedHideIndexPosUI) {
            mTvCounter.setVisibility(View.INVISIBLE);
        } else {
            mTvCounter.setVisibility(View.VISIBLE);
        }
        // int addition happens before string concatenation, so position 2 of 7 messages shows
        // "3/7".
        mTvCounter.setText(position + 1 + "/" + mTotal);

        if (chatPostMessage instanceof ImageChatMessage) {
            ImageChatMessage imageChatMessage = (ImageChatMessage) chatPostMessage;
            if (imageChatMessage.hasLegalFullImg()) {
                String path = ImageShowHelper.getOriginalPath(mActivity, imageChatMessage.deliveryId);
                if (FileUtil.isExist(path) && !imageChatMessage.isFullImgExist()) {
                    // The label shows the full image's size from the message info, formatted by
                    // FileHelper.
                    String fileSize = FileHelper.getFileSizeStr(imageChatMessage.info.size);
                    mTvDownloadFullImg.setText(getStrings(R.string.download_full_img, fileSize));
                    mTvDownloadFullImg.setVisibility(View.VISIBLE);
                    mTvFullDownloadProgress.setVisibility(View.GONE);
                    mIvFullDownloadCancel.setVisibility(View.GONE);
                    mRlDownloadFullImg.setVisibility(View.VISIBLE);
                } else {
                    mRlDownloadFullImg.setVisibility(View.GONE);
                }
            } else {
                mRlDownloadFullImg.setVisibility(View.GONE);
            }
        } else {
            mRlDownloadFullImg.setVisibility(View.GONE);
        }
    }

    /**
     * Percent progress of running full-image downloads, keyed by deliveryId; an entry exists from
     * the first progress report until success or failure, and the concurrent map allows these
     * writes while cancelAllFullDownload iterates.
     */
    private Map<String, Integer> mFullDownloadProgressMap = new ConcurrentHashMap<String, Integer>();

    private void showDownloadProgressUI() {
        // Starts at "0%" until the first progress report, and hides the label while keeping its
        // space.
        mTvFullDownloadProgress.setText("0%");
        mRlDownloadFullImg.setVisibility(View.VISIBLE);
        mTvDownloadFullImg.setVisibility(View.INVISIBLE);
        mTvFullDownloadProgress.setVisibility(View.VISIBLE);
        mIvFullDownloadCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Releases the player kept in the MoviePlayerHolder tag of the page at position; pages with no
     * tag are left as they are.
     */
    private void release(int position) {
        Object playerView = (mImagePagerAdapter.views.get(position)).getTag();
        if (playerView == null) {
            return;
        }

        if (playerView instanceof MoviePlayerHolder) {
            MoviePlayerHolder holder = (MoviePlayerHolder) playerView;
            if (holder == null) {
                return;
            }
            holder.mMoviePlayerView.release();
        }

    }


    /**
     * Routes every touch on the pager by hand: detectors first, then the pager itself only when
     * the current image is not panned beyond both edges. Always returns true, so the pager's own
     * touch handling runs only through the explicit onTouchEvent calls.
     */
    private void setupOnTouchListeners(View rootView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            mScaleGestureDetector = new ScaleGestureDetector(getLifecycleActivity(), new ImageOnScaleGestureListener());
        }

        mGestureDetector = new GestureDetector(getLifecycleActivity(),
                new ImageGestureListener());


        rootView.setOnTouchListener((v, event) -> {
            if (!mOnScale && !mOnPagerScroll)
                mGestureDetector.onTouchEvent(event);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1 && !mOnPagerScroll) {
                try {
                    // Pinch events the scale detector rejects throw IllegalArgumentException; they
                    // are printed and dropped.
                    mScaleGestureDetector.onTouchEvent(event);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            // An image page whose bitmap is not displayed yet consumes the event without passing
            // it on, so the pager does not move.
            if (getCurrentImageView() instanceof ItemEnlargeImageView) {
                ItemEnlargeImageView itemEnlargeImageView = (ItemEnlargeImageView) getCurrentImageView();
                if (itemEnlargeImageView == null) {
                    return true;
                } else if (itemEnlargeImageView.mBitmapDisplayed.getBitmap() == null) {
                    return true;
                }

                // During a pinch no event reaches the pager.
                if (!mOnScale) {
                    Matrix m = itemEnlargeImageView.getImageViewMatrix();
                    RectF rect = new RectF(0, 0,
                            itemEnlargeImageView.mBitmapDisplayed.getBitmap().getWidth(),
                            itemEnlargeImageView.mBitmapDisplayed.getBitmap().getHeight());
                    m.mapRect(rect);

                    // The bitmap's mapped bounds decide paging: in a 1080 px view, bounds from
                    // -200 to 1500 keep the event for panning, while bounds from 0 to 1080 pass it
                    // to the pager; the 0.1 px margin absorbs rounding.
                    if (rect.right > (itemEnlargeImageView.getWidth() + 0.1) && rect.left < -0.1) {
                        //do nothing
                    } else {
                        try {
                            // Events the pager cannot track throw ArrayIndexOutOfBoundsException,
                            // which is ignored.
                            mViewPager.onTouchEvent(event);
                        } catch (ArrayIndexOutOfBoundsException ignored) {
                        }
                    }
                }
            }

            // Video pages use their own bounds, whose right edge never exceeds the width, so
            // outside a pinch every event goes to the pager.
            if (getCurrentImageView() instanceof RelativeLayout) {
                View itemEnlargeImageView = getCurrentImageView();
                if (itemEnlargeImageView == null) {
                    return true;
                }

                if (!mOnScale) {
                    RectF rect = new RectF(0, 0,
                            itemEnlargeImageView.getWidth(),
                            itemEnlargeImageView.getHeight());

                    if (rect.right > (itemEnlargeImageView.getWidth() + 0.1) && rect.left < -0.1) {
                        //do nothing
                    } else {
                        try {
                            mViewPager.onTouchEvent(event);
                        } catch (ArrayIndexOutOfBoundsException ignored) {
                        }
                    }
                }
            }

            return true;
        });
    }

    /**
     * Shows a still first, taken from the content bitmap cache with the thumbnail as fallback,
     * then animates the GIF from its cached bytes; without bytes it downloads the original only
     * for the opening page while it is current.
     */
    private void instantiateGif(ChatPostMessage chatPostMessage, ImageView imageView, int position) {
        byte[] value = GifChatHelper.getChatMsgGifByte(mActivity, chatPostMessage);
        String mediaId = ImageShowHelper.getChatMsgImgMediaId(chatPostMessage);
        byte[] data = ImageShowHelper.getChatMsgImgThumbnail(chatPostMessage);
        Bitmap bitmap = BitmapCache.getBitmapCache().getContentBitmap(mActivity, chatPostMessage.deliveryId, mediaId, true, data);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        if (!ArrayUtil.isEmpty(value)) {
            showGif(imageView, value);
        } else if (mCurrentPos == position && getCurrentItem() == position) {
            downloadOriginGif(position, chatPostMessage);
        }
    }

    /**
     * Handles any message whose GIF path holds a GIF as a GIF first. Stickers are drawn at
     * wrap_content size by ImageChatHelper. Other images show their local file, or a cached
     * thumbnail plus a download of the original for the opening page.
     */
    private void instantiateImage(ChatPostMessage chatPostMessage, ItemEnlargeImageView imageView, int position) {
        if (makeGifCompatible(chatPostMessage, imageView, position)) {
            return;
        }

        if (chatPostMessage instanceof StickerChatMessage) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            StickerChatMessage stickerChatMessage = (StickerChatMessage) chatPostMessage;
            ImageChatHelper.initStickerContent(stickerChatMessage, imageView);

        } else {
            String imgFilePath = ImageShowHelper.getChatMsgImgPath(mActivity, chatPostMessage);

            if (FileUtil.isExist(imgFilePath)) {
                displayImg(null, imgFilePath, imageView);

            } else {
                byte[] data = ImageShowHelper.getChatMsgImgThumbnail(chatPostMessage);
                // The thumbnail fills the view while the original downloads; with no thumbnail the
                // view stays empty.
                Bitmap bitmap = BitmapCache.getBitmapCache().getThumbBitmap(mActivity, chatPostMessage.deliveryId, data);

                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                if (mCurrentPos == position && getCurrentItem() == position) {
                    downloadOriginImg(position, chatPostMessage);
                }
            }
        }
    }

    /**
     * Returns true, after drawing the message as a GIF, when its GIF path is non-empty and
     * GifChatHelper.isGif accepts it; false leaves drawing to the caller.
     */
    private boolean makeGifCompatible(ChatPostMessage chatPostMessage, ImageView imageView, int position) {
        String chatMsgGifPath = ImageShowHelper.getChatMsgGifPath(mActivity, chatPostMessage);
        if (!TextUtils.isEmpty(chatMsgGifPath) && GifChatHelper.isGif(chatMsgGifPath)) {
            instantiateGif(chatPostMessage, imageView, position);
            return true;
        }
        return false;
    }

    /**
     * Finds a thumbnail in three places, in order: the message's own bytes, the memory cache under
     * deliveryId + "-thumbnail", then the stored thumbnail. It is drawn into the page's holder and
     * sizes the player; with none the page is left as inflated.
     */
    private void instantiateMicroVideo(MicroVideoChatMessage microVideoChatMessage, View rootView) {

        if (rootView == null) {
            return;
        }

        mBitmap = null;
        if (microVideoChatMessage.thumbnails != null) {
            mBitmap = BitmapUtil.Bytes2Bitmap(microVideoChatMessage.thumbnails);
        }

        if (mBitmap == null) {
            mBitmap = BitmapCache.getBitmapCache().getBitmapFromMemCache(microVideoChatMessage.deliveryId + "-thumbnail");
        }

        if (mBitmap == null) {
            byte[] thumbnail = ImageShowHelper.getThumbnailImage(mActivity, microVideoChatMessage.deliveryId);
            if (thumbnail.length != 0) {
                mBitmap = BitmapUtil.Bytes2Bitmap(thumbnail);
            }
        }

        if (mBitmap != null) {
            MoviePlayerHolder holder = (MoviePlayerHolder) rootView.getTag();
            holder.mThumbnail.setImageBitmap(mBitmap);
            refreshPlayVideoViewSize(holder, mBitmap);
        }


    }

    /**
     * Stretches thumbnail and player to the screen width and keeps the bitmap's aspect ratio: a
     * 640x360 bitmap on a 1080 px screen gives 1080 x 607 (607.5 truncated).
     */
    private void refreshPlayVideoViewSize(MoviePlayerHolder holder, Bitmap bitmap) {
        if (bitmap != null) {
            ViewGroup.LayoutParams llp = holder.mThumbnail.getLayoutParams();
            llp.width = ScreenUtils.getScreenWidth(mActivity);
            llp.height = (int) (llp.width * (bitmap.getHeight() * 1.0f / bitmap.getWidth()));
            holder.mThumbnail.setLayoutParams(llp);

            ViewGroup.LayoutParams playViewLp = holder.mMoviePlayerView.getLayoutParams();
            playViewLp.width = llp.width;
            playViewLp.height = llp.height;
            holder.mMoviePlayerView.setLayoutParams(playViewLp);
        }
    }


    /**
     * Waits one second on a scheduled single-thread pool, then, through a Handler on the calling
     * thread's looper, swaps the page's thumbnail for its player, makes it the current player,
     * starts url and starts the progress loop.
     */
    private void playMicroVideo(String url, View rootView) {

        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                MoviePlayerHolder holder = (MoviePlayerHolder) rootView.getTag();
                holder.mThumbnail.setVisibility(View.GONE);
                // Records the page's play overlay so the controller button and lifecycle callbacks
                // can hide it later.
                mCurrentPauseImageView = holder.mIvPlay;
                holder.mIvPlay.setVisibility(View.GONE);

                holder.mMoviePlayerView.setVisibility(View.VISIBLE);
                mCurrentPlayerView = holder.mMoviePlayerView;

                holder.mMoviePlayerView.play(url, new MoviePlayerView.OnMoviePlayListener() {

                    // On completion the play overlay returns, and tapping it clicks the controller
                    // button; because mCurrentSeekPos was reset to 0 and the player is not
                    // playing, that click restarts from the beginning.
                    @Override
                    public void onPlayCompletion() {
                        holder.mIvPlay.setVisibility(View.VISIBLE);
                        holder.mIvPlay.setOnClickListener(view -> {
                            holder.mIvPlay.setVisibility(View.GONE);
                            mIvVideoPauseBtn.callOnClick();
                        });
                        mCurrentSeekPos = 0;
                        mCurrentPlayerView.seekTo(0);
                        mSeekVideoPlay.setProgress(0);
                        mIvVideoPauseBtn.setBackgroundResource(R.mipmap.icon_play_video_white);
                        mTvVideoPlayTime.setText("00:00");
                        mRlVideoPlayLayout.setVisibility(View.GONE);

                    }

                    // Duration is known only once prepared; it becomes the seek bar's max, and the
                    // secondary progress is filled completely.
                    @Override
                    public void onPrepareListener(int duration) {
                        mMaxProgress = duration;
                        mTvVideoTotalTime.setText(TimeUtil.generateTime(mMaxProgress));
                        mSeekVideoPlay.setMax(mMaxProgress);
                        mSeekVideoPlay.setSecondaryProgress(mMaxProgress);
                    }
                });
                // The seek listener holds this page's player, so each new playback replaces it.
                setSeekListener(holder.mMoviePlayerView);

                mIvVideoPauseBtn.setBackgroundResource(R.mipmap.icon_pause_video_white);
                mUpdateProgressHandler.postDelayed(mUpdateProgressRunnable, 0);
                return false;
            }
        });
        ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(1);
        scheduledThreadPool.schedule(() -> {
            Message msg = handler.obtainMessage(0);
            msg.sendToTarget();
        }, 1, TimeUnit.SECONDS);
        scheduledThreadPool.shutdown();
    }

    private void showGif(final ImageView imageView, byte[] data) {
        // Loads with the application context, so the GIF request is not tied to this fragment's
        // lifecycle.
        Glide.with(W6sKt.getCtxApp()).load(data).into(imageView);
    }

    /**
     * A local file was already drawn when the page was instantiated, so only a missing one needs
     * work, by downloading the original.
     */
    private void loadImage(int position, ChatPostMessage chatPostMessage) {
        String imgFilePath = ImageShowHelper.getChatMsgImgPath(mActivity, chatPostMessage);
        if (!FileUtil.isExist(imgFilePath)) {
            downloadOriginImg(position, chatPostMessage);
        }
    }

    /**
     * Cached GIF bytes are drawn at once unless the page view's tag is Boolean.TRUE; without bytes
     * the original GIF is downloaded.
     */
    private void loadGif(int position, ChatPostMessage chatPostMessage) {
        byte[] bytes = GifChatHelper.getChatMsgGifByte(mActivity, chatPostMessage);
        if (ArrayUtil.isEmpty(bytes)) {
            downloadOriginGif(position, chatPostMessage);
        } else {
            ItemEnlargeImageView imageView = (ItemEnlargeImageView) mImagePagerAdapter.views.get(position);
            if (imageView == null) {
                return;
            }

            if (imageView.getTag() == null || true != ((Boolean) imageView.getTag())) {
                showGif(imageView, bytes);
            }
        }
    }

    /**
     * Resolves the decrypted video path asynchronously, then plays it if the file exists or
     * downloads the video first.
     */
    private void loadMicroVideo(MicroVideoChatMessage chatPostMessage, View view) {
        String micContent = FileHelper.getMicroExistVideoFilePath(mActivity, chatPostMessage);

        EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(micContent, false, path -> {
            if (!FileUtil.isExist(path)) {
                downloadMicroVideo(chatPostMessage, view);
            } else {
                playMicroVideo(path, view);
            }
        });

    }

    /**
     * Hides the play overlay and shows the spinner, then downloads the video under its deliveryId
     * to a new file path. Success plays the decrypted file; failure shows a toast and restores the
     * overlay when the fragment is still attached.
     */
    private void downloadMicroVideo(MicroVideoChatMessage microVideoChatMessage, View view) {
        handleViewPlayBtnVisibility(view, View.GONE);
        mProgressDialogHelper.show();
        MediaCenterNetManager mediaCenterNetManager = new MediaCenterNetManager(BaseApplicationLike.baseContext);
        mediaCenterNetManager.addMediaDownloadListener(new MediaCenterNetManager.MediaDownloadListener() {
            @Override
            public String getMsgId() {
                return microVideoChatMessage.deliveryId;
            }

            @Override
            public void downloadSuccess() {
                mProgressDialogHelper.dismiss();
                String newMicroFilePath = FileHelper.getMicroExistVideoFilePath(mActivity, microVideoChatMessage);
                EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(newMicroFilePath, false, path1 -> {
                    playMicroVideo(path1, view);
                });
            }

            @Override
            public void downloadFailed(int result, String response, boolean isCancel) {
                mProgressDialogHelper.dismiss();
                if (isAdded()) {
                    AtworkToast.showToast(getString(R.string.download_micro_video_fail));
                    handleViewPlayBtnVisibility(view, View.VISIBLE);

                }
            }

            @Override
            public void downloadProgress(double currentSize, double totalSize) {

            }
        });

        mediaCenterNetManager.downloadFile(DownloadFileParamsMaker.Companion.newRequest()
                .setMediaId(microVideoChatMessage.mediaId)
                .setDownloadId(microVideoChatMessage.deliveryId)
                .setDownloadPath(FileHelper.getMicroNewFilePath(mActivity, microVideoChatMessage))
                .setDownloadType(MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.FILE));
    }

    /**
     * Views with no MoviePlayerHolder tag are left unchanged.
     */
    private void handleViewPlayBtnVisibility(View view, int visibiltiy) {
        MoviePlayerHolder holder = ((MoviePlayerHolder) view.getTag());
        if (holder != null) {
            holder.mIvPlay.setVisibility(visibiltiy);
        }
    }

    /**
     * Downloads the original GIF to the message's GIF path and shows it on the page at position.
     * An empty file gives a conversion-failure toast, and errors while drawing, such as a page
     * whose view is gone, are caught and printed.
     */
    private void downloadOriginGif(final int position, final ChatPostMessage chatPostMessage) {
        String mediaId = ImageShowHelper.getChatMsgImgMediaId(chatPostMessage);
        final String filePath = ImageShowHelper.getChatMsgGifPath(mActivity, chatPostMessage);
        mProgressDialogHelper.show();
        MediaCenterNetManager mediaCenterNetManager = new MediaCenterNetManager(BaseApplicationLike.baseContext);
        mediaCenterNetManager.addMediaDownloadListener(new MediaCenterNetManager.MediaDownloadListener() {
            @Override
            public String getMsgId() {
                return chatPostMessage.deliveryId;
            }

            @Override
            public void downloadSuccess() {
                mProgressDialogHelper.dismiss();
                byte[] value = FileStreamHelper.readFile(filePath);
                if (ArrayUtil.isEmpty(value)) {
                    if (isAdded()) {
                        AtworkToast.showToast(getString(R.string.to_bitmap_fail));
                    }
                } else {
                    try {
                        ItemEnlargeImageView imageView = (ItemEnlargeImageView) mImagePagerAdapter.views.get(position);
                        showGif(imageView, value);
                        ChatDetailExposeBroadcastSender.refreshMessageListViewUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void downloadFailed(int result, String response, boolean isCancel) {
                mProgressDialogHelper.dismiss();
                if (isAdded()) {
                    AtworkToast.showToast(getString(R.string.download_org_image_fail));
                }
            }

            @Override
            public void downloadProgress(double currentSize, double totalSize) {

            }
        });
        mediaCenterNetManager.downloadFile(DownloadFileParamsMaker.Companion.newRequest()
                .setMediaId(mediaId)
                .setDownloadId(chatPostMessage.deliveryId)
                .setDownloadPath(filePath)
                .setDownloadType(MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.ORIGINAL));
    }

    /**
     * URL-linked images are loaded by the image loader straight into the page, with the message
     * headers when present, keeping the bitmap for saving. Everything else downloads from the
     * media center, shows the file as a GIF or an image, and refreshes the bar for the current
     * page.
     */
    private void downloadOriginImg(final int position, final ChatPostMessage chatPostMessage) {

        final String imgFilePath = ImageShowHelper.getChatMsgImgPath(mActivity, chatPostMessage);
        String mediaId = ImageShowHelper.getChatMsgImgMediaId(chatPostMessage);
        if (RegSchemaHelper.isUrlLink(imgFilePath)) {
            final ItemEnlargeImageView imageView = (ItemEnlargeImageView) mImagePagerAdapter.views.get(position);
            // The URL branch assumes only ImageChatMessages carry a URL path, as this cast
            // requires.
            final ImageChatMessage imageChatMessage = (ImageChatMessage) chatPostMessage;

            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.considerExifParams(true);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            if (imageChatMessage != null
                    && !imageChatMessage.headers.isEmpty()) {
                builder.extraForDownloader(imageChatMessage.headers);
            }
            DisplayImageOptions options = builder.build();
            if (imageChatMessage != null
                    && !imageChatMessage.headers.isEmpty()) {
                ImageCacheHelper.displayImageWithHeader(imgFilePath,
                        imageView, options,
                        new ImageCacheHelper.ImageLoadedListener() {

                            @Override
                            public void onImageLoadedComplete(Bitmap bitmap) {
                                mCurrentBitmapDeliveryId = chatPostMessage.deliveryId;
                                mCurrentBitmap = bitmap;
                            }

                            @Override
                            public void onImageLoadedFail() {

                            }
                        });
            } else {
                ImageCacheHelper.displayImage(imgFilePath,
                        imageView, options,
                        new ImageCacheHelper.ImageLoadedListener() {

                            @Override
                            public void onImageLoadedComplete(Bitmap bitmap) {
                                mCurrentBitmapDeliveryId = chatPostMessage.deliveryId;
                                mCurrentBitmap = bitmap;
                            }

                            @Override
                            public void onImageLoadedFail() {

                            }
                        });

            }
            return;
        }

        mProgressDialogHelper.show();
        MediaCenterNetManager mediaCenterNetManager = new MediaCenterNetManager(BaseApplicationLike.baseContext);
        mediaCenterNetManager.addMediaDownloadListener(new MediaCenterNetManager.MediaDownloadListener() {
            @Override
            public String getMsgId() {
                return chatPostMessage.deliveryId;
            }

            @Override
            public void downloadSuccess() {
                mProgressDialogHelper.dismiss();
                // A downloaded file that is a GIF has already been drawn animated, so it is not
                // drawn again as a still.
                boolean success = handleDownloadGifSuccess(imgFilePath, position);
                if (success) return;

                try {
                    ItemEnlargeImageView imageView = (ItemEnlargeImageView) mImagePagerAdapter.views.get(position);
                    displayImg(null, imgFilePath, imageView);
                    ChatDetailExposeBroadcastSender.refreshMessageListViewUI();

                    // The full-image bar may appear now that the original exists, but only the
                    // page on screen updates it.
                    if (position == getCurrentItem()) {
                        refreshFloatUI(position, mChatMessagesList.get(position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void downloadFailed(int result, String response, boolean isCancel) {
                mProgressDialogHelper.dismiss();
                toast(R.string.download_org_image_fail);
            }

            @Override
            public void downloadProgress(double currentSize, double totalSize) {

            }
        });

        mediaCenterNetManager.downloadFile(DownloadFileParamsMaker.Companion.newRequest()
                .setDownloadId(chatPostMessage.deliveryId == null ? UUID.randomUUID().toString() : chatPostMessage.deliveryId)
                .setMediaId(mediaId == null ? "" : mediaId)
                .setDownloadPath(imgFilePath)
                .setDownloadType(MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.ORIGINAL));

    }

    /**
     * Returns true after drawing a non-empty path that holds a GIF animated on the page at
     * position; errors while drawing are printed and still count as handled.
     */
    private boolean handleDownloadGifSuccess(String imgFilePath, int position) {
        if (!TextUtils.isEmpty(imgFilePath) && GifChatHelper.isGif(imgFilePath)) {
            byte[] value = FileStreamHelper.readFile(imgFilePath);
            try {
                ItemEnlargeImageView imageView = (ItemEnlargeImageView) mImagePagerAdapter.views.get(position);
                showGif(imageView, value);
                ChatDetailExposeBroadcastSender.refreshMessageListViewUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Downloads the full-size image to its deliveryId path while showing progress. Success
     * displays it, stores fullImgPath and saves the message to the bing or chat store; failure
     * toasts, except for result -99, which returns silently.
     */
    private void downloadFullImg(final int position, final ImageChatMessage imageChatMessage) {
        final String deliveryId = imageChatMessage.deliveryId;
        final String fullMediaId = imageChatMessage.fullMediaId;
        showDownloadProgressUI();

        MediaCenterNetManager mediaCenterNetManager = new MediaCenterNetManager(BaseApplicationLike.baseContext);
        final String fullPath = ImageShowHelper.getFullPath(mActivity, deliveryId);
        mediaCenterNetManager.addMediaDownloadListener(new MediaCenterNetManager.MediaDownloadListener() {
            @Override
            public String getMsgId() {
                return deliveryId;
            }

            @Override
            public void downloadSuccess() {
                mFullDownloadProgressMap.remove(deliveryId);
                // fullImgPath is set before refreshFloatUI so isFullImgExist is true there and the
                // bar hides.
                displayImg(imageChatMessage, fullPath, position);
                imageChatMessage.fullImgPath = fullPath;

                if (getCurrentItem() == position) {
                    refreshFloatUI(position, imageChatMessage);
                }
                if (imageChatMessage.isBingReplyType()) {
                    BingDaoService.getInstance().insertOrUpdateReplyMessage(BaseApplicationLike.baseContext, imageChatMessage);
                } else {
                    ChatDaoService.getInstance().insertOrUpdateMessage(BaseApplicationLike.baseContext, imageChatMessage);

                }
            }

            @Override
            public void downloadFailed(int result, String response, boolean isCancel) {
                mFullDownloadProgressMap.remove(deliveryId);

                // Removing the entry before refreshFloatUI brings back the download label instead
                // of a stale percentage.
                if (getCurrentItem() == position) {
                    refreshFloatUI(position, imageChatMessage);
                }
                if (-99 == result) {
                    return;
                }

                if (isAdded()) {
                    AtworkToast.showToast(getString(R.string.download_org_image_fail));
                }
            }

            @Override
            public void downloadProgress(double currentSize, double totalSize) {
                // The value passed as currentSize is stored and shown directly as the percentage,
                // truncated to an int.
                int progress = (int) currentSize;
                mFullDownloadProgressMap.put(deliveryId, progress);

                // Progress is always recorded, but only the page on screen has its text updated;
                // other pages read the map when selected again.
                if (getCurrentItem() == position) {
                    mTvFullDownloadProgress.setText(progress + "%");
                }
            }
        });

        mediaCenterNetManager.downloadFile(DownloadFileParamsMaker.Companion.newRequest()
                .setMediaId(fullMediaId)
                .setDownloadId(deliveryId)
                .setFileSize(imageChatMessage.info.size)
                .setDownloadPath(fullPath)
                .setDownloadType(MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.FILE));
    }

    /**
     * Draws path on the page at position; nothing happens when that page is not instantiated.
     */
    private void displayImg(ImageChatMessage imageChatMessage, String path, int position) {
        final ItemEnlargeImageView imageView = (ItemEnlargeImageView) mImagePagerAdapter.views.get(position);
        if (imageView == null) {
            return;
        }
        displayImg(imageChatMessage, path, imageView);
    }

    /**
     * Builds loader options with memory and disk caching, EXIF rotation, RGB_565 and the message
     * headers when present; files over CHAT_IMG_SHOW_LIMIT bytes use NONE_SAFE, which lets the
     * loader scale an oversized image down, and smaller files keep full size.
     */
    private void displayImg(ImageChatMessage imageChatMessage, String path, ItemEnlargeImageView imageView) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);

        if (imageChatMessage != null
                && !imageChatMessage.headers.isEmpty()) {
            builder.extraForDownloader(imageChatMessage.headers);
        }

        builder.bitmapConfig(Bitmap.Config.RGB_565);

        // File.length() is 0 for a missing file, so such a path takes the unscaled option.
        File file = new File(path);
        if (AtworkConfig.CHAT_IMG_SHOW_LIMIT < file.length()) {
            builder.imageScaleType(ImageScaleType.NONE_SAFE);
        } else {
            builder.imageScaleType(ImageScaleType.NONE);
        }

        DisplayImageOptions options = builder.build();
        if (imageChatMessage != null
                && !imageChatMessage.headers.isEmpty()) {
            ImageCacheHelper.displayImageWithHeader(path, imageView, options, null);
        } else {
            ImageCacheHelper.displayImage(path, imageView, options);
        }
    }

    private View getCurrentImageView() {
        // Null when no adapter is set yet, or the current page has not been instantiated or has been destroyed.
        if (mImagePagerAdapter == null) {
            return null;
        }
        return mImagePagerAdapter.views.get(getCurrentItem());
    }

    private int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Tracks the last scale and focus point during a pinch and, on release, clamps the scale
     * between the view's min and max zoom with an animation.
     */
    private class ImageOnScaleGestureListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
        float currentScale;
        float currentMiddleX;
        float currentMiddleY;

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

            if (getCurrentImageView() instanceof ItemEnlargeImageView) {
                ItemEnlargeImageView itemEnlargeImageView = (ItemEnlargeImageView) getCurrentImageView();
                if (itemEnlargeImageView == null) {
                    return;
                }

                // Above max: e.g. max zoom 4 and a pinch to 6 animates with arguments 6/4 = 1.5
                // and 1, then fixes the value at 4.
                if (currentScale > itemEnlargeImageView.mMaxZoom) {
                    itemEnlargeImageView.zoomToNoCenterWithAni(currentScale / itemEnlargeImageView.mMaxZoom, 1f, currentMiddleX, currentMiddleY);
                    currentScale = itemEnlargeImageView.mMaxZoom;
                    itemEnlargeImageView.zoomToNoCenterValue(itemEnlargeImageView.mMaxZoom, currentMiddleX, currentMiddleY);
                } else if (currentScale < itemEnlargeImageView.mMinZoom) {
                    // Below min: animates from the current scale to mMinZoom and fixes the value
                    // there.
                    itemEnlargeImageView.zoomToNoCenterWithAni(currentScale, itemEnlargeImageView.mMinZoom, currentMiddleX, currentMiddleY);
                    currentScale = itemEnlargeImageView.mMinZoom;
                    itemEnlargeImageView.zoomToNoCenterValue(itemEnlargeImageView.mMinZoom, currentMiddleX, currentMiddleY);
                } else {
                    itemEnlargeImageView.zoomToNoCenter(currentScale, currentMiddleX, currentMiddleY);
                }

                itemEnlargeImageView.center(true, true);
                // Keeps mOnScale true for another second so fingers lifting unevenly after a pinch
                // are not taken as a pan or swipe.
                itemEnlargeImageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOnScale = false;
                    }
                }, 1000);
            }
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Blocks the gesture detector and pager forwarding from the first pinch event.
            mOnScale = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector, float focusX, float focusY) {

            if (getCurrentImageView() instanceof ItemEnlargeImageView) {
                ItemEnlargeImageView itemEnlargeImageView = (ItemEnlargeImageView) getCurrentImageView();
                if (itemEnlargeImageView == null) {
                    return true;
                }

                // The scale is the view's current scale times this step's factor, e.g. 2.0 with
                // factor 1.1 gives 2.2.
                currentScale = itemEnlargeImageView.getScale() * detector.getScaleFactor();
                currentMiddleX = focusX;
                currentMiddleY = focusY;

                if (detector.isInProgress()) {
                    itemEnlargeImageView.zoomToNoCenter(currentScale, focusX,
                            focusY);
                }
            }

            return true;
        }
    }

    private class ImageGestureListener extends
            GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("AAABBB", mOnScale + ":" + mOnPagerScroll);
            if (mOnScale) {
                return;
            }

            // Long press opens the same menu as the more button, except during a pinch.
            popUp();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            if (mOnScale) {
                return true;
            }

            if (mPaused) {
                return false;
            }

            if (getCurrentImageView() instanceof ItemEnlargeImageView) {
                ItemEnlargeImageView itemEnlargeImageView = (ItemEnlargeImageView) getCurrentImageView();
                if (itemEnlargeImageView == null) {
                    return true;
                }

                // Moves the image by the negated scroll distance, then lets center keep it within
                // the view.
                itemEnlargeImageView.panBy(-distanceX, -distanceY);
                itemEnlargeImageView.center(true, true);
            }

            if (getCurrentImageView() instanceof RelativeLayout) {
                View itemEnlargeImageView = getCurrentImageView();
                if (itemEnlargeImageView == null) {
                    return true;
                }
            }
            return true;
        }

        @Override
        public boolean onUp(MotionEvent e) {
            return super.onUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Taps are ignored when detached or in OCR-only mode; otherwise a video page toggles
            // its controller bar and any other page, or an empty list, closes the viewer.
            if (!isAdded()) {
                return true;
            }
            if (mOcrPhoto) {
                return true;
            }

            int currentItem = getCurrentItem();

            if (mChatMessagesList.isEmpty()) {
                requireActivity().finish();
                return true;
            }

            ChatPostMessage chatPostMessage = mChatMessagesList.get(currentItem);
            if (chatPostMessage instanceof MicroVideoChatMessage) {
                mRlVideoPlayLayout.setVisibility(mRlVideoPlayLayout.isShown() ? View.GONE : View.VISIBLE);
            } else {
                requireActivity().finish();
            }

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mPaused) {
                return false;
            }

            if (getCurrentImageView() instanceof ItemEnlargeImageView) {
                ItemEnlargeImageView itemEnlargeImageView = (ItemEnlargeImageView) getCurrentImageView();
                if (itemEnlargeImageView == null) {
                    return true;
                }
                // Two zoom regimes: below a base zoom of 1, double tap toggles between 1 and 3 at
                // the tap point, with 2 as the threshold; otherwise it toggles between min and max
                // zoom, with their midpoint as the threshold, e.g. min 1 and max 4 zooms out above
                // 2.5.
                if (itemEnlargeImageView.mBaseZoom < 1f) {
                    if (itemEnlargeImageView.getScale() > 2f) {
                        itemEnlargeImageView.zoomTo(1f);
                    } else {
                        itemEnlargeImageView.zoomToPoint(3f, e.getX(), e.getY());
                    }
                } else {
                    if (itemEnlargeImageView.getScale() > (itemEnlargeImageView.mMinZoom + itemEnlargeImageView.mMaxZoom) / 2f) {
                        itemEnlargeImageView.zoomTo(itemEnlargeImageView.mMinZoom);
                    } else {
                        itemEnlargeImageView.zoomToPoint(itemEnlargeImageView.mMaxZoom, e.getX(), e.getY());
                    }
                }
            }
            return true;
        }

    }

    /**
     * Video duration in milliseconds reported by onPrepareListener; used as the seek bar max.
     */
    private int mMaxProgress = 0;
    /**
     * Last known playback position; updated by the progress loop and the seek bar, applied on
     * resume and in onStart, and reset to 0 on completion and page change.
     */
    private int mCurrentSeekPos = 0;
    /**
     * True when the user paused the video; consulted by onResume and by the play/pause button.
     */
    private boolean mIsPause = false;
    private Handler mUpdateProgressHandler = new Handler();
    /**
     * Copies the player position to the seek bar and time text, and reschedules itself only while
     * the player is playing, so the loop ends by itself once playback stops.
     */
    private Runnable mUpdateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurrentPlayerView == null) {
                return;
            }
            if (mCurrentPlayerView.isPlaying()) {
                mCurrentSeekPos = mCurrentPlayerView.getCurrentSeekPos();

                mSeekVideoPlay.setProgress(mCurrentSeekPos);
                mTvVideoPlayTime.setText(TimeUtil.generateTime(mCurrentSeekPos));

                // 每隔1s，更新一次一次
                mUpdateProgressHandler.postDelayed(mUpdateProgressRunnable, 1000);
            }
        }
    };

    /**
     * A seek made while playing is applied at once; one made while stopped is only kept in
     * mCurrentSeekPos, which the play/pause button then seeks to when it resumes.
     */
    private void setSeekListener(MoviePlayerView moviePlayerView) {
        mSeekVideoPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mCurrentSeekPos = seekBar.getProgress();
                // 仅在播放状态下跳转到拖动后的进度
                if (moviePlayerView != null && moviePlayerView.isPlaying()) {

                    moviePlayerView.seekTo(mCurrentSeekPos);
                }
            }
        });
    }

    /**
     * The play overlay goes straight to downloadMicroVideo, which plays the video once the
     * download finishes.
     */
    private void handleClickPlayVideo(MicroVideoChatMessage chatPostMessage, View rootView) {
        downloadMicroVideo(chatPostMessage, rootView);
    }

    /**
     * Pager adapter that builds pages from mChatMessagesList and keeps the live ones in views,
     * keyed by position, for the rest of the fragment to look up.
     */
    private class ImagePagerAdapter extends EnlargedImageAdapter {
        public InstantiateItemListener mListener;
        /**
         * Makes sure the instantiate callback fires at most once, for the first video page built
         * while it is the current item.
         */
        public boolean mHasCallBack = false;
        public int count = 0;

        public ImagePagerAdapter(InstantiateItemListener listener) {
            mListener = listener;
        }

        /**
         * Live page views by position: added in instantiateItem, removed in destroyItem.
         */
        public SparseArray<View> views = new SparseArray<View>();

        @Override
        public int getCount() {
            // Read straight from the list, so the page count always matches mChatMessagesList.
            return mChatMessagesList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Both branches compare by identity: the page object is the view itself.
            if (arg1 instanceof ItemEnlargeImageView) {
                return arg0 == arg1;
            } else {
                return arg0 == arg1;
            }
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Destroying any page, even an off-screen neighbour, stops the active video and resets
            // the controller bar.
            resetVideoView();

            if (object instanceof ItemEnlargeImageView) {
                ItemEnlargeImageView view = (ItemEnlargeImageView) object;
                ((ViewGroup) container).removeView(view);
            }
            if (object instanceof RelativeLayout) {
                RelativeLayout view = (RelativeLayout) object;
                // Video pages have their players released before the layout is removed from the
                // pager.
                handleChildView(view);
                ((ViewGroup) container).removeView(view);
            }
            views.remove(position);
        }

        /**
         * Releases every MoviePlayerView that is a direct child of layout; nested players are not
         * searched.
         */
        private void handleChildView(RelativeLayout layout) {

            for (int i = 0; i < layout.getChildCount(); i++) {
                final View view = layout.getChildAt(i);
                if (view == null) {
                    continue;
                }
                if (view instanceof MoviePlayerView) {
                    ((MoviePlayerView) view).release();
                }
            }
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved or restored.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        /**
         * Image-like messages get an ItemEnlargeImageView using MATRIX scaling, drawn by type.
         * Videos get an inflated player layout with a MoviePlayerHolder tag. Any other type
         * returns null and adds no view.
         */
        @Override
        public Object instantiateItem(View container, final int position) {
            ChatPostMessage chatPostMessage = mChatMessagesList.get(position);
            if (chatPostMessage instanceof ImageChatMessage || chatPostMessage instanceof FileTransferChatMessage || chatPostMessage instanceof StickerChatMessage) {
                final ItemEnlargeImageView imageView = new ItemEnlargeImageView(getLifecycleActivity());
                imageView.setScaleType(ImageView.ScaleType.MATRIX);

                // Lets the image view take focus from touch.
                imageView.setFocusableInTouchMode(true);
                ((ViewGroup) container).addView(imageView);

                views.put(position, imageView);

                if (chatPostMessage instanceof ImageChatMessage) {
                    ImageChatMessage imageChatMessage = (ImageChatMessage) chatPostMessage;

                    if (imageChatMessage.isGif) {
                        instantiateGif(imageChatMessage, imageView, position);
                    } else if (imageChatMessage.isFullImgExist()) {
                        displayImg(imageChatMessage, imageChatMessage.fullImgPath, imageView);
                    } else {
                        instantiateImage(imageChatMessage, imageView, position);
                    }
                }

                if (chatPostMessage instanceof FileTransferChatMessage) {

                    FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) chatPostMessage;

                    if (fileTransferChatMessage.isGifType()) {
                        instantiateGif(fileTransferChatMessage, imageView, position);
                    } else {
                        instantiateImage(fileTransferChatMessage, imageView, position);
                    }
                }

                if (chatPostMessage instanceof StickerChatMessage) {
                    StickerChatMessage stickerChatMessage = (StickerChatMessage) chatPostMessage;
                    stickerChatMessage.isGif();

                    instantiateImage(stickerChatMessage, imageView, position);
                }

                return imageView;
            } else if (chatPostMessage instanceof MicroVideoChatMessage) {
                // Read before the view exists, so the callback below fires only when this page is
                // already the current item.
                final int currentItem = getCurrentItem();

                LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rootView = inflater.inflate(R.layout.movie_play_view, null);

                MicroVideoChatMessage microVideoChatMessage = (MicroVideoChatMessage) chatPostMessage;
                final MoviePlayerHolder holder = new MoviePlayerHolder();
                holder.mMoviePlayerView = rootView.findViewById(R.id.moviePlayView);
                holder.mThumbnail = rootView.findViewById(R.id.video_thumbnail);
                holder.mIvPlay = rootView.findViewById(R.id.iv_play);

                // Tapping the player toggles the controller bar, the same as a single tap
                // elsewhere on a video page.
                holder.mMoviePlayerView.setOnClickListener(view -> {
                    mRlVideoPlayLayout.setVisibility(mRlVideoPlayLayout.isShown() ? View.GONE : View.VISIBLE);
                });

                holder.mMoviePlayerView.setOnLongClickListener(view -> {
                    popUp();
                    // Returning false lets the long click go on to other handling after the menu
                    // opens.
                    return false;
                });

                holder.mIvPlay.setOnClickListener(view -> handleClickPlayVideo(microVideoChatMessage, rootView));


                // The holder tag is what instantiateMicroVideo, playMicroVideo, release and
                // handleViewPlayBtnVisibility read.
                rootView.setTag(holder);
                instantiateMicroVideo(microVideoChatMessage, rootView);
                ((ViewGroup) container).addView(rootView);
                views.put(position, rootView);

                if (!mHasCallBack && currentItem == position) {
                    mHasCallBack = true;
                    mListener.onInstantiateItemFinish(position);
                }

                return rootView;
            }

            return null;

        }
    }

    /**
     * Told once when the first video page built as the current item is ready, so its playback can
     * start.
     */
    public interface InstantiateItemListener {
        void onInstantiateItemFinish(int position);
    }

    @Override
    protected boolean onBackPressed() {
        getLifecycleActivity().finish();
        return false;
    }

    /**
     * Releases and forgets the current player, zeroes the seek position, clears the pause flag,
     * stops the progress loop and returns the controller bar to its hidden, zeroed state; called
     * on every page change and page destroy.
     */
    private void resetVideoView() {
        if (mCurrentPlayerView != null) {
            mCurrentPlayerView.release();
        }
        mCurrentPlayerView = null;
        mCurrentSeekPos = 0;
        mRlVideoPlayLayout.setVisibility(View.GONE);
        mUpdateProgressHandler.removeCallbacks(mUpdateProgressRunnable);
        mIsPause = false;
        mIvVideoPauseBtn.setBackgroundResource(R.mipmap.icon_pause_video_white);
        mTvVideoTotalTime.setText("00:00");
        mTvVideoPlayTime.setText("00:00");
        mSeekVideoPlay.setProgress(0);

    }

}
