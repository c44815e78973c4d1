/*
 * Composes and sends a new bing: the user picks recipients, enters either text or a voice
 * recording, and collects hyperlinks and attachments into one media list shown under the input.
 * Links and upload progress reach the fragment as local broadcasts (refreshLinks,
 * refreshBingMediaListLightly), which the receiver registered in onCreate turns into a re-sort and
 * an adapter refresh. Picker screens are opened with startActivityForResult, and onActivityResult
 * routes each result by request code to a per-source handler. The done action checks uploads,
 * content and recipients in that order, then builds a PostBingRequest with its body and posts it
 * through BingManager. On success it opens the bing list and finishes; on failure it hands the
 * error to ErrorHandleUtil.
 */
package com.selnotro.atwork.modules.bing.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.threadGear.AsyncTaskThreadPool;
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.velbevan.workplus.ui.component.dialogFragment.CommonPopSelectData;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.velbevan.workplus.ui.component.skin.SkinW6sSelectDialogFragment;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingBody;
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingRequest;
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker;
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager;
import com.selnotro.atwork.cordova.plugin.model.ChooseFilesRequest;
import com.selnotro.atwork.cordova.plugin.model.ChooseMediasRequest;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.SourceType;
import com.selnotro.atwork.infrastructure.model.bing.BingSourceInfo;
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox;
import com.selnotro.atwork.infrastructure.model.file.FileData;
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo;
import com.selnotro.atwork.infrastructure.model.file.ImageItem;
import com.selnotro.atwork.infrastructure.model.file.MediaItem;
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage;
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager;
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.CommonUtil;
import com.selnotro.atwork.infrastructure.utils.ContactHelper;
import com.selnotro.atwork.infrastructure.utils.CustomerHelper;
import com.selnotro.atwork.infrastructure.utils.FileUtil;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.modules.bing.activity.BingListActivity;
import com.selnotro.atwork.modules.bing.adapter.BingNewMediaAttachAdapter;
import com.selnotro.atwork.modules.bing.component.BingNewVoiceRecordView;
import com.selnotro.atwork.modules.bing.component.LinkTranslatePopWindow;
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter;
import com.selnotro.atwork.modules.chat.inter.VoicePlayingListener;
import com.selnotro.atwork.modules.chat.util.AudioRecord;
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity;
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction;
import com.selnotro.atwork.modules.doc_center.DocOpsActivity;
import com.selnotro.atwork.modules.dropbox.activity.DropboxBaseActivity;
import com.selnotro.atwork.modules.dropbox.activity.SaveToDropboxActivity;
import com.selnotro.atwork.modules.file.activity.FileSelectActivity;
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment;
import com.selnotro.atwork.modules.group.activity.UserSelectActivity;
import com.selnotro.atwork.modules.group.module.UserSelectControlAction;
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity;
import com.selnotro.atwork.modules.image.activity.MediaPreviewActivity;
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity;
import com.selnotro.atwork.modules.voip.utils.VoipHelper;
import com.selnotro.atwork.utils.AtworkUtil;
import com.selnotro.atwork.utils.ErrorHandleUtil;
import com.selnotro.atwork.utils.IntentUtil;
import com.w6s.module.bing.model.BingAttachment;
import com.w6s.module.bing.model.BingHyperlink;
import com.w6s.module.bing.model.BingMediaFollow;
import com.prirator.ConstantKt;
import com.prirator.SendDocsManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Relies on inherited helpers such as mActivity, getLifecycleActivity, toast, getStrings, finish
 * and findViews; findViews is overridden below to bind every view field before the listeners in
 * registerListener use them.
 */
public class NewBingFragment extends BingBaseFragment {

    /**
     * Request codes for the pickers started from this screen, each matched in onActivityResult;
     * the docs center uses the literal 12 that clickDoc passes, so none of these may take that
     * value.
     */
    public static final int DATA_REQUEST_SELECT_CONTACTS = 1;
    public static final int DATA_REQUEST_GET_CAMERA = 2;
    public static final int DATA_REQUEST_GET_CAMERA_EDIT = 3;
    public static final int DATA_REQUEST_GET_PHOTO = 4;
    public static final int DATA_REQUEST_GET_FILE = 5;
    public static final int DATA_REQUEST_GET_DROPBOX_TO_SEND = 6;

    /**
     * ACTION_REFRESH_DATA carries new links under DATA_BING_HYPERLINKS, which are appended to the
     * media list; ACTION_REFRESH_LIGHTLY carries no data and only re-sorts and redraws the
     * existing list.
     */
    public static final String ACTION_REFRESH_DATA = "ACTION_REFRESH_DATA";
    public static final String ACTION_REFRESH_LIGHTLY = "ACTION_REFRESH_LIGHTLY";
    public static final String DATA_BING_HYPERLINKS = "DATA_BING_HYPERLINKS";

    private NestedScrollView mNestedScrollView;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRightAction;

    private EditText mEtInputText;
    private BingNewVoiceRecordView mViewAudioRecord;
    private RelativeLayout mRlReceiver;
    private TextView mTvReceiverLabel;
    private ImageView mIvLink;
    private ImageView mIvAttachments;
    private RecyclerView mRvMedia;

    private ImageView mIvTextInputMode;
    private ImageView mIvAudioInputMode;

    /**
     * Selects which content hasContent checks, which input switchMode shows, and whether
     * doPostNewBing sends a text or a voice body.
     */
    private boolean mIsTextInputMode = true;

    /**
     * Filled from the fragment arguments in initData; the receiver click and doPostNewBing read
     * its source type, id and domain id.
     */
    private BingSourceInfo mSourceInfo = null;
    /**
     * Current recipients: seeded from the arguments with the logged-in user removed, then replaced
     * in full by each contact-picker result.
     */
    private List<ShowListItem> mSelectContacts = new ArrayList<>();
    /**
     * Holds both BingHyperlink and BingAttachment entries; the link and attachment counts, the
     * per-picker limits and the image gallery are all derived by scanning it.
     */
    private List<BingMediaFollow> mBingMedias = new ArrayList<>();

    private AudioRecord mAudioRecord;
    /**
     * Empty means no voice content: hasContent treats an empty path as nothing to send,
     * recordFinished sets it, and the delete listener clears it.
     */
    private String mAudioRecordPath;
    private int mAudioDuration = 0;

    private BingNewMediaAttachAdapter mBingMediaAttachAdapter;

    /**
     * Path returned by IntentUtil.camera when the camera is launched; the camera result carries no
     * path, so the capture and edit handlers read it from here.
     */
    private String mPhotoPath;

    private static final String TAG = "VoipHistoryFragment";
    private final String IMAGE_TYPE = "image/*";

    /**
     * Runs for broadcasts sent by the static refresh methods, so code without a reference to this
     * fragment can still update its media list.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_REFRESH_DATA.equals(action)) {
                List<BingHyperlink> links = intent.getParcelableArrayListExtra(DATA_BING_HYPERLINKS);

                // New links are appended and then re-sorted by refreshAdapter, which moves them
                // ahead of attachments.
                mBingMedias.addAll(links);
                refreshAdapter();
            } else if (ACTION_REFRESH_LIGHTLY.equals(action)) {
                refreshAdapter();
            }
        }
    };

    /**
     * Puts every hyperlink before every non-link entry, then redraws. Example: [attachment A, link
     * L] compares L against A as -1, so the list becomes [L, A].
     */
    private void refreshAdapter() {
        Collections.sort(mBingMedias, (o1, o2) -> {
            if (o1 instanceof BingHyperlink) {
                if (o2 instanceof BingHyperlink) {
                    return 0;
                } else {
                    return -1;
                }
            }

            return 1;
        });

        mBingMediaAttachAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment instance.
        registerBroadcast();

        // SelectedContactList is shared, static selection state; clearing it on create and on
        // destroy keeps picks made on other screens out of this one.
        SelectedContactList.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_bing, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached first; initData then reads the arguments and builds the adapter,
        // and initUI draws the title, input mode and receiver label from that state.
        registerListener();
        initData();
        initUI();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any playing voice preview when the screen is no longer visible.
        AudioRecord.stopPlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
        SelectedContactList.clear();
        // A recording still in progress is cancelled on a separate thread, so onDestroy does not
        // wait on the recorder.
        AsyncTaskThreadPool.getInstance().execute(() -> {
            if (BingNewVoiceRecordView.Status.RECORDING == mViewAudioRecord.getStatus() && mAudioRecord != null) {
                mAudioRecord.cancelRecord();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo picker result is accepted with RESULT_OK or with result code 272, and it is
        // checked before the general RESULT_OK gate below so the 272 case is not dropped.
        if (DATA_REQUEST_GET_PHOTO == requestCode
                && (Activity.RESULT_OK == resultCode || 272 == resultCode)) {
            onHandleGetPhotoResult(data);
            return;
        }

        // Every other request is ignored unless the picker reported RESULT_OK.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (DATA_REQUEST_SELECT_CONTACTS == requestCode) {
            onHandleSelectContactsResult();
            return;
        }

        if (DATA_REQUEST_GET_CAMERA_EDIT == requestCode) {
            onHandleGetCameraEditResult(data);
            return;
        }

        if (DATA_REQUEST_GET_CAMERA == requestCode) {
            onHandleGetCameraResult();
            return;
        }

        if (DATA_REQUEST_GET_FILE == requestCode) {
            onHandleGetFileResult(data);
            return;
        }

        if (DATA_REQUEST_GET_DROPBOX_TO_SEND == requestCode) {
            onHandleGetDropboxResult(data);
            return;
        }
        // 12 is the request code clickDoc passes when opening the docs center.
        if (12 == requestCode) {
            onActivityResultForDocs(requestCode, data);
        }

    }

    /**
     * The chosen documents are read from the SendDocsManager singleton, not from the intent; the
     * intent only has to be non-null. Each message adds one attachment and refreshes the list. The
     * manager is cleared on every path except the empty-list return, so the next pick starts
     * fresh.
     */
    private void onActivityResultForDocs(int requestCode, Intent data) {
        if (null != data) {
            List messageList = SendDocsManager.Companion.getInstance().getSendMessages();
            if (ListUtil.isEmpty(messageList)) {
                return;
            }

            for (ChatPostMessage message : (List<ChatPostMessage>) messageList) {
                mBingMedias.add(sentAttachmentOf((FileTransferChatMessage) message));
                refreshAdapter();
            }
        }
        SendDocsManager.Companion.getInstance().clear();
    }

    /** An attachment for a file picked as already sent: its name, size and media id, uploaded in full. */
    private static BingAttachment sentAttachmentOf(FileTransferChatMessage fileTransferChatMessage) {
        BingAttachment attachment = new BingAttachment();
        attachment.setFileStatus(FileStatus.SENDED);
        attachment.setUploadProgress(100);
        attachment.setAttachmentName(fileTransferChatMessage.name);
        attachment.setAttachmentSize(fileTransferChatMessage.size);
        attachment.setAttachmentMediaId(fileTransferChatMessage.mediaId);
        return attachment;
    }

    /**
     * The picked dropbox items arrive as a serializable list of chat messages under
     * KEY_INTENT_SELECT_DROPBOX_SEND, and each one adds one attachment. The static selection in
     * DropboxBaseActivity is cleared afterwards, but only when the list was non-empty.
     */
    private void onHandleGetDropboxResult(Intent data) {
        if (data == null) {
            return;
        }
        List<ChatPostMessage> messageList = (ArrayList<ChatPostMessage>) data.getSerializableExtra("KEY_INTENT_SELECT_DROPBOX_SEND");
        if (ListUtil.isEmpty(messageList)) {
            return;
        }
        for (ChatPostMessage message : messageList) {
            mBingMedias.add(sentAttachmentOf((FileTransferChatMessage) message));
            refreshAdapter();
        }
        DropboxBaseActivity.mSelectedDropbox.clear();
    }

    /**
     * Reads the picked files from GET_FILE_LIST_FLAG. Files that already carry a media id need no
     * upload and only trigger a redraw; the rest go to uploadFile.
     */
    private void onHandleGetFileResult(Intent data) {
        final ArrayList<FileData> fileList = (ArrayList<FileData>) data.getSerializableExtra("GET_FILE_LIST_FLAG");

        for (FileData fileData : fileList) {
            if (!StringUtils.isEmpty(fileData.getMediaId())) {
                refreshAdapter();
            } else {
                uploadFile(fileData);
            }
        }
    }

    /**
     * Skips null items and files that FileUtil reports as empty. Each remaining path is passed
     * through EncryptCacheDisk.getOriginalFilePathAndCheck before upload, so the path that is
     * uploaded may differ from the one the picker returned.
     */
    private void onHandleGetPhotoResult(Intent data) {
        List<MediaItem> mediaItems = (List<MediaItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
        if (ListUtil.isEmpty(mediaItems)) {
            return;
        }
        for (MediaItem mediaItem : mediaItems) {
            if (mediaItem == null || FileUtil.isEmptySize(mediaItem.filePath)) {
                continue;
            }

            String realPath = mediaItem.filePath;
            uploadFile(EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(realPath, false));
        }
    }

    /**
     * Prefers the edited image path returned by the preview screen and falls back to the original
     * camera file; nothing is uploaded when the chosen file is empty.
     */
    private void onHandleGetCameraEditResult(Intent data) {
        String imagePath = data.getStringExtra("data_img_path");
        if (StringUtils.isEmpty(imagePath)) {
            imagePath = mPhotoPath;
        }
        if (FileUtil.isEmptySize(imagePath)) {
            return;
        }

        uploadFile(imagePath);
    }

    /**
     * The camera result is not uploaded directly. The captured file is wrapped in a single
     * ImageItem and shown in the CAMERA preview, whose result comes back as
     * DATA_REQUEST_GET_CAMERA_EDIT and is uploaded by onHandleGetCameraEditResult.
     */
    private void onHandleGetCameraResult() {
        List<MediaItem> mediaItems = new ArrayList<>();
        MediaItem mediaItem = new ImageItem();
        mediaItem.filePath = mPhotoPath;
        mediaItems.add(mediaItem);

        Intent intent = MediaPreviewActivity.getImagePreviewIntent(getLifecycleActivity(), MediaPreviewActivity.FromAction.CAMERA);
        intent.putExtra("image_select_list", (Serializable) mediaItems);
        startActivityForResult(intent, DATA_REQUEST_GET_CAMERA_EDIT);
    }

    /**
     * The picker writes its result into the static SelectedContactList. It is copied into
     * mSelectContacts before the shared list is cleared, so the picks survive the clear.
     */
    private void onHandleSelectContactsResult() {
        List<ShowListItem> selectDataResultList = SelectedContactList.getContactList();
        mSelectContacts.clear();
        mSelectContacts.addAll(selectDataResultList);
        refreshReceiverLabel();

        SelectedContactList.getContactList().clear();
    }

    private void uploadFile(FileData fileData) {
    }

    private void uploadFile(String filePath) {
    }

    /**
     * Each upload gets a fresh UUID as its message id; the same id keys both the COMMON_FILE
     * upload request and the listener, which is how progress events are matched to this upload.
     */
    private void uploadFile(BingAttachment attachment) {
        String messageId = UUID.randomUUID().toString();
        UploadFileParamsMaker paramsMaker = UploadFileParamsMaker.newRequest()
                .setType(MediaCenterNetManager.COMMON_FILE)
                .setMsgId(messageId);
        MediaCenterNetManager.uploadFile(getLifecycleActivity(), paramsMaker);
        addUploadListener(attachment, messageId);
    }

    /**
     * Static, so it holds no reference to the fragment; every callback reports back through the
     * refreshBingMediaListLightly broadcast instead. A listener is added only when none is
     * registered for this id and type, which prevents duplicate callbacks for one upload.
     */
    private static void addUploadListener(BingAttachment attachment, final String messageId) {
        if (null == MediaCenterNetManager.getMediaUploadListenerById(messageId, MediaCenterNetManager.UploadType.COMMON_FILE)) {
            MediaCenterNetManager.MediaUploadListener listener = new MediaCenterNetManager.MediaUploadListener() {

                @Override
                public String getMsgId() {
                    return messageId;
                }

                @Override
                public MediaCenterNetManager.UploadType getType() {
                    return MediaCenterNetManager.UploadType.COMMON_FILE;
                }

                @Override
                public void uploadSuccess(String mediaId) {
                    // Success and failure both remove the listener first, so a finished upload
                    // stops delivering callbacks.
                    MediaCenterNetManager.removeMediaUploadListener(this);
                    refreshBingMediaListLightly();
                }

                @Override
                public void uploadFailed(int errorCode, String errorMsg, boolean isNetworkError) {
                    MediaCenterNetManager.removeMediaUploadListener(this);

                    // Error code -99 skips both the toast and the removal from the fail list;
                    // every other code shows the upload error toast and removes this message id
                    // from the fail list.
                    if (errorCode != -99) {
                        AtworkToast.showResToast(R.string.upload_file_error);
                        MediaCenterNetManager.removeUploadFailList(getMsgId());
                    }

                    refreshBingMediaListLightly();
                }

                @Override
                public void uploadProgress(double progress) {
                    // Each progress tick redraws the media list and also refreshes any open
                    // CommonFileStatusFragment.
                    refreshBingMediaListLightly();
                    CommonFileStatusFragment.refreshUI();
                }
            };
            MediaCenterNetManager.addMediaUploadListener(listener);
        }
    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH_DATA);
        intentFilter.addAction(ACTION_REFRESH_LIGHTLY);
        // LocalBroadcastManager delivers only within this process; registering on the application
        // context avoids tying the registration to one activity.
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void unregisterBroadcast() {
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void findViews(@NonNull View view) {
        mNestedScrollView = view.findViewById(R.id.nsw_wrap);
        mIvBack = view.findViewById(R.id.title_bar_common_back);
        mTvTitle = view.findViewById(R.id.title_bar_common_title);
        mTvRightAction = view.findViewById(R.id.title_bar_common_right_text);

        mIvTextInputMode = view.findViewById(R.id.iv_text_input_mode);
        mIvAudioInputMode = view.findViewById(R.id.iv_audio_input_mode);

        mEtInputText = view.findViewById(R.id.et_input);
        mViewAudioRecord = view.findViewById(R.id.v_audio_record);
        mTvReceiverLabel = view.findViewById(R.id.tv_receiver_label);
        mRlReceiver = view.findViewById(R.id.rl_receiver);
        mIvLink = view.findViewById(R.id.iv_link);
        mIvAttachments = view.findViewById(R.id.iv_attachment);
        mRvMedia = view.findViewById(R.id.rv_media);
    }

    private void registerListener() {
        mViewAudioRecord.setOnClickListener(v -> {

        });

        // Touching the scroll area hides the keyboard; returning false leaves the touch to the
        // scroll view, so scrolling still works.
        mNestedScrollView.setOnTouchListener((v, event) -> {
            hideInput();
            return false;
        });

        // The checks run in order: a pending upload blocks with a warning, and missing recipients
        // block with a toast. When there is no content the click does nothing at all; the greyed
        // text from refreshTvRightActionUI is the only cue.
        mTvRightAction.setOnClickListener(v -> {
            if (isAttachmentUploading()) {
                toast(R.string.bing_attach_uploading_warning);
                return;
            }
            if (hasContent()) {
                if (ListUtil.isEmpty(mSelectContacts)) {
                    toast(R.string.bing_member_cannot_be_empty);
                    return;
                }

                doPostNewBing();
            }
        });
        mIvBack.setOnClickListener(v -> {
            onBackPressed();
        });
        mIvTextInputMode.setOnClickListener(v -> {
            // Caps the text-mode icon width at 60 pixels before the mode switch redraws the icons.
            mIvTextInputMode.setMaxWidth(60);
            mIsTextInputMode = true;
            switchMode();
            showInput();
        });
        // Switching to voice hides the keyboard and resets the scroll to the top after the record
        // view replaces the text box.
        mIvAudioInputMode.setOnClickListener(v -> {
            mIsTextInputMode = false;
            switchMode();
            hideInput();
            mNestedScrollView.scrollTo(0, 0);
        });

        // For a discussion without global scope, recipients are picked from that discussion's
        // members; in every other case the general user picker is used. Both receive the current
        // selection and allow an empty result, and both return through
        // DATA_REQUEST_SELECT_CONTACTS.
        mRlReceiver.setOnClickListener(v -> {
            if (SourceType.DISCUSSION == mSourceInfo.mSourceType
                    && !mSourceInfo.mDiscussionGlobalScope) {
                DiscussionMemberSelectControlAction controlAction = new DiscussionMemberSelectControlAction();
                controlAction.setSelectedContacts(mSelectContacts);
                controlAction.setSelectedAllowedRemove(true);
                controlAction.setSelectCanNoOne(true);
                controlAction.setDiscussionId(mSourceInfo.mId);
                controlAction.setSelectMode(3);

                // When CustomerHelper.isRuYuan holds, the member picker is also given display mode
                // 2.
                if (CustomerHelper.isRuYuan(AtworkApplicationLike.baseContext)) {
                    controlAction.setDisplayMode(2);
                }

                startActivityForResult(DiscussionMemberSelectActivity.getIntent(getLifecycleActivity(), controlAction), DATA_REQUEST_SELECT_CONTACTS);
            } else {
                UserSelectControlAction controlAction = new UserSelectControlAction();
                controlAction.setSelectedContacts(mSelectContacts);
                controlAction.setNeedSetNotAllowList(false);
                controlAction.setSuggestiveHideMe(true);
                controlAction.setSelectCanNoOne(true);
                startActivityForResult(UserSelectActivity.getIntent(mActivity, controlAction), DATA_REQUEST_SELECT_CONTACTS);
            }
        });

        mIvLink.setOnClickListener(v -> {
            // Blocks adding a link once the domain maximum is reached. Example: with a maximum of
            // 5 and 5 links in the list, 5 <= 5 shows the limit toast and the link window does not
            // open.
            if (DomainSettingsManager.getInstance().getBingMaxHyperlinks() <= getLinkCount()) {
                AtworkToast.showResToast(R.string.bing_link_max_tip, DomainSettingsManager.getInstance().getBingMaxHyperlinks());
                return;
            }
            new LinkTranslatePopWindow().show(getChildFragmentManager(), "LinkTranslatePop");
        });

        mIvAttachments.setOnClickListener(v -> {
            // Same cap for attachments. Because this check blocks at the maximum, the pickers are
            // only opened while getAttachmentUploadLimit is at least 1.
            if (DomainSettingsManager.getInstance().getBingMaxAttachments() <= getAttachmentCount()) {
                AtworkToast.showResToast(R.string.bing_attachment_max_tip, DomainSettingsManager.getInstance().getBingMaxAttachments());
                return;
            }
            uploadActionPopUp();
        });

        // The main button works as a state machine over the view status: STILL starts recording,
        // RECORDING stops it, DONE plays the recording, and PLAYING stops playback. Taps repeated
        // within 1000 ms are ignored, and nothing happens during a VoIP call.
        mViewAudioRecord.setMainClickListener(v -> {
            if (CommonUtil.isFastTrigger(1000)) {
                return;
            }

            if (VoipHelper.isHandlingVoipCall()) {
                AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip);
                return;
            }

            if (BingNewVoiceRecordView.Status.STILL == mViewAudioRecord.getStatus()) {
                // Storage permissions are requested first and record-audio only inside their grant
                // callback, so recording starts only once both are granted; each denial opens a
                // settings alert for the permission that was refused.
                AndPermission.with(mActivity).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        AndPermission.with(mActivity).runtime().permission(Manifest.permission.RECORD_AUDIO).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                startRecord();
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.RECORD_AUDIO);
                            }
                        }).start();
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }).start();

            } else if (BingNewVoiceRecordView.Status.RECORDING == mViewAudioRecord.getStatus()) {
                // Stopping is asynchronous: the path and duration arrive later through
                // recordFinished.
                mAudioRecord.stopRecord(true, null);

            } else if (BingNewVoiceRecordView.Status.DONE == mViewAudioRecord.getStatus()) {
                mViewAudioRecord.play();
                AudioRecord.playAudio(getLifecycleActivity(), mAudioRecordPath, new VoicePlayingListener() {
                    @Override
                    public void stopPlayingAnimation() {
                        // The playback-end callback is posted to the view so the UI changes run on
                        // the main thread. The path check skips playEnd when the delete listener
                        // has cleared the recording in the meantime.
                        mViewAudioRecord.post(() -> {
                            if (!StringUtils.isEmpty(mAudioRecordPath)) {
                                mViewAudioRecord.playEnd();
                            }
                        });
                    }

                    @Override
                    public void playingAnimation() {
                    }
                });
            } else if (BingNewVoiceRecordView.Status.PLAYING == mViewAudioRecord.getStatus()) {
                mViewAudioRecord.playEnd();
                AudioRecord.stopPlaying();
            }
        });

        mViewAudioRecord.setDeleteClickListener(v -> {
            // The path is captured before the field is cleared because the background task still
            // needs it to delete the file. The state, the view and the done colour reset right
            // away, and the deletion runs on AsyncTaskThreadPool.
            String path = mAudioRecordPath;
            mAudioRecordPath = "";
            mAudioDuration = 0;
            mViewAudioRecord.clearRecord();
            AudioRecord.stopPlaying();
            refreshTvRightActionUI();
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    FileUtil.delete(path);
                    return null;
                }
            }.executeOnExecutor(AsyncTaskThreadPool.getInstance());
        });
        mEtInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit recolours the done action, because hasContent in text mode depends on
                // the box being non-empty.
                refreshTvRightActionUI();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // While a finger is down on the input, the scroll view is told not to intercept, so the
        // input can scroll its own text; ACTION_UP hands scrolling back. Returning false keeps the
        // input's own touch handling for focus and cursor.
        mEtInputText.setOnTouchListener((v, event) -> {
            mNestedScrollView.requestDisallowInterceptTouchEvent(true);
            final int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    mNestedScrollView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });

    }

    /**
     * Each recording uses a new AudioRecord. The listener callbacks may arrive off the main
     * thread, so each UI change is wrapped in runOnUiThread.
     */
    private void startRecord() {
        mAudioRecord = new AudioRecord();
        mAudioRecord.setRecordListener(new AudioRecord.RecordListener() {
            @Override
            public void recordFinished(String path, int duration, boolean canceled) {
                getLifecycleActivity().runOnUiThread(() -> {
                    mAudioDuration = duration;
                    // The stored path is the one VoiceChatMessage.getAudioPath resolves from the
                    // recorder's path; playback, deletion and the post all use this resolved
                    // value.
                    mAudioRecordPath = VoiceChatMessage.getAudioPath(BaseApplicationLike.baseContext, path);
                    mViewAudioRecord.stopRecord(duration);
                    refreshTvRightActionUI();
                });
            }

            @Override
            public void tooShort() {
                getLifecycleActivity().runOnUiThread(() -> {
                    mViewAudioRecord.tooShortRecord();
                    AtworkToast.showResToast(R.string.recored_too_short);
                });
            }

            @Override
            public void timeout() {
            }

            @Override
            public void recordFail() {
                // cancelAuthCheckSchedule runs on the callback's own thread before the hop to the
                // UI thread. The record is then cancelled, the view shows the failure, and a
                // one-button dialog names the app in its message.
                mAudioRecord.cancelAuthCheckSchedule();

                getLifecycleActivity().runOnUiThread(() -> {
                    String appName = getString(R.string.app_name);

                    mAudioRecord.cancelRecord();

                    mViewAudioRecord.failRecord();
                    new AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE)
                            .setContent(getString(R.string.tip_record_fail_no_auth, appName))
                            .hideBrightBtn()
                            .setDeadBtnText(R.string.i_known)
                            .show();
                });
            }
        });

        // The recorder starts before the view switches to its recording state, so the status read
        // by the main click listener flips to RECORDING only after recording has begun.
        mAudioRecord.startRecord();
        mViewAudioRecord.startRecord();

    }

    /**
     * Sender fields come from the logged-in user and AtworkConfig.DOMAIN_ID, recipients come
     * from mSelectContacts through ContactHelper, and links and attachments from mBingMedias.
     * Text mode sends the input text as BING_TEXT; voice mode sends the duration and path as
     * BING_VOICE. A discussion source also sets the target id and domain; otherwise the target
     * type is USER and only the member list names the receivers.
     */
    private void doPostNewBing() {
        PostBingRequest postBingRequest = PostBingRequest.newPostBingRequest()
                .setFromUserId(LoginUserInfo.getInstance().getLoginUserId(getLifecycleActivity()))
                .setFromDomainId(AtworkConfig.DOMAIN_ID)
                .setFromType("USER")
                .setBingMembers(ContactHelper.transferBingMemberList(mSelectContacts))
                .setLinks(BingManager.getInstance().getLinks(mBingMedias))
                .setAttachs(BingManager.getInstance().getAttachments(mBingMedias))
                .setTextInputMode(mIsTextInputMode);


        PostBingBody body = PostBingBody.newPostBingBody()
                .setMyName(LoginUserInfo.getInstance().getLoginUserName(getLifecycleActivity()))
                .setMyAvatar(LoginUserInfo.getInstance().getLoginUserAvatar(getLifecycleActivity()));
        if (mIsTextInputMode) {
            body.setTextContent(mEtInputText.getText().toString());
            postBingRequest.setBingType("BING_TEXT");

        } else {
            body.setVoiceDuration(mAudioDuration);
            body.setVoicePath(mAudioRecordPath);
            postBingRequest.setBingType("BING_VOICE");
        }

        postBingRequest.setBody(body);

        if (SourceType.DISCUSSION == mSourceInfo.mSourceType) {
            postBingRequest.setToType("DISCUSSION")
                    .setToId(mSourceInfo.mId)
                    .setToDomainId(mSourceInfo.mDomainId);
        } else {
            postBingRequest.setToType("USER");
        }

        // The progress dialog is shown before the request and dismissed on success or on network
        // failure.
        hideInput();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
        progressDialogHelper.show();
        BaseCallBackNetWorkListener baseCallBackNetWorkListener = new BaseCallBackNetWorkListener() {
            @Override
            public void onSuccess() {
                // The success toast is shown even if the fragment has been detached; the remaining
                // steps need it attached and stop otherwise.
                AtworkToast.showToast(getStrings(R.string.send_success));

                if (!isAdded()) {
                    return;
                }
                progressDialogHelper.dismiss();

                // The unread-count query sets the flag passed to BingListActivity (true when the
                // count is above 0). Finishing afterwards removes the composer, so it is not left
                // behind the list.
                BingManager.getInstance().queryTotallyUnreadCount(integer -> {
                    Intent intent = BingListActivity.getIntent(getLifecycleActivity(), integer > 0);
                    startActivity(intent);
                    finish();
                });
            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.BingPost, errorCode, errorMsg);
                progressDialogHelper.dismiss();
            }
        };
        BingManager.getInstance().postBing(getLifecycleActivity(), postBingRequest, baseCallBackNetWorkListener);

    }

    /**
     * Runs after initData so the receiver label and the done colour reflect the arguments that
     * were loaded.
     */
    private void initUI() {
        mTvTitle.setText(R.string.new_bing);
        mTvRightAction.setText(R.string.done);
        refreshTvRightActionUI();
        mTvRightAction.setVisibility(View.VISIBLE);
        switchMode();
        refreshReceiverLabel();
    }

    private void refreshReceiverLabel() {
        // With no recipients the label is blanked.
        if (ListUtil.isEmpty(mSelectContacts)) {
            mTvReceiverLabel.setText("");
            return;
        }

        if (1 == mSelectContacts.size()) {
            mTvReceiverLabel.setText(mSelectContacts.get(0).getParticipantTitle());
        }
    }


    /**
     * Loads the source info and any preselected members from the arguments, then drops the
     * logged-in user from that selection.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSourceInfo = bundle.getParcelable("DATA_BING_SOURCE_INFO");

            ArrayList selectList = bundle.getParcelableArrayList("DATA_BING_SELECT_MEMBERS");
            if (!ListUtil.isEmpty(selectList)) {
                mSelectContacts.addAll(selectList);
            }

            removeSelf();
        }


        // Vertical scrolling is turned off so the media list is laid out at full height inside the
        // NestedScrollView, which does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mBingMediaAttachAdapter = new BingNewMediaAttachAdapter(mActivity, mBingMedias);
        mBingMediaAttachAdapter.setOnReUploadListener(bingMediaFollow -> {
        });
        mRvMedia.setLayoutManager(layoutManager);
        mRvMedia.setAdapter(mBingMediaAttachAdapter);
    }

    /**
     * Removes only the first entry that matches the logged-in user. The removal happens after the
     * loop ends, because changing the list while iterating it would throw
     * ConcurrentModificationException.
     */
    private void removeSelf() {
        ShowListItem removed = null;
        for (ShowListItem item : mSelectContacts) {
            if (User.isYou(BaseApplicationLike.baseContext, item.getId())) {
                removed = item;
                break;
            }
        }

        if (removed != null) {
            mSelectContacts.remove(removed);
        }
    }

    /**
     * Swaps the icons and shows either the text box or the record view, never both, then recolours
     * the done action, since hasContent switches its check with the mode.
     */
    private void switchMode() {
        if (mIsTextInputMode) {
            mIvTextInputMode.setImageResource(R.mipmap.icon_new_bing_text_select);
            mIvAudioInputMode.setImageResource(R.mipmap.icon_new_bing_voice_unselect);
            mEtInputText.setVisibility(View.VISIBLE);
            mViewAudioRecord.setVisibility(View.GONE);

        } else {
            mIvTextInputMode.setImageResource(R.mipmap.icon_new_bing_text_unselect);
            mIvAudioInputMode.setImageResource(R.mipmap.icon_new_bing_voice_select);
            mViewAudioRecord.setVisibility(View.VISIBLE);
            mEtInputText.setVisibility(View.GONE);

        }

        refreshTvRightActionUI();

    }

    private void showInput() {
        mEtInputText.requestFocus();
        AtworkUtil.showInput(getLifecycleActivity(), mEtInputText);

    }

    private void hideInput() {
        AtworkUtil.hideInput(getLifecycleActivity(), mEtInputText);
    }

    /**
     * Hides the keyboard before finishing so it does not stay up over the previous screen; returns
     * false.
     */
    @Override
    protected boolean onBackPressed() {
        hideInput();
        this.finish();
        return false;
    }

    /**
     * 展开 相机&图库 选择器 pop
     */
    private void uploadActionPopUp() {
        // The keyboard is hidden so it does not cover the selection dialog.
        hideInput();

        List<String> textList = new ArrayList<>();
        textList.add(getStrings(R.string.label_camera_chat_pop));
        textList.add(getStrings(R.string.label_image_chat_pop));
        textList.add(getStrings(R.string.label_file_chat_pop));
        // The dropbox and docs-center entries are optional, so positions shift between
        // configurations; the click handler below therefore matches the label text, not the
        // position.
        if (AtworkConfig.OPEN_DROPBOX) {
            textList.add(getStrings(R.string.dropbox));
        }

        if (!DomainSettingsManager.getInstance().disableVolume()) {
            textList.add(getString(R.string.docs_center));
        }

        ArrayList<String> tempList = new ArrayList<>();
        tempList.addAll(textList);

        SkinW6sSelectDialogFragment dialogFragment = new SkinW6sSelectDialogFragment();
        dialogFragment.setData(new CommonPopSelectData(tempList, null))
                .setDialogWidthDp(148)
                .setTextContentCenter(true)
                .setOnClickItemListener((position, textTemp) -> {
                    if (TextUtils.isEmpty(textTemp)) {
                        return;
                    }
                    // The camera, image and file entries first need both storage permissions; a
                    // denial opens the settings alert for write access.
                    if (getStrings(R.string.label_camera_chat_pop).equals(textTemp)) {
                        AndPermission.with(mActivity).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                clickCamera();
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }).start();
                        return;
                    }
                    if (getStrings(R.string.label_image_chat_pop).equals(textTemp)) {
                        AndPermission.with(mActivity).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                clickImage();
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }).start();
                        return;

                    }
                    if (getStrings(R.string.label_file_chat_pop).equals(textTemp)) {
                        AndPermission.with(mActivity).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                clickFile();
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }).start();
                        return;
                    }

                    if (getStrings(R.string.dropbox).equals(textTemp)) {
                        clickDropbox();
                        return;
                    }

                    if (getString(R.string.docs_center).equals(textTemp)) {
                        clickDoc();
                        return;
                    }

                    if (getString(R.string.docs_center).equals(textTemp)) {
                        clickDoc();
                        return;
                    }
                }).show(getChildFragmentManager(), "TEXT_POP_DIALOG");
    }

    /**
     * Blocked during a VoIP call. After the CAMERA permission is granted, it checks that the
     * device has a camera and refreshes the biometric protection time before leaving the app. It
     * then keeps the output path in mPhotoPath for onHandleGetCameraResult.
     */
    private void clickCamera() {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip);
            return;
        }
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CAMERA}, new PermissionsResultAction() {

            @Override
            public void onGranted() {
                if (!BaseApplicationLike.baseContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    AtworkToast.showToast(getResources().getString(R.string.CAN_NOT_FOUND_CAMERA));
                    return;
                }

                BiometricAuthenticationRouter.INSTANCE.refreshTempOverProtectTime();
                mPhotoPath = IntentUtil.camera(NewBingFragment.this, DATA_REQUEST_GET_CAMERA);
                getLifecycleActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }

            @Override
            public void onDenied(String permission) {
                AtworkUtil.popAuthSettingAlert(getContext(), Manifest.permission.CAMERA);
            }
        });
    }

    /**
     * Limits the selection to the remaining attachment slots and allows multiple selection only
     * when more than one slot is left. Example: with a maximum of 9 and 7 attached, the limit is 2
     * and multiple is true; with 8 attached, the limit is 1 and multiple is false.
     */
    private void clickImage() {
        Intent intent = MediaSelectActivity.getIntent(BaseApplicationLike.baseContext);
        intent.putExtra("DATA_OPEN_FULL_MODE_SELECT", false);
        intent.setType(IMAGE_TYPE);

        ChooseFilesRequest.FileLimit fileLimit = new ChooseFilesRequest.FileLimit();
        fileLimit.mMaxSelectCount = getAttachmentUploadLimit();

        ChooseMediasRequest mediasRequest = new ChooseMediasRequest();
        mediasRequest.mFileLimit = fileLimit;
        mediasRequest.mMultiple = mediasRequest.mFileLimit.mMaxSelectCount > 1;

        intent.putExtra("data_choose_image_request", mediasRequest);

        startActivityForResult(intent, DATA_REQUEST_GET_PHOTO);
    }

    /**
     * Opens the logged-in user's own dropbox in Send mode, capped at the remaining attachment
     * slots; the result returns as DATA_REQUEST_GET_DROPBOX_TO_SEND.
     */
    private void clickDropbox() {
        Dropbox dropbox = new Dropbox();
        dropbox.mDomainId = AtworkConfig.DOMAIN_ID;
        dropbox.mSourceId = LoginUserInfo.getInstance().getLoginUserId(mActivity);
        dropbox.mSourceType = Dropbox.SourceType.User;
        Intent intent = SaveToDropboxActivity.getIntent(mActivity, dropbox, DropboxBaseActivity.DisplayMode.Send, false);
        intent.putExtra("KEY_INTENT_SELECT_MAX", getAttachmentUploadLimit());
        startActivityForResult(intent, DATA_REQUEST_GET_DROPBOX_TO_SEND);
    }

    private void clickDoc() {
        // Request code 12 is the one onActivityResult routes to onActivityResultForDocs; the
        // selection is capped at the remaining attachment slots.
        DocOpsActivity.Companion.startActivityForResult(this, 12, ConstantKt.DocOpsSelectMode, getAttachmentUploadLimit());
    }

    /**
     * Same remaining-slot limit and multiple-selection rule as clickImage, applied to the file
     * picker in SEND mode.
     */
    private void clickFile() {
        ChooseFilesRequest.FileLimit fileLimit = new ChooseFilesRequest.FileLimit();
        fileLimit.mMaxSelectCount = getAttachmentUploadLimit();

        ChooseFilesRequest filesRequest = new ChooseFilesRequest();
        filesRequest.mFileLimit = fileLimit;
        filesRequest.mMultiple = filesRequest.mFileLimit.mMaxSelectCount > 1;

        Intent intent = FileSelectActivity.getIntent(BaseApplicationLike.baseContext, FileSelectActivity.SelectMode.SEND, false, false);
        intent.putExtra("data_choose_files_request", filesRequest);
        startActivityForResult(intent, DATA_REQUEST_GET_FILE);
    }


    /**
     * Wraps one link in a list so single and batch adds go through the same broadcast.
     */
    public static void refreshLink(BingHyperlink link) {
        refreshLinks(ListUtil.makeSingleList(link));
    }

    /**
     * The list is cast to ArrayList for the Parcelable extra, so callers must pass an ArrayList or
     * the cast throws.
     */
    public static void refreshLinks(List<BingHyperlink> links) {
        Intent intent = new Intent(ACTION_REFRESH_DATA);
        intent.putParcelableArrayListExtra(DATA_BING_HYPERLINKS, (ArrayList<? extends Parcelable>) links);

        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent);
    }

    /**
     * Asks any live composer to re-sort and redraw without adding entries; upload listeners use
     * this because they hold no fragment reference.
     */
    public static void refreshBingMediaListLightly() {
        Intent intent = new Intent(ACTION_REFRESH_LIGHTLY);
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent);
    }

    /**
     * Counts hyperlink entries; it is compared against the domain link maximum and used by
     * getHyperLinkUploadLimit.
     */
    public int getLinkCount() {
        int count = 0;
        for (BingMediaFollow bingMediaFollow : mBingMedias) {
            if (bingMediaFollow instanceof BingHyperlink) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Counts attachment entries, so the attachment cap and the picker limits ignore links.
     */
    public int getAttachmentCount() {
        int count = 0;
        for (BingMediaFollow bingMediaFollow : mBingMedias) {
            if (bingMediaFollow instanceof BingAttachment) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Returns image-type attachments in list order; this order becomes the swipe order of the
     * image viewer.
     */
    public List<BingAttachment> getImgBingAttach() {
        List<BingAttachment> imgAttachList = new ArrayList<>();

        for (BingMediaFollow bingMediaFollow : mBingMedias) {
            if (bingMediaFollow instanceof BingAttachment) {
                if (((BingAttachment) bingMediaFollow).isImgType()) {
                    imgAttachList.add((BingAttachment) bingMediaFollow);
                }
            }
        }
        return imgAttachList;
    }

    public boolean isAttachmentUploading() {
        for (BingMediaFollow bingMediaFollow : mBingMedias) {
            if (bingMediaFollow instanceof BingAttachment) {
                BingAttachment bingAttachment = (BingAttachment) bingMediaFollow;
            }
        }

        return false;
    }

    /**
     * In text mode only the input box counts and in voice mode only the recording path, so content
     * in the hidden mode is not considered.
     */
    public boolean hasContent() {
        if (mIsTextInputMode) {
            return !StringUtils.isEmpty(mEtInputText.getText().toString());
        }

        return !StringUtils.isEmpty(mAudioRecordPath);
    }

    /**
     * Only the colour changes, never the enabled state; clicks still reach the listener, which
     * calls hasContent again.
     */
    public void refreshTvRightActionUI() {
        boolean enable = hasContent();
        if (enable) {
            mTvRightAction.setTextColor(getResources().getColor(R.color.skin_primary));
        } else {
            mTvRightAction.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text));
        }
    }


    /**
     * 显示大图，支持大图滑动
     */
    private void showImageSwitchFragmentInAttach(BingAttachment bingAttachment) {
        // The shared static image list is rebuilt first, so the index is counted against the
        // current attachments. The index is the position of the first message whose deliveryId
        // equals the attachment key. Example: keys a, b, c and a tap on b gives 1. When there is
        // no match it ends at the list size.
        refreshImageAttachList();
        //找出当前点击图片的index
        int index = 0;
        for (final ChatPostMessage chatPostMessage : ImageSwitchInChatActivity.sImageChatMessageList) {
            if (chatPostMessage.deliveryId.equals(bingAttachment.getKeyId())) {
                break;
            }
            index++;
        }
        Intent intent = new Intent();
        intent.putExtra("image_count", index);
        intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity.class);
        this.startActivity(intent, false);
        AtworkUtil.hideInput(getLifecycleActivity(), mEtInputText);
    }

    private void refreshImageAttachList() {
        // The static list is cleared before refilling, so images from an earlier chat or screen do
        // not remain. Each image attachment becomes an Image-type ImageChatMessage keyed by its
        // attachment id, with the gif flag carried over.
        ImageSwitchInChatActivity.sImageChatMessageList.clear();
        List<BingAttachment> imgAttList = getImgBingAttach();
        for (BingAttachment bingAttachment : imgAttList) {
            if (bingAttachment.isImgType()) {
                ImageChatMessage imageChatMessage = new ImageChatMessage();
                imageChatMessage.mBodyType = BodyType.Image;
                imageChatMessage.deliveryId = bingAttachment.getKeyId();
                imageChatMessage.isGif = bingAttachment.isGifType();

                ImageSwitchInChatActivity.sImageChatMessageList.add(imageChatMessage);
            }
        }
    }

    /**
     * 显示文件预览弹窗
     *
     * @param localPath 文件本地地址
     * @param fileData  文件对象
     */
    private void showFileStatusFragmentInAttach(final String localPath, final FileStatusInfo fileData) {
        // Shows the file status dialog for the attachment, then stops any voice playback and hides
        // the keyboard so neither stays active behind the dialog.
        CommonFileStatusFragment certificateFragment = new CommonFileStatusFragment();
        certificateFragment.initBundle(localPath, fileData);
        certificateFragment.setUpdateFileDataListener(messageFileStatusInfo -> {

        });
        certificateFragment.show(getChildFragmentManager(), "FILE_DIALOG");

        AudioRecord.stopPlaying();
        AtworkUtil.hideInput(getLifecycleActivity(), mEtInputText);
    }

    private int getAttachmentUploadLimit() {
        // Remaining slots equal the domain maximum minus current attachments. Example: a maximum
        // of 9 with 3 attached gives 6; the attachment button keeps this at 1 or more whenever a
        // picker opens.
        int ret = DomainSettingsManager.getInstance().getBingMaxAttachments() - getAttachmentCount();

        return ret;
    }

    private int getHyperLinkUploadLimit() {
        // Same subtraction for links: a maximum of 5 with 2 links gives 3.
        int ret = DomainSettingsManager.getInstance().getBingMaxHyperlinks() - getLinkCount();

        return ret;
    }


}
