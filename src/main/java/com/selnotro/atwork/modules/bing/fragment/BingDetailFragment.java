/*
 * Shows one bing and its replies: a header with the sponsor's avatar and title, the text or voice
 * content, the time, the star, the receivers and the unconfirmed count, then a reply list and an
 * input bar that can send text, stickers, voice, images, files, dropbox items and doc-center items
 * back to the bing. All replies live in mReplyMessageList. That same list backs
 * BingReplyListAdapter, and it changes when replies load, when the user sends, and when local
 * broadcasts arrive through the static senders at the bottom of the class. The receivers are
 * registered in onCreate and removed in onDestroy. onViewCreated wires listeners before initData
 * resolves mBingRoom, so every listener reads the room only when it fires. Media replies are added
 * to the list before their upload starts, and the upload listeners take over from there.
 */
package com.selnotro.atwork.modules.bing.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.velbevan.cache.BingReplyMessageCache;
import com.velbevan.workplus.module.discussion.activity.DiscussionNoteActivity;
import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService;
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker;
import com.selnotro.atwork.api.sdk.sticker.responseJson.StickerData;
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager;
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.SourceType;
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType;
import com.selnotro.atwork.infrastructure.model.chat.BingConfirmChatMessage;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox;
import com.selnotro.atwork.infrastructure.model.file.FileData;
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo;
import com.selnotro.atwork.infrastructure.model.file.ImageItem;
import com.selnotro.atwork.infrastructure.model.file.MediaItem;
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.HasFileStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia;
import com.selnotro.atwork.infrastructure.newmessage.post.event.BingUndoEventMessage;
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.BitmapUtil;
import com.selnotro.atwork.infrastructure.utils.CommonUtil;
import com.selnotro.atwork.infrastructure.utils.ContactHelper;
import com.selnotro.atwork.infrastructure.utils.FileUtil;
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.manager.BingNoticeManager;
import com.selnotro.atwork.manager.UserManager;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.bing.activity.BingReadUnreadActivity;
import com.selnotro.atwork.modules.bing.activity.ContactCommonListActivity;
import com.selnotro.atwork.modules.bing.adapter.BingDetailMediaAttachAdapter;
import com.selnotro.atwork.modules.bing.adapter.BingReplyListAdapter;
import com.selnotro.atwork.modules.bing.listener.ReplyItemClickListener;
import com.selnotro.atwork.modules.bing.listener.VoicePlayListener;
import com.selnotro.atwork.modules.bing.listener.upload.FileMediaUploadListener;
import com.selnotro.atwork.modules.bing.listener.upload.ImageMediaUploadListener;
import com.selnotro.atwork.modules.bing.listener.upload.VoiceUploadListener;
import com.selnotro.atwork.modules.bing.model.BingRoom;
import com.selnotro.atwork.modules.bing.model.ContactCommonListViewMode;
import com.selnotro.atwork.modules.bing.util.BingHelper;
import com.selnotro.atwork.modules.bing.util.BingUIRefreshHelper;
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction;
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter;
import com.selnotro.atwork.modules.chat.component.ChatDetailInputView;
import com.selnotro.atwork.modules.chat.component.ChatInputType;
import com.selnotro.atwork.modules.chat.component.ChatMoreView;
import com.selnotro.atwork.modules.chat.component.ChatVoiceView;
import com.selnotro.atwork.modules.chat.dao.BingDaoService;
import com.selnotro.atwork.modules.chat.fragment.FileStatusFragment;
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener;
import com.selnotro.atwork.modules.chat.util.AudioRecord;
import com.selnotro.atwork.modules.chat.util.KeyboardHeightHelper;
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity;
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager;
import com.selnotro.atwork.modules.doc_center.DocOpsActivity;
import com.selnotro.atwork.modules.dropbox.activity.DropboxBaseActivity;
import com.selnotro.atwork.modules.dropbox.activity.SaveToDropboxActivity;
import com.selnotro.atwork.modules.file.activity.FileSelectActivity;
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment;
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity;
import com.selnotro.atwork.modules.image.activity.MediaPreviewActivity;
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity;
import com.selnotro.atwork.modules.route.model.ActivityInfo;
import com.selnotro.atwork.modules.voip.utils.VoipHelper;
import com.selnotro.atwork.support.ResultApi;
import com.selnotro.atwork.utils.AtworkUtil;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ChatMessageHelper;
import com.selnotro.atwork.utils.ContactQueryHelper;
import com.selnotro.atwork.utils.ContactShowNameHelper;
import com.selnotro.atwork.utils.ErrorHandleUtil;
import com.selnotro.atwork.utils.GifChatHelper;
import com.selnotro.atwork.utils.ImageChatHelper;
import com.selnotro.atwork.utils.IntentUtil;
import com.selnotro.atwork.utils.TimeViewUtil;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.w6s.module.bing.model.BingAttachment;
import com.w6s.module.bing.model.BingMember;
import com.prirator.ConstantKt;
import com.prirator.SendDocsManager;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;

public class BingDetailFragment extends BingBaseFragment {

	/**
	 * Request codes for startActivityForResult, routed by onActivityResult. The doc-center picker
	 * uses the literal 12 instead, both when it is started in docCenterClick and when its result
	 * is matched.
	 */
	public static final int GET_CAMERA = 1; //拍照
	public static final int GET_PHOTO = 2; //选择照片
	public static final int GET_FILE = 3; //选择文件
	public static final int GET_MEMBER_AT = 4; //@用户
	public static final int GET_CAMERA_EDIT = 5; //拍摄后编辑
	public static final int GET_DROPBOX_TO_SEND = 6; //选择dropbox发送

	/**
	 * Local broadcast actions. The static senders at the end of the class post them and
	 * mMainBroadcastReceiver handles them, except ACTION_STOP_VOICE_REPLY, which goes to
	 * mVoiceBroadcastReceiver.
	 */
	public static final String ACTION_REFRESH_BING_REPLY_LIGHTLY = "ACTION_REFRESH_BING_REPLY_LIGHTLY";
	public static final String ACTION_REFRESH_BING_ATTACH_LIGHTLY = "ACTION_REFRESH_BING_ATTACH_LIGHTLY";
	public static final String ACTION_SEND_REPLY_FAILED = "ACTION_SEND_REPLY_FAILED";
	public static final String ACTION_REFRESH_UI = "ACTION_REFRESH_UI";
	public static final String ACTION_NEW_REPLY = "ACTION_NEW_REPLY";
	/**
	 * The same extra key holds a list of ChatPostMessage for ACTION_NEW_REPLY but a single
	 * VoiceChatMessage for ACTION_STOP_VOICE_REPLY, so each receiver casts it differently.
	 */
	public static final String DATA_MESSAGES = "DATA_MESSAGES";
	public static final String ACTION_UNDO_REPLY = "ACTION_UNDO_REPLY";
	public static final String UNDO_REPLY_SEND_SUCCESSFULLY = "UNDO_REPLY_SEND_SUCCESSFULLY";
	public static final String DATA_MSG_ID_LIST = "DATA_MSG_ID_LIST";
	public static final String ACTION_STOP_VOICE_REPLY = "ACTION_STOP_VOICE_REPLY";


	/**
	 * MIME type set on the intent for the photo picker in photoClick.
	 */
	private final String IMAGE_TYPE = "image/*";


	private KeyboardRelativeLayout mKeyboardRelativeLayout;
	private View mVWaterMark;

	private TextView mTvTitle;
	private ImageView mIvBack;
	private View mVFakeStatusBar;


	private RecyclerView mRvReplyList;
	private View mHeaderView;
	private View mFooterView;
	private ImageView mIvAvatar;
	private TextView mTvBingTitle;
	private TextView mTvTime;
	private TextView mTvFromLabel;
	private TextView mTvFromName;
	private TextView mTvUnread;
	private TextView mTvBingText;
	private TextView mTvBingVoice;
	private ImageView mIvStar;
	private RelativeLayout mRlReceiverLabel;
	private TextView mTvReceiverLabel;
	private LinearLayout mLlBingResponseLabel;
	private TextView mTvBingResponseCount;
	private RecyclerView mRvMediaList;
	private TextView mTvNoReplyYet;


	private ChatDetailInputView mChatDetailInputView;
	private FrameLayout mFlFunctionArea;
	private ChatMoreView mChatMoreView;
	private ChatVoiceView mChatVoiceView;
	private View mEmojView;
	private EmojiconsFragment emojiconsFragment;


	/**
	 * Keyboard height read from CommonShareInfo in initData, where the keyboard-height listener
	 * stores it. It stays -1 until initData runs and sizes the function area and its panels.
	 */
	private int mKeyboardInputHeight = -1;
	/**
	 * Makes the keyboard-shown callback call showEdit only once per appearance. The
	 * keyboard-hidden state (-2) resets it.
	 */
	private boolean mKeyboardShowing = false;
	/**
	 * Set to true for two seconds after the item callback handles another user's reply, and
	 * cleared early when the keyboard hides.
	 */
	private boolean mNeedHandingKeyboard = false;

	private BingRoom mBingRoom;

	/**
	 * Mention targets collected from the member picker and from mentions of reply senders. They
	 * are attached to the next text message and cleared after it is sent or when the edit text
	 * becomes empty.
	 */
	private List<UserHandleInfo> mAtContacts = new ArrayList<>();
	/**
	 * The one list of replies. It is handed to BingReplyListAdapter by reference, so every change
	 * here must be followed by notifyDataSetChanged, which goes through
	 * refreshBingReplyListAdapter or sortRepliesAndRefresh. It is kept newest first.
	 */
	private List<ChatPostMessage> mReplyMessageList = new ArrayList<>();
	private BingReplyListAdapter mBingReplyListAdapter;
	private BingDetailMediaAttachAdapter mBingDetailMediaAttachAdapter;
	/**
	 * Set by inputAt and read in the next onStart, which reopens the keyboard once the member
	 * picker returns.
	 */
	private boolean mIsAtMode = false; //是否点击@跳转过来选择联系人
	/**
	 * Tracks whether the bing's own voice content is playing, so the next tap on the voice label
	 * stops it instead of starting it again.
	 */
	boolean isBingVoicePlaying = false;
	private AudioRecord mAudioRecord;
	private ProgressDialogHelper mSendReplyProgressDialogHelper;
	private String mPhotoPath;
	private boolean mAtAll = false;

	/**
	 * Fixed pool of 15 threads that runs the per-image AsyncTasks from the photo picker in
	 * parallel. Tasks may finish in any order; the list order comes from sortReplies on
	 * deliveryTime, not from completion order.
	 */
	private ExecutorService mMsgThreadService = Executors.newFixedThreadPool(15);
	private TranslateAnimation mShowAnimation;
	private TranslateAnimation mHideAnimation;
	/**
	 * Created in onCreateView only when mBaseActivity is non-null, which is why discussionNote
	 * checks it for null before use.
	 */
	private ResultApi mResultApi;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		registerBroadcast();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Only the layout is inflated here; the individual views are looked up in findViews.
		View view = inflater.inflate(R.layout.fragment_bing_detail, container, false);


		if (null != mBaseActivity) {
			mResultApi = new ResultApi(mBaseActivity);
			mResultApi.initial();
		}

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		registerListener();

		if (initData()) {
			initUI();

			loadReplyList();

			handleConfirmStatus();

			// Draws the watermark overlay on the mask layer view from the layout.
			BingHelper.setWaterMark(getLifecycleActivity(), mVWaterMark);
		} else {
			return;
		}

		// Reached only when initData succeeded. It removes any pending new-bing popup for this
		// bing and clears the notice manager, since the user is now looking at the bing.
		checkPopWindowStatus();
		BingNoticeManager.getInstance().clear();
	}


	@Override
	public void onStart() {
		super.onStart();

		if (null != mBingRoom) {
			if (!mBingRoom.isLegal()) {
				toastOver(R.string.message_expired);
				finish();
				return;

			} else {
				if (mIsAtMode) {
					// Coming back from the @ member picker, the input is reopened after a 500 ms
					// delay posted on the input view.
					mChatDetailInputView.postDelayed(this::showInput, 500);
				}

				// Cleared on every legal onStart, so only the first onStart after inputAt reopens
				// the keyboard.
				mIsAtMode = false;
			}
		}

	}

	@Override
	public void onStop() {
		super.onStop();

		AudioRecord.stopPlaying();
		clearUnreadAndSendScript();
		BingUIRefreshHelper.refreshBingListTotally();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unregisterBroadcast();
		mMsgThreadService.shutdown();
	}

	/**
	 * Screen height as measured by the root KeyboardRelativeLayout.
	 */
	public int getRootHeight() {
		return mKeyboardRelativeLayout.getScreenHeight();
	}

	@Override
	protected View getFakeStatusBar() {
		return null;
	}

	private void checkPopWindowStatus() {
		//如果有BingNew弹出窗 消除
		BingManager.getInstance().removeBingNewWindow(mBingRoom.mBingId);
	}

	/**
	 * When the current user has not yet confirmed the bing, confirms it on the server. Failures go
	 * only to the token-error handler and success changes nothing locally. The unread label is
	 * refreshed at once from the room's current state, before any confirm result arrives.
	 */
	private void handleConfirmStatus() {
		BingRoom.ConfirmStatus selfConfirmStatus = mBingRoom.isSelfConfirmStatus(this.getLifecycleActivity());

		if (BingRoom.ConfirmStatus.NOT_CONFIRMED == selfConfirmStatus) {
			BingManager.getInstance().confirmBing(mBingRoom, new BaseCallBackNetWorkListener() {
				@Override
				public void networkFail(int errorCode, String errorMsg) {
					ErrorHandleUtil.handleTokenError(errorCode, errorMsg);
				}

				@Override
				public void onSuccess() {
				}
			});
		}
		else if (BingRoom.ConfirmStatus.CONFIRMED == selfConfirmStatus) {
			if (ReadStatus.AbsolutelyRead != mBingRoom.mBingPostMessageReadStatus) {
			}
		}
		refreshUnreadTv();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode == GET_CAMERA) {
			onActivityResultForCameraPreview(resultCode, data);
		} else if(requestCode == GET_CAMERA_EDIT) {
			onActivityResultForCameraEdit(resultCode, data);
		} else if (requestCode == GET_PHOTO) {
			onActivityResultForPhoto(resultCode, data);
		} else if (requestCode == GET_FILE) {
			onActivityResultForFile(resultCode, data);
		} else if (requestCode == GET_MEMBER_AT) {
			onActivityResultForMemberAt(resultCode, data);
		} else if (requestCode == GET_DROPBOX_TO_SEND) {
			onActivityResultForDropbox(resultCode, data);
		} else if (requestCode == 12) { //文档中心选择
			onActivityResultForDocs(resultCode, data);
		}
	}

	/**
	 * Takes the messages chosen in SaveToDropboxActivity and readdresses each one to this bing's
	 * id, domain and org.
	 */
	private void onActivityResultForDropbox(int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode && null != data) { //esta acción lleva datos
			List<ChatPostMessage> messageList = (ArrayList<ChatPostMessage>) data.getSerializableExtra("KEY_INTENT_SELECT_DROPBOX_SEND");

			if (ListUtil.isEmpty(messageList)) {
				return;
			}

			for (ChatPostMessage message : messageList) {
				message.to = mBingRoom.mBingId;
				message.mToType = ParticipantType.Bing;
				message.mToDomain = mBingRoom.mBingDomainId;
				message.mOrgId = mBingRoom.mOrgCode;

				// File messages get their media linked into a new media id first. A non-empty id
				// replaces the old one; otherwise the message is sent unchanged.
				if (message instanceof FileTransferChatMessage) {
					FileTransferChatMessage tempFileTransferChatMessageForDropbox = ((FileTransferChatMessage) message);
					//link
					MediaCenterNetManager.linkMedia(BaseApplicationLike.baseContext, ((FileTransferChatMessage) message).mediaId, new MediaCenterNetManager.OnMediaLinkedListener() {
						@Override
						public void mediaLinked(String mediaId) {
							if (!TextUtils.isEmpty(mediaId)) {
								tempFileTransferChatMessageForDropbox.mediaId = mediaId;
								BingDetailFragment.this.sendMessage(tempFileTransferChatMessageForDropbox);

							} else {
								BingDetailFragment.this.sendMessage(message);
							}

						}
					});
				}
			}

			// Clears the static dropbox selection shared with DropboxBaseActivity, so a later
			// picker session starts empty.
			DropboxBaseActivity.mSelectedDropbox.clear();
		}

	}

	/**
	 * The doc-center result holds no messages; they come from the SendDocsManager singleton, and
	 * data is only checked for null.
	 */
	private void onActivityResultForDocs(int resultCode, Intent data) {
		if (null != data) { //esta acción lleva datos
			List<ChatPostMessage> messageList = SendDocsManager.Companion.getInstance().getSendMessages();

			if (ListUtil.isEmpty(messageList)) {
				return;
			}

			for (ChatPostMessage message : messageList) {
				// Each message gets a new delivery id, the current time and the sender info before
				// being addressed to this bing, so the list sorts it as the newest reply.
				message.deliveryId = UUID.randomUUID().toString();
				message.deliveryTime = TimeUtil.getCurrentTimeInMillis();
				message.buildSenderInfo(getContext());

				message.to = mBingRoom.mBingId;
				message.mToType = ParticipantType.Bing;
				message.mToDomain = mBingRoom.mBingDomainId;
				message.mOrgId = mBingRoom.mOrgCode;
				sendMessage(message);
			}

		}
		// The manager is cleared whether or not data was present, so unsent documents do not carry
		// over to the next pick.
		SendDocsManager.Companion.getInstance().clear();
	}

	private void onActivityResultForFile(int resultCode, Intent data) {
		// Any non-zero result code counts as a selection (RESULT_CANCELED is 0). The chosen files
		// are read from the GET_FILE_LIST_FLAG extra.
		if (0 != resultCode) {
			List<FileData> fileDatas = (ArrayList<FileData>) data.getSerializableExtra("GET_FILE_LIST_FLAG");
			sendFiles(fileDatas);
		}
	}


	private void onActivityResultForPhoto(int resultCode, Intent data) {
		// Collapses the keyboard and panels first, even when the picker was cancelled.
		hideAll();
		if (0 != resultCode) {
			if (null == data) {
				return;
			}
			List<MediaItem> imageLists = (List<MediaItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
			// Full mode means the original file is uploaded as is rather than a compressed copy.
			boolean isOriginalMode = data.getBooleanExtra("DATA_SELECT_FULL_MODE", false);

			if (imageLists.isEmpty()) {
				return;
			}
			for (final MediaItem imageItem : imageLists) {
				// Null items and files of empty size are skipped so that no message is built for
				// them.
				if (imageItem == null || FileUtil.isEmptySize(imageItem.filePath)) {
					continue;
				}
				// One task per image. doInBackground builds the message from a thumbnail and
				// publishes it, so the bubble appears before the original is compressed and saved,
				// and onPostExecute starts the upload.
				new AsyncTask<Void, ImageChatMessage, ImageChatMessage>() {
					@Override
					protected ImageChatMessage doInBackground(Void... params) {
						String fullImgPath = imageItem.filePath;

						// Resolves the path through the encrypted cache, so the following steps
						// read a file they can open directly.
						String decryptImgPath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(fullImgPath, false);

						ImageChatMessage imageChatMessage;
						// GIFs keep their bytes. A file that exists after the cache check goes
						// through rotation-aware compression; otherwise it falls back to plain
						// compression from the same path.
						if (GifChatHelper.isGif(decryptImgPath)) {
							imageChatMessage = handleGif(decryptImgPath);
						} else {
							if (FileUtil.isExist(decryptImgPath)) {
								imageChatMessage = handleCompressImgAdjustOrientation(decryptImgPath, isOriginalMode);
							} else {
								imageChatMessage = handleCompressImg(decryptImgPath, isOriginalMode);
							}
						}
						return imageChatMessage;
					}

					// Builds a thumbnail and a camera-sized original from the path and creates the
					// message from the thumbnail. Both are saved under the message's deliveryId.
					// In full mode the message keeps the source path and its info comes from that
					// file; otherwise its info comes from the saved compressed copy.
					private ImageChatMessage handleCompressImg(String fullImgPath, boolean sendFullImg) {
						byte[] previewImage = ImageShowHelper.compressImageForThumbnail(fullImgPath);
						byte[] originalImage = ImageShowHelper.compressImageForCamera(fullImgPath);

						ImageChatMessage imageChatMessage = sendImageMessage(previewImage, false);

						publishProgress(imageChatMessage);

						ImageShowHelper.saveThumbnailImage(mActivity, imageChatMessage.deliveryId, previewImage);
						String fullOriginalPath = ImageShowHelper.saveOriginalImage(mActivity, imageChatMessage.deliveryId, originalImage);
						if (sendFullImg) {
							ImageChatHelper.setImageMessageInfo(imageChatMessage, fullImgPath);
							imageChatMessage.fullImgPath = fullImgPath;
						} else {
							ImageChatHelper.setImageMessageInfo(imageChatMessage, fullOriginalPath);
						}

						return imageChatMessage;
					}

					// Decodes the image rotated upright twice, once at thumbnail scale and once
					// full size. The thumbnail is compressed to CHAT_THUMB_SIZE and the original
					// is recompressed. Both bitmaps are recycled only after their bytes have been
					// saved.
					private ImageChatMessage handleCompressImgAdjustOrientation(final String fullImgPath, boolean sendFullImg) {
						Bitmap tempBitmap = ImageShowHelper.getRotateImageBitmap(fullImgPath, true);
						byte[] previewImage = BitmapUtil.compressImageForQuality(tempBitmap, AtworkConfig.CHAT_THUMB_SIZE);
						ImageChatMessage imageChatMessage = sendImageMessage(previewImage, false);

						publishProgress(imageChatMessage);

						Bitmap originalBitmap = ImageShowHelper.getRotateImageBitmap(fullImgPath, false);
						byte[] originalImage = ImageShowHelper.compressImageForOriginal(BitmapUtil.Bitmap2Bytes(originalBitmap));
						//先保存原图
						String fullOriginalPath = ImageShowHelper.saveOriginalImage(mActivity, imageChatMessage.deliveryId, originalImage);
						//再保存缩略图
						ImageShowHelper.saveThumbnailImage(mActivity, imageChatMessage.deliveryId, previewImage);
						if (sendFullImg) {
							ImageChatHelper.setImageMessageInfo(imageChatMessage, fullImgPath);
							imageChatMessage.fullImgPath = fullImgPath;
						} else {
							ImageChatHelper.setImageMessageInfo(imageChatMessage, fullOriginalPath);
						}

						originalBitmap.recycle();
						tempBitmap.recycle();
						return imageChatMessage;
					}

					// Uses the first frame of the GIF, compressed to CHAT_THUMB_SIZE, as the
					// thumbnail. The GIF's raw bytes are saved unchanged as the original, so the
					// animation survives. If Glide fails, previewImage stays null and the message
					// is still built.
					private ImageChatMessage handleGif(String decryptImgPath) {
						byte[] previewImage = null;
						try {
							FutureTarget<GifDrawable> future = Glide.with(getContext())
									.asGif()
									.load(decryptImgPath)
									.submit();
							// future.get blocks until Glide has decoded the GIF; this runs on the
							// task's worker thread.
							GifDrawable gifDrawable = future.get();
							Bitmap bitmap = gifDrawable.getFirstFrame();
							previewImage = BitmapUtil.compressImageForQuality(bitmap, AtworkConfig.CHAT_THUMB_SIZE);
							gifDrawable.recycle();
							bitmap.recycle();

						} catch (Exception e) {
							e.printStackTrace();
						}

						ImageChatMessage imageChatMessage = sendImageMessage(previewImage, true);
						publishProgress(imageChatMessage);
						byte[] fileBytes = FileUtil.readFile(decryptImgPath);
						String fullPath = ImageShowHelper.saveOriginalImage(mActivity, imageChatMessage.deliveryId, fileBytes);
						ImageShowHelper.saveThumbnailImage(mActivity, imageChatMessage.deliveryId, previewImage);
						ImageChatHelper.setImageMessageInfo(imageChatMessage, fullPath);
						return imageChatMessage;
					}


					@Override
					protected void onProgressUpdate(ImageChatMessage... imageMessage) {
						super.onProgressUpdate(imageMessage);
						// Runs on the main thread, so the half-built message can be added to the
						// shared list and shown.
						addMsgToUI(imageMessage[0]);
					}

					@Override
					protected void onPostExecute(ImageChatMessage message) {
						// Full-mode images upload the untouched fullImgPath as IMAGE_FULL_FILE.
						// Others upload the compressed original saved under the deliveryId as
						// IMAGE_FILE. Both pass true for the checksum flag.
						if (message != null) {
							String fileType;
							String filePath;
							if (message.isFullMode()) {
								fileType = MediaCenterNetManager.IMAGE_FULL_FILE;
								filePath = message.fullImgPath;
							} else {
								fileType = MediaCenterNetManager.IMAGE_FILE;
								filePath = ImageShowHelper.getOriginalPath(mActivity, message.deliveryId);
							}
							sendWithProgressMessage(fileType, filePath, message, true);
						}
					}
				}.executeOnExecutor(mMsgThreadService);
			}
		}
	}

	private void onActivityResultForCameraPreview(int resultCode, Intent data) {
		//防止在fragment attach 到 activity之前开启新的activity
		if (0 != resultCode && isAdded()) {
			// mPhotoPath was set by IntentUtil.camera in cameraClick. It is wrapped as a one-item
			// list so the preview screen can edit it, and the edit result comes back under
			// GET_CAMERA_EDIT.
			List<MediaItem> cameraPhotoList = new ArrayList<>();
			MediaItem mediaItem = new ImageItem();
			mediaItem.filePath = mPhotoPath;
			cameraPhotoList.add(mediaItem);
			Intent intent = MediaPreviewActivity.getImagePreviewIntent(getLifecycleActivity(), MediaPreviewActivity.FromAction.CAMERA);
			intent.putExtra("image_select_list", (Serializable) cameraPhotoList);
			startActivityForResult(intent, GET_CAMERA_EDIT);
		}
	}

	/**
	 * Uses the edited image path from the editor and falls back to the raw camera photo when none
	 * was returned. A file of empty size aborts before any message is built.
	 */
	private void onActivityResultForCameraEdit(int resultCode, Intent data) {
		if (0 != resultCode) {
			String editPhotoPath = data.getStringExtra("data_img_path");
			if (StringUtils.isEmpty(editPhotoPath)) {
				editPhotoPath = mPhotoPath;
			}

			if (FileUtil.isEmptySize(editPhotoPath)) {
				return;
			}

			final String finalOrientationPath = editPhotoPath;
			new AsyncTask<Void, ImageChatMessage, ImageChatMessage>() {
				@Override
				protected ImageChatMessage doInBackground(Void... params) {
					String fullImgPath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(finalOrientationPath, false);

					Bitmap tempBitmap = ImageShowHelper.getRotateImageBitmap(fullImgPath, true);
					byte[] previewImage = BitmapUtil.compressImageForQuality(tempBitmap, AtworkConfig.CHAT_THUMB_SIZE);
					ImageChatMessage imageChatMessage = sendImageMessage(previewImage, false);
					// Width and height are taken from the rotated thumbnail bitmap before the
					// message is first shown.
					imageChatMessage.info.height = tempBitmap.getHeight();
					imageChatMessage.info.width = tempBitmap.getWidth();
					publishProgress(imageChatMessage);

					// Reuses tempBitmap for the full-size rotated decode, so that original is
					// compressed and saved under the same deliveryId as the thumbnail.
					tempBitmap = ImageShowHelper.getRotateImageBitmap(fullImgPath, false);
					byte[] originalImage = ImageShowHelper.compressImageForOriginal(BitmapUtil.Bitmap2Bytes(tempBitmap));
					String filePath = ImageShowHelper.saveOriginalImage(mActivity, imageChatMessage.deliveryId, originalImage);
					ImageChatHelper.setImageMessageInfo(imageChatMessage, filePath);
					//再保存缩略图
					ImageShowHelper.saveThumbnailImage(mActivity, imageChatMessage.deliveryId, previewImage);
					return imageChatMessage;
				}


				@Override
				protected void onProgressUpdate(ImageChatMessage... imageMessage) {
					super.onProgressUpdate(imageMessage);
					addMsgToUI(imageMessage[0]);
				}

				@Override
				protected void onPostExecute(ImageChatMessage message) {
					// Camera shots always upload the saved compressed original as IMAGE_FILE, with
					// the checksum flag false.
					sendWithProgressMessage(MediaCenterNetManager.IMAGE_FILE, ImageShowHelper.getOriginalPath(mActivity, message.deliveryId), message, false);
				}
			}.execute();
		}
	}


	private void onActivityResultForMemberAt(int resultCode, Intent data) {
		if (0 != resultCode) {
			if (null == data) {
				return;
			}

			// The chosen contacts come from the static SelectedContactList, not from the intent;
			// data is only checked for null.
			List<ShowListItem> showListItems = SelectedContactList.getContactList();
			List<UserHandleInfo> originAtContacts = ContactHelper.transferContactList(showListItems);

			if (!ListUtil.isEmpty(originAtContacts)) {
				mAtContacts.addAll(originAtContacts);
			}

			// More than one chosen contact sets isMore on the input view before the spans are
			// appended.
			if (showListItems.size() > 1) {
				mChatDetailInputView.isMore = true;
			}

			List<String> spans = getAtText(originAtContacts);
			mChatDetailInputView.isBackForAT = true;
			// The cursor advances by the total span length. For example, from position 0 with
			// spans "@xx " and "@yy " it reaches 8, and the selection is set to 7.
			int cursorPos = mChatDetailInputView.getEmojiIconEditText().getSelectionStart();
			for (String span : spans) {
				cursorPos += span.length();
				SpannableString spannableString = new SpannableString(span);
				mChatDetailInputView.appendText(spannableString);
			}

			mChatDetailInputView.clearData();
			mChatDetailInputView.getEmojiIconEditText().setSelection(cursorPos - 1);
		}
	}

	/**
	 * Builds a SpannableString of the text and, when a drawable is given, covers the whole text
	 * with an ImageSpan. With a null image the text is returned with no span.
	 */
	private SpannableString getEditTextString(Drawable image, String text) {
		SpannableString spanString = new SpannableString(text);
		if (image != null) {
			ImageSpan span = new ImageSpan(image);
			spanString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanString;
	}

	private List<String> getAtText(List<UserHandleInfo> atMembers) {
		List<String> atSpans = new ArrayList<>(atMembers.size());
		StringBuilder atStr = new StringBuilder();

		if (mBingRoom.mMemberList.size() == atMembers.size()) {
			atStr.append("@" + AtworkApplicationLike.getResourceString(R.string.at_all_group)).append("\u00A0");
			mAtAll = true;
			atSpans.add(atStr.toString());
			return atSpans;
		}
		for (int index = 0; index < atMembers.size(); index++) {
			atStr.append("@");
			atStr.append(atMembers.get(index).mShowName);
			atStr.append(" ");
			atSpans.add(index, atStr.toString());
			atStr.setLength(0);
		}
		return atSpans;
	}


	@Override
	protected void findViews(View view) {
		findHeader();

		mKeyboardRelativeLayout = (KeyboardRelativeLayout) view.findViewById(R.id.root_view);
		mVWaterMark = view.findViewById(R.id.v_mask_layer);
		mIvBack = (ImageView) view.findViewById(R.id.title_bar_common_back);
		mTvTitle = (TextView) view.findViewById(R.id.title_bar_common_title);
		mVFakeStatusBar = view.findViewById(R.id.v_fake_statusbar);

		mRvReplyList = (RecyclerView) view.findViewById(R.id.rv_reply);
		mChatDetailInputView = (ChatDetailInputView) view.findViewById(R.id.chat_detail_input_include);
		mFlFunctionArea = (FrameLayout) view.findViewById(R.id.fl_function_area);
		mChatMoreView = (ChatMoreView) view.findViewById(R.id.chat_detail_chat_more_view);
		mChatVoiceView = (ChatVoiceView) getView().findViewById(R.id.chat_detail_chat_voice_view);
		mEmojView = view.findViewById(R.id.chat_detail_chat_emojicon);
		mEmojView.setVisibility(View.GONE);
		// Emoji panel as a child fragment with stickers turned off through the SHOW_STICKER
		// argument.
		emojiconsFragment = new EmojiconsFragment();
		Bundle args = new Bundle();
		args.putBoolean("SHOW_STICKER", false);
		emojiconsFragment.setArguments(args);
		getChildFragmentManager().beginTransaction().add(R.id.chat_detail_chat_emojicon, emojiconsFragment).commit();

		mSendReplyProgressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
	}

	/**
	 * Header and footer are inflated with no parent; initAdapter attaches them as the adapter's
	 * header and footer around the replies.
	 */
	private void findHeader() {
		mHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.component_header_bing_detail, null);
		mFooterView = LayoutInflater.from(mActivity).inflate(R.layout.component_footer_bing_detail, null);

		mIvAvatar = mHeaderView.findViewById(R.id.iv_avatar);
		mTvBingTitle = (TextView) mHeaderView.findViewById(R.id.tv_bing_title_label);
		mTvTime = mHeaderView.findViewById(R.id.tv_time);
		mTvFromLabel = mHeaderView.findViewById(R.id.tv_from_label);
		mTvFromName = mHeaderView.findViewById(R.id.tv_from_name);
		mTvUnread = mHeaderView.findViewById(R.id.tv_unread);
		mTvBingText = mHeaderView.findViewById(R.id.tv_bing_text);
		mTvBingVoice = mHeaderView.findViewById(R.id.tv_bing_voice);
		mIvStar = mHeaderView.findViewById(R.id.iv_star);
		mRlReceiverLabel = mHeaderView.findViewById(R.id.rl_receiver);
		mTvReceiverLabel = mHeaderView.findViewById(R.id.tv_receiver_label);
		mLlBingResponseLabel = mHeaderView.findViewById(R.id.ll_bing_response);
		mTvBingResponseCount = mHeaderView.findViewById(R.id.tv_bing_response_count);
		mRvMediaList = mHeaderView.findViewById(R.id.rv_media);

		mTvNoReplyYet = mFooterView.findViewById(R.id.tv_no_reply_yet);
	}


	private void initUI() {
		mTvTitle.setText(R.string.detail);
		// Limits the more-functions panel to the items used for bing replies.
		mChatMoreView.configBingMoreItem();

		initRefreshUI();


		initAdapter();

	}


	/**
	 * Two process-local receivers: the main one for refresh, new reply, undo and failure actions,
	 * and a separate one that only stops voice replies.
	 */
	private void registerBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_REFRESH_BING_REPLY_LIGHTLY);
		filter.addAction(ACTION_REFRESH_BING_ATTACH_LIGHTLY);
		filter.addAction(ACTION_SEND_REPLY_FAILED);
		filter.addAction(ACTION_REFRESH_UI);
		filter.addAction(ACTION_NEW_REPLY);
		filter.addAction(ACTION_UNDO_REPLY);
		filter.addAction(UNDO_REPLY_SEND_SUCCESSFULLY);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).registerReceiver(mMainBroadcastReceiver, filter);

		IntentFilter voiceFilter = new IntentFilter();
		voiceFilter.addAction(ACTION_STOP_VOICE_REPLY);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).registerReceiver(mVoiceBroadcastReceiver, voiceFilter);
	}

	private void unregisterBroadcast() {
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).unregisterReceiver(mMainBroadcastReceiver);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).unregisterReceiver(mVoiceBroadcastReceiver);
	}

	/**
	 * Handles the broadcasts from the static senders. Each branch touches only the part of the
	 * screen its action affects.
	 */
	private BroadcastReceiver mMainBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (ACTION_REFRESH_BING_REPLY_LIGHTLY.equals(action)) {
				refreshBingReplyListAdapter();
			} else if (ACTION_SEND_REPLY_FAILED.equals(action)) {
				refreshBingReplyListAdapter();
			} else if (ACTION_REFRESH_UI.equals(action)) {
				// The refresh-UI action redraws the unread count, the title and avatar, and the
				// receiver label from mBingRoom's current fields.
				refreshUnreadTv();
				refreshTitleAndAvatar();
				//刷新接收人label
				setShowBingMembersLabel();
			} else if (ACTION_NEW_REPLY.equals(action)) {
				// New replies are added only when addressed to this bing and not already in the
				// list (List.contains uses the message's equals). A batch of duplicates therefore
				// leaves the list unchanged but still re-sorts.
				List<ChatPostMessage> messages = (List<ChatPostMessage>) intent.getSerializableExtra(DATA_MESSAGES);

				for (ChatPostMessage message : messages) {

					if (!message.to.equals(mBingRoom.mBingId) || mReplyMessageList.contains(message)) {
						continue;
					}
					mReplyMessageList.add(message);
				}

				sortRepliesAndRefresh(true);
				//准备数据，发送已读回执
				BingManager.getInstance().sendReadReceipts(BaseApplicationLike.baseContext, mBingRoom, messages);

			} else if (ACTION_UNDO_REPLY.equals(action)) {
				// Removes every reply whose deliveryId is in the undone id list. No re-sort is
				// needed because removal keeps the existing order.
				List<String> messageIds = (List<String>) intent.getStringArrayListExtra(DATA_MSG_ID_LIST);

				if (!ListUtil.isEmpty(messageIds)) {
					List<ChatPostMessage> tempList = new ArrayList<>();
					for (ChatPostMessage message : mReplyMessageList) {
						if (messageIds.contains(message.deliveryId)) {
							tempList.add(message);
						}
					}

					mReplyMessageList.removeAll(tempList);

					sortRepliesAndRefresh(false);
				}

			} else if (UNDO_REPLY_SEND_SUCCESSFULLY.equals(action)) {
				// Ends the progress dialog that popRemoveDialog showed when the undo event was
				// sent.
				mSendReplyProgressDialogHelper.dismiss();
			} else if (ACTION_REFRESH_BING_ATTACH_LIGHTLY.equals(action)) {
				// Only redraws the attachment list; the attachment data itself is not reloaded
				// here.
				mBingDetailMediaAttachAdapter.notifyDataSetChanged();
			}
		}
	};

	private BroadcastReceiver mVoiceBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (ACTION_STOP_VOICE_REPLY.equals(action)) {
				// Clears the playing flag on the VoiceChatMessage carried in the extra, then
				// redraws the reply list so its play icon resets.
				VoiceChatMessage voiceChatMessage = (VoiceChatMessage)intent.getSerializableExtra(DATA_MESSAGES);
				voiceChatMessage.playing = false;
				refreshBingReplyListAdapter();
			}
		}
	};




	private void registerListener() {
		// Looks up the sponsor and opens their profile only if the fragment is still added when
		// the lookup returns.
		mIvAvatar.setOnClickListener(view -> {
			UserManager.getInstance().queryUserByUserId(getLifecycleActivity(), mBingRoom.mSponsorUserId, mBingRoom.mSponsorDomainId, new UserAsyncNetService.OnQueryUserListener() {
				@Override
				public void onSuccess(User user) {
					if (isAdded()) {
						FragmentActivity act = BingDetailFragment.this.getLifecycleActivity();
						act.startActivity(PersonalInfoActivity.getIntent(act, user));
					}
				}

				@Override
				public void networkFail(int errorCode, String errorMsg) {
					ErrorHandleUtil.handleError(errorCode, errorMsg);
				}
			});
		});

		mTvBingVoice.setOnClickListener(view -> {
			// Taps less than 500 ms apart are ignored. Otherwise a tap either stops the current
			// playback or asks for storage permission and then plays.
			if (CommonUtil.isFastTrigger(500)) {
				return;
			}
			if (isBingVoicePlaying) {
				isBingVoicePlaying = false;
				AudioRecord.stopPlaying();
			} else {
				AndPermission.with(mActivity)
						.runtime()
						.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
						.onGranted(data -> {
							playAudio();
						})
						.onDenied(permissions -> {
							AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
						})
						.start();
			}
		});

		mTvUnread.setOnClickListener(v -> {
			// Opens the read/unread list, preselecting the Read tab when everyone has confirmed
			// and the Unread tab otherwise.
			BingReadUnreadFragment.ReadOrUnread readOrUnread = mBingRoom.isAllConfirm() ? BingReadUnreadFragment.ReadOrUnread.Read : BingReadUnreadFragment.ReadOrUnread.Unread;
			startActivity(BingReadUnreadActivity.getIntent(getLifecycleActivity(), mBingRoom.mBingId, readOrUnread));
		});

		emojiconsFragment.setOnEmojiconClickedListener(new EmojiconGridFragment.OnEmojiconClickedListener() {
			@Override
			public void onEmojiconClicked(Emojicon emojicon) {
				EmojiconsFragment.input(mChatDetailInputView.getEmojiIconEditText(), emojicon);
			}

			@Override
			public void onStickerClicked(String url, StickerData stickerData) {
				User user = AtworkApplicationLike.getLoginUserSync();

				// Stickers skip the upload path and are sent straight away, addressed to this bing
				// with the sponsor id passed as the last argument.
				StickerChatMessage stickerChatMessage = StickerChatMessage.Companion.newSendStickerMessage(BingDetailFragment.this.getLifecycleActivity(), url, stickerData.mOriginName, stickerData.getShowName(mActivity), 120, 120, mBingRoom.mBingId, mBingRoom.mBingDomainId, ParticipantType.Bing, null, null, false, -1, -1, mBingRoom.mSponsorUserId);
				sendMessage(stickerChatMessage);
			}

		});

		mIvBack.setOnClickListener(v -> {
			onBackPressed();
		});

		mIvStar.setOnClickListener(v -> {
			// Sends the negation of the current star state. The local flag flips only on success,
			// so a failed request leaves the icon unchanged.
			BingManager.getInstance().tagFavor(mBingRoom.mBingId, mBingRoom.mBingDomainId, !mBingRoom.mStar, new BingManager.OnHandleStarListener() {
				@Override
				public void onSuccess() {
					mBingRoom.mStar = !mBingRoom.mStar;
					refreshStarUI();

					BingUIRefreshHelper.refreshBingListLightly();
				}

				@Override
				public void networkFail(int errorCode, String errorMsg) {
					ErrorHandleUtil.handleError(errorCode, errorMsg);
				}
			});
		});

		//监听键盘弹出与收起, -3 为弹出, -2 为收起
		mKeyboardRelativeLayout.setOnKeyboardChangeListener(keyBoardState -> {
			//当键盘弹出/界面被压缩 设置editText焦点
			if (keyBoardState == -3) {
				if (!mKeyboardShowing) {
					// showEdit runs once per keyboard appearance, guarded by mKeyboardShowing.
					showEdit();
					mKeyboardShowing = true;
				}
			} else if (keyBoardState == -2) {
				mKeyboardShowing = false;
				mNeedHandingKeyboard = false;
			}
		});

		//获取到键盘高度， 存入本地，以便作为逻辑处理软键盘弹起功能
		mKeyboardRelativeLayout.setOnKeyBoardHeightListener(keyboardHeight -> CommonShareInfo.setKeyBoardHeight(getLifecycleActivity(), keyboardHeight));


		// One listener is shared by the input bar and the voice view. Callbacks that have no use
		// in a bing reply are left empty.
		ChatDetailInputListener chatDetailInputListener = new ChatDetailInputListener() {
			@Override
			public EditText getInputView() {
				return null;
			}

			@Override
			public void moreFunctionShow() {
				// Waits 100 ms and then checks that the activity still exists before toggling the
				// more panel.
				new Handler().postDelayed(() -> {
					if (getLifecycleActivity() == null) return;
					showChatMore();
				}, 100);
			}

			@Override
			public void moreFunctionHidden() {
				showEdit();
			}

			@Override
			public void voiceShow() {
				showVoice();
			}

			@Override
			public void emoticonsShow() {
				showEmoji();
			}

			@Override
			public void inputShow() {
				showInput();
			}

			@Override
			public boolean getRecordViewStatus() {
				return true;
			}

			@Override
			public void openSelectPhoto() {

			}

			@Override
			public void clickLeftConnerFunView() {

			}

			@Override
			public void clearCurrentText() {

			}

			@Override
			public void inputBotCommandSlash() {

			}

			@Override
			public void inputBotCommandClear() {

			}

			@Override
			public void showTranslateDetail(String translatedText) {

			}

			@Override
			public void onSystemCancel() {
				LogUtil.e("Audio", "system cancel");

				// The dialog dismissal is posted to the main looper. Recorder cleanup runs only
				// when a recording was ever started.
				new Handler().post(() -> {
					mChatVoiceView.dismissRecordingDialog();
				});

				if (mAudioRecord == null) {
					return;
				}

				mAudioRecord.cancelRecord();
				mAudioRecord.cancelAuthCheckSchedule();
			}

			@Override
			public void recordReadyCancel() {

			}


			@Override
			public void record() {
				Log.e("Audio", "record");
				// A new recorder for each press. Any playing audio is stopped first so that
				// playback and recording do not overlap.
				mAudioRecord = new AudioRecord();
				AudioRecord.stopPlaying();
				mAudioRecord.setRecordListener(new AudioRecord.RecordListener() {

					@Override
					public void timeout() {
						Log.e("Audio", "record time out");
						// Timeout and finish callbacks switch to the UI thread before touching the
						// views.
						mActivity.runOnUiThread(() -> {
							mChatVoiceView.dismissRecordingDialog();
							AtworkToast.showToast(getResources().getString(R.string.recored_timeout));
						});
					}

					@Override
					public void recordFinished(String filePath, int duration, boolean isCancel) {
						getLifecycleActivity().runOnUiThread(() -> {
							User user = AtworkApplicationLike.getLoginUserSync();
							// Builds a voice reply from the user to this bing and uploads the
							// recorded file as COMMON_FILE from the audio path keyed by the new
							// deliveryId.
							VoiceChatMessage voiceChatMessage = VoiceChatMessage.newSendVoiceMessage(mActivity, filePath, duration, user, mBingRoom.mBingId, ParticipantType.User, ParticipantType.Bing, mBingRoom.mBingDomainId, BodyType.Voice, null, null, false, -1, -1, mBingRoom.mSponsorUserId);
							sendWithProgressMessage(MediaCenterNetManager.COMMON_FILE, VoiceChatMessage.getAudioPath(mActivity, voiceChatMessage.deliveryId), voiceChatMessage, false);
						});
					}

					@Override
					public void tooShort() {
						LogUtil.e("Audio", "record too short");
						toastOver(R.string.recording_voice_too_short);
					}

					@Override
					public void recordFail() {
						LogUtil.e("Audio", "record failed");
						// The permission check is cancelled at once. The dialog, which tells the
						// user recording failed for lack of permission and names the app, is shown
						// on the UI thread.
						mAudioRecord.cancelAuthCheckSchedule();

						getLifecycleActivity().runOnUiThread(() -> {
							String appName = getString(R.string.app_name);
							mChatVoiceView.dismissRecordingDialog();
							mAudioRecord.cancelRecord();
							new AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE)
									.setContent(getString(R.string.tip_record_fail_no_auth, appName))
									.hideBrightBtn()
									.setDeadBtnText(R.string.i_known)
									.show();
						});
					}
				});

				mAudioRecord.startRecord();
			}

			@Override
			public void recordEnd(boolean isCancel) {
				// Stops the recorder after a 200 ms delay. The null check covers a release with no
				// recording ever started.
				new Handler().postDelayed(() -> {
					if (mAudioRecord != null) {
						mAudioRecord.stopRecord(isCancel, null);
						mChatVoiceView.dismissRecordingDialog();
					}
				}, 200);
			}

			@Override
			public void recordCancel() {
				LogUtil.e("Audio", "record cancel");
				if (mAudioRecord == null) {
					LogUtil.e("Audio", "mAudioRecord null");
					return;
				}

				mAudioRecord.cancelRecord();
				mAudioRecord.cancelAuthCheckSchedule();
				new Handler().postDelayed(() -> mChatVoiceView.dismissRecordingDialog(), 200);

			}

			@Override
			public void recordKill() {
				mActivity.runOnUiThread(() -> {
					// Runs on the UI thread and assumes a recorder has already been created.
					mAudioRecord.cancelRecord();
					mChatVoiceView.dismissRecordingDialog();
				});
			}

			@Override
			public void recordNotCancel() {

			}

			@Override
			public void sendText(String textContent) {

				// When every member was mentioned, the text goes through the localized @all
				// conversion before the message is built.
				if (mAtAll) {
					textContent = AtworkUtil.getAtAllI18n(textContent);
				}
				TextChatMessage textChatMessage = TextChatMessage.newSendTextMessage(BaseApplicationLike.baseContext, textContent, mBingRoom.mBingId, mBingRoom.mBingDomainId, ParticipantType.Bing, null, null, false, -1, -1, mBingRoom.mSponsorUserId);
				// Mention data is attached only when there are targets. The list, the edit text
				// and mAtAll are then reset, so mentions never carry over to the next message.
				if (mAtContacts.size() > 0) {
					textChatMessage.textType = 1;
					textChatMessage.setAtUsers(mAtContacts);
					textChatMessage.setAtAll(mAtAll);
				}

				sendMessage(textChatMessage);
				mAtContacts.clear();
				mChatDetailInputView.clearEditText();
				mAtAll = false;
			}

			@Override
			public void sendCurrentText() {

			}


			@Override
			public void inputAt() {
				// Sets mIsAtMode first so that onStart reopens the keyboard after the picker, then
				// opens the member picker for this bing's org in SELECT mode.
				mIsAtMode = true;
				Intent intent = ContactCommonListActivity.getIntent(getLifecycleActivity(), ContactCommonListViewMode.SELECT, ParticipantType.Bing, mBingRoom.mBingId, mBingRoom.mOrgCode);
				startActivityForResult(intent, GET_MEMBER_AT);
			}

			@Override
			public void voiceMode() {
				// Switching to voice mode collapses the keyboard and every panel.
				hideAll();
			}

			@Override
			public boolean shouldForcedShowSend() {
				return false;
			}

			@Override
			public void setInputText(String intro) {

			}

			@Override
			public void handleForcedSend() {

			}

			@Override
			public void onEditTextEmpty() {
				// Once the text is erased, the collected mention targets are dropped so that
				// deleted mentions are not sent.
				mAtContacts.clear();
			}

			@Override
			public void showDiscussionNote(boolean isSync) {

			}

			@Override
			public void showRichText() {

			}

			@Override
			public void showChatTranslatePagerView() {

			}

			@Override
			public void showWritingLanguageSelect() {

			}

			@Override
			public void showChatAI() {

			}

			@Override
			public void onTyping() {

			}
		};

		mChatVoiceView.setChatDetailInputListener(chatDetailInputListener);
		mChatDetailInputView.setChatDetailInputListener(chatDetailInputListener);

		mRlReceiverLabel.setOnClickListener(v -> showReceiverList());

		mTvReceiverLabel.setOnClickListener(v -> showReceiverList());

		mChatMoreView.setChatMoreViewListener(new ChatMoreView.ChatMoreViewListener() {
			@Override
			public void photoClick() {
				// Needs storage permission, then opens the media picker with full-size selection
				// turned on. The result comes back as GET_PHOTO.
				AndPermission.with(mActivity)
						.runtime()
						.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
						.onGranted(data -> {
							Intent intent = MediaSelectActivity.getIntent(BaseApplicationLike.baseContext);
							intent.putExtra("DATA_OPEN_FULL_MODE_SELECT", true);
							intent.setType(IMAGE_TYPE);
							startActivityForResult(intent, GET_PHOTO);
						})
						.onDenied(permissions -> {
							AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
						})
						.start();


			}

			@Override
			public void cameraClick() {
				// The camera is refused during a VoIP call. Otherwise storage permission is asked
				// first and camera permission inside it.
				if (VoipHelper.isHandlingVoipCall()) {
					AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip);
					return;
				}

				AndPermission.with(mActivity)
						.runtime()
						.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
						.onGranted(data -> AndPermission.with(mActivity)
								.runtime()
								.permission(Manifest.permission.CAMERA)
								.onGranted(permissions -> {
									// Devices with no camera feature get a toast and no intent.
									boolean hasCamera = BaseApplicationLike.baseContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
									if (!hasCamera) {
										AtworkToast.showToast(getResources().getString(R.string.CAN_NOT_FOUND_CAMERA));
										return;
									}

									// Refreshes the biometric protection's temporary grace time
									// before the camera app opens. The returned photo path is kept
									// for the preview step.
									BiometricAuthenticationRouter.INSTANCE.refreshTempOverProtectTime();
									mPhotoPath = IntentUtil.camera(BingDetailFragment.this, GET_CAMERA);
									getLifecycleActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
								})
								.onDenied(permissions -> {
									AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.CAMERA);
								})
								.start())
						.onDenied(permissions -> {
							AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
						})
						.start();
			}

			@Override
			public void fileClick() {
				AndPermission.with(mActivity)
						.runtime()
						.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
						.onGranted(data -> {
							// Opens the file picker in send mode; its result is handled under
							// GET_FILE.
							Intent intent = FileSelectActivity.getIntent(BaseApplicationLike.baseContext, FileSelectActivity.SelectMode.SEND, false, false);
							startActivityForResult(intent, GET_FILE);
						})
						.onDenied(permissions -> {
							AtworkUtil.popAuthSettingAlert(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
						})
						.start();
			}

			@Override
			public void locationClick() {

			}

			@Override
			public void taskClick() {

			}

			@Override
			public void cardClick() {

			}

			@Override
			public void voteClick() {

			}

			@Override
			public void voipConfClick() {

			}

			@Override
			public void microVideoClick() {

			}

			@Override
			public void bingClick() {

			}

			@Override
			public void meetingClick() {

			}

			@Override
			public void discussionNote() {
				if (null != mResultApi) {
					// Registers an observer with an empty body on the result data, then opens the
					// discussion note for the bing's discussion.
					mResultApi.getActivityResultData().observe(getViewLifecycleOwner(), result -> {
					});
					DiscussionNoteActivity.Companion.startActivity(mActivity, mResultApi, 0, mBingRoom.mDiscussionId, AtworkApplicationLike.getLoginUserSync(), null);
				}
			}

			@Override
			public void giveRedEnvelope() {

			}

			@Override
			public void dropboxClick() {
				// The dropbox is guarded by biometric routing tagged as DROPBOX; doDropboxClick
				// runs only once the route allows it.
				ActivityInfo activityInfo = new ActivityInfo(null, SaveToDropboxActivity.class.getName(), ListUtil.makeSingleList(BiometricAuthenticationProtectItemType.DROPBOX.transferToActivityTag()));
				BiometricAuthenticationRouter.INSTANCE.route(mActivity, true, new BiometricAuthenticationRouteAction(activityInfo, null) {
					@Override
					public void action(Activity activity) {
						doDropboxClick();
					}
				});
			}

			@Override
			public void docCenterClick() {
				// Request code 12 matches the doc-center branch in onActivityResult.
				DocOpsActivity.Companion.startActivityForResult(BingDetailFragment.this, 12, ConstantKt.DocOpsSelectMode);
			}
		});

	}

	private void doDropboxClick() {
		// Opens the current user's own dropbox in the configured domain, in Send mode; the picked
		// items come back under GET_DROPBOX_TO_SEND.
		Dropbox dropbox = new Dropbox();
		dropbox.mDomainId = AtworkConfig.DOMAIN_ID;
		dropbox.mSourceId = LoginUserInfo.getInstance().getLoginUserId(mActivity);
		dropbox.mSourceType = Dropbox.SourceType.User;

		startActivityForResult(SaveToDropboxActivity.getIntent(mActivity, dropbox, DropboxBaseActivity.DisplayMode.Send, false), GET_DROPBOX_TO_SEND);
	}

	private void showReceiverList() {
		// Shows the bing's receivers in read-only SHOW mode.
		startActivity(ContactCommonListActivity.getIntent(getLifecycleActivity(), ContactCommonListViewMode.SHOW, ParticipantType.Bing, mBingRoom.mBingId, mBingRoom.mOrgCode));
	}


	private void playAudio() {
		// Playback is refused during a VoIP call.
		if (VoipHelper.isHandlingVoipCall()) {
			AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip);
			return;
		}

		// Adapts the bing's voice content to VoiceMedia, using the voice media id as the media and
		// the original message id as the key.
		VoiceMedia voiceMedia = new VoiceMedia() {
			@Override
			public String getMediaId() {
				return mBingRoom.mVoiceMediaId;
			}

			@Override
			public String getKeyId() {
				return mBingRoom.mBingPostMessage.mOriginalMessageId;
			}
		};

		// While the voice file is still downloading, a tap returns without marking playback as
		// started.
		if (MediaCenterNetManager.isDownloading(voiceMedia.getMediaId())) {
			return;
		}

		isBingVoicePlaying = true;
		AudioRecord.playAudio(getLifecycleActivity(), voiceMedia, new VoicePlayListener() {


			@Override
			public void start() {
				// Icon changes are posted to the label and skipped when the fragment is no longer
				// added.
				mTvBingVoice.post(() -> {
					if (isAdded()) {
						mTvBingVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getLifecycleActivity(), R.mipmap.icon_bing_voice_stop), null, null, null);
					}
				});
			}

			@Override
			public void stop(VoiceMedia voiceMedia) {
				mTvBingVoice.post(() -> {
					if (isAdded()) {
						mTvBingVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getLifecycleActivity(), R.mipmap.icon_bing_voice_play), null, null, null);
					}
				});
			}
		});
	}


	private boolean initData() {
		// The keyboard height is loaded before anything else, so the panel sizes are ready by the
		// time the user opens one.
		mKeyboardInputHeight = getKeyBoardHeight();


		Bundle bundle = getArguments();

		if (null != bundle) {
			String bingId = bundle.getString("DATA_BING_ROOM_ID");
			// The room is looked up synchronously by the id in the DATA_BING_ROOM_ID argument. If
			// it is missing, the user gets an expiry toast and the fragment closes with false.
			mBingRoom = BingManager.getInstance().queryBingRoomSync(getLifecycleActivity(), bingId);

			if (null == mBingRoom) {
				toastOver(R.string.message_expired);
				finish();
				return false;
			}
		}

		// Gives the input view a reference to this fragment.
		mChatDetailInputView.setFragment(this);

		return true;
	}

	private void initAdapter() {
		// Vertical scrolling is turned off for the attachment list, which sits inside the header
		// of the scrolling reply list.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mRvMediaList.setLayoutManager(layoutManager);
		mRvMediaList.setAdapter(mBingDetailMediaAttachAdapter);

		//处理点击空白处逻辑, 隐藏键盘
		mRvReplyList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns false after hiding the keyboard, so the list still scrolls and its items
				// still get the touch.
				AtworkUtil.hideInput(mActivity);
				return false;
			}
		});


		mBingReplyListAdapter = new BingReplyListAdapter(getLifecycleActivity(), mReplyMessageList, mBingRoom.mDiscussionId, position -> {
			ChatPostMessage message = mReplyMessageList.get(position);
			// On the user's own replies that were sent, offers deletion; confirm messages are
			// excluded. On anyone else's reply, resolves the sender and inserts a mention of them.
			if (ChatMessageHelper.isSender(message)) {

				if (message instanceof BingConfirmChatMessage) {
					return;
				}

				if (ChatStatus.Sended == message.chatStatus) {
					popRemoveDialog(message);
				}
			} else {
				mNeedHandingKeyboard = true;
				new Handler().postDelayed(() -> {
					mNeedHandingKeyboard = false;
				}, 2 * 1000);

				ContactQueryHelper.queryContact(getLifecycleActivity(), mBingRoom.mOrgCode, message.mFromDomain, message.from, message.mFromType, (item) -> {
					if (item != null) {
						handleAvatarLongClick(item);
					}
				});
			}
		});
		mBingReplyListAdapter.addHeaderView(mHeaderView);
		// Failed replies are retried through resendMessage, which refreshes their time and status
		// first.
		mBingReplyListAdapter.setReSendListener(message -> resendMessage(message));
		//添加 footer view
		mBingReplyListAdapter.addFooterView(mFooterView);
		mBingReplyListAdapter.setReplyItemClickListener(new ReplyItemClickListener() {
			@Override
			public void imageClick(ImageChatMessage message) {
				showImageSwitchFragmentInReply(message);
			}

			@Override
			public void fileCLick(FileTransferChatMessage message) {
				// File transfers that are really images open in the image viewer together with the
				// reply images; other files open the file status dialog.
				if (message.isGifType() || message.isStaticImgType()) {
					showImageSwitchFragmentInReply(message);
				} else {
					showFileStatusFragmentInReply(message);
				}
			}
		});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false);
		mRvReplyList.setLayoutManager(linearLayoutManager);
		mRvReplyList.setAdapter(mBingReplyListAdapter);
	}

	private void resendMessage(ChatPostMessage item) {
		// The new deliveryTime moves the retried reply to the top once it is sorted again. The
		// login user's current avatar and name replace the stored ones.
		item.deliveryTime = TimeUtil.getCurrentTimeInMillis();
		item.chatStatus = ChatStatus.Sending;
		String avatar = LoginUserInfo.getInstance().getLoginUserAvatar(BaseApplicationLike.baseContext);
		String userName = LoginUserInfo.getInstance().getLoginUserName(BaseApplicationLike.baseContext);
		item.mMyAvatar = avatar;
		item.mMyName = userName;
		doResendMessage(item);
	}


	private void popRemoveDialog(ChatPostMessage message) {
		// On confirmation, sends an undo event for the reply's deliveryId and shows progress until
		// the UNDO_REPLY_SEND_SUCCESSFULLY broadcast. The reply itself is removed by the
		// ACTION_UNDO_REPLY broadcast.
		new AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE)
				.setContent(R.string.delete_my_reply)
				.setBrightBtnText(R.string.delete)
				.setClickBrightColorListener(alertInterface -> {
					mSendReplyProgressDialogHelper.show();
					BingUndoEventMessage undoEventMessage = BingUndoEventMessage.newUndoEventMessage(BaseApplicationLike.baseContext, mBingRoom.mBingId, mBingRoom.mBingDomainId, message.deliveryId);
					BingManager.getInstance().sendMessage(undoEventMessage);
				})
				.show();
	}

	private void loadReplyList() {
		// The callback appends to any replies already added by early broadcasts or sends, sorts,
		// marks all of them read, and then refreshes the bing list lightly.
		BingManager.getInstance().queryBingReplyListInShow(getLifecycleActivity(), mBingRoom.mBingId, list -> {
			mReplyMessageList.addAll(list);

			sortRepliesAndRefresh(true);

			clearUnreadAndSendScript();
			BingUIRefreshHelper.refreshBingListLightly();
		});
	}

	private void clearUnreadAndSendScript() {
		// onStop can run after initData failed, leaving the room null, so this returns early.
		if (null == mBingRoom) {
			return;
		}
		// Clears unread both in the manager's memory and in the database, then sends read receipts
		// for every reply currently loaded.
		BingManager.getInstance().clearReplyUnreadStatus(mBingRoom.mBingId);
		BingDaoService.getInstance().clearAllUnread(mBingRoom.mBingId);
		BingManager.getInstance().sendReadReceipts(BaseApplicationLike.baseContext, mBingRoom, mReplyMessageList);
	}


	private void sortReplies() {
		// The comparison arguments are swapped to sort newest first. For example, delivery times
		// 100 and 200 come out as 200, then 100.
		Collections.sort(mReplyMessageList, (old, old2) -> TimeUtil.compareTo(old2.deliveryTime, old.deliveryTime));
	}


	private void initRefreshUI() {
		if (null == mBingRoom) {
			return;
		}

		refreshTitleAndAvatar();

		// Only one of the text and voice views is visible at a time, chosen by the bing type.
		if (BingType.TEXT == mBingRoom.mBingType) {
			mTvBingText.setVisibility(View.VISIBLE);
			mTvBingVoice.setVisibility(View.GONE);
			mTvBingText.setText(mBingRoom.mContent);

		} else if (BingType.VOICE == mBingRoom.mBingType) {
			mTvBingText.setVisibility(View.GONE);
			mTvBingVoice.setVisibility(View.VISIBLE);

			// The duration is followed by a double quote, so a duration of 12 shows as 12".
			mTvBingVoice.setText(mBingRoom.mVoiceDuration + "\"");
		}

		//如果不是从讨论组发起的Bing应该隐藏from
		if (SourceType.DISCUSSION == mBingRoom.mSourceType) {
			// The discussion name is filled in asynchronously. The From label stays hidden if the
			// query fails.
			DiscussionManager.getInstance().queryDiscussion(getLifecycleActivity(), mBingRoom.mDiscussionId, new DiscussionAsyncNetService.OnQueryDiscussionListener() {
				@Override
				public void onSuccess(Discussion discussion) {
					mTvFromLabel.setVisibility(View.VISIBLE);
					mTvFromName.setVisibility(View.VISIBLE);
					mTvFromName.setText(discussion.mName);
				}

				@Override
				public void networkFail(int errorCode, String errorMsg) {
					ErrorHandleUtil.handleTokenError(errorCode, errorMsg);
				}
			});

		}


		// The creation time is formatted for display.
		mTvTime.setText(TimeViewUtil.getUserCanViewTime(getLifecycleActivity(), mBingRoom.mTime));

		refreshStarUI();
		setShowBingMembersLabel();

	}

	private void refreshTitleAndAvatar() {
		// The avatar and the title are both resolved from the sponsor user and domain. The title
		// is formatted through the receive-title placeholder.
		AvatarHelper.setUserAvatarById(mIvAvatar, mBingRoom.mSponsorUserId, mBingRoom.mSponsorDomainId, true, true);

		SetReadableNameParams params = SetReadableNameParams.newSetReadableNameParams().setTextView(mTvBingTitle).setUserId(mBingRoom.mSponsorUserId).setDomainId(mBingRoom.mSponsorDomainId).setDiscussionId(mBingRoom.mDiscussionId).setTitleHolder(getLifecycleActivity().getString(R.string.bing_msg_receive_title));
		BingManager.getInstance().setReadableTitle(params);
	}

	private void refreshUnreadTv() {
		// Shows either the all-confirmed text or the count of members who have not yet confirmed.
		if (mBingRoom.isAllConfirm()) {
			mTvUnread.setText(R.string.bing_all_confirm);
		} else {
			mTvUnread.setText(getStrings(R.string.bing_not_confirm_sum,mBingRoom.getUnConfirmCount() ));
		}
	}

	private void refreshStarUI() {
		if (mBingRoom.mStar) {
			mIvStar.setImageResource(R.mipmap.icon_bing_favor);
		} else {
			mIvStar.setImageResource(R.mipmap.icon_bing_un_favor);
		}
	}



	public void setShowBingMembersLabel(){
		// Empty member lists give a blank label. Otherwise the first member's readable name is
		// resolved. With more than one member, the name fills the %s of a template ending in the
		// count suffix, so 3 members show the first name followed by the suffix built from 3.
		List<BingMember> bingMembers = mBingRoom.mMemberList;

		if (ListUtil.isEmpty(bingMembers)) {
			mTvReceiverLabel.setText("");
			return;
		}

		SetReadableNameParams params = SetReadableNameParams.newSetReadableNameParams().setTextView(mTvReceiverLabel).setUserId(bingMembers.get(0).getId()).setDomainId(bingMembers.get(0).getDomainId()).setDiscussionId(mBingRoom.mDiscussionId);

		if(1 != bingMembers.size()) {
			params.setTitleHolder("%s" + AtworkApplicationLike.getResourceString(R.string.bing_select_contact_suffix, bingMembers.size()));
		}

		ContactShowNameHelper.setReadableNames(params);
	}

	private void showFileStatusFragmentInAttach(String fileType, FileStatusInfo fileStatusInfo) {
		CommonFileStatusFragment fragment = new CommonFileStatusFragment();
		fragment.initBundle(fileType, fileStatusInfo);
		// When the dialog reports updated file data, the bing post message is written back to the
		// database.
		fragment.setUpdateFileDataListener(fileData -> {
			BingDaoService.getInstance().updateBingMessage(BaseApplicationLike.baseContext, mBingRoom.mBingPostMessage);

		});
		fragment.show(getChildFragmentManager(), "FILE_DIALOG");
		AudioRecord.stopPlaying();
		hideInput();
	}

	private void showFileStatusFragmentInReply(FileTransferChatMessage fileTransferChatMessage) {

		FileStatusFragment fragment = new FileStatusFragment();
		// Opens the file dialog for a reply file with the bing's discussion id, and stops audio
		// and closes the keyboard.
		fragment.initBundle(mBingRoom.mDiscussionId ,fileTransferChatMessage, null);
		fragment.show(getChildFragmentManager(), "FILE_DIALOG");
		AudioRecord.stopPlaying();
		hideInput();
	}

	private void showImageSwitchFragmentInReply(ChatPostMessage chatPostMessage) {

		// The viewer reads a static list, so it is rebuilt from the replies first. indexOf returns
		// -1 if the message is not in it.
		refreshImageChatMessageList();

		int count = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(chatPostMessage);

		Intent intent = new Intent();
		intent.putExtra("image_count", count);
		intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity.class);
		intent.putExtra("session", BingHelper.makeFakeSession(mBingRoom));

		startActivity(intent, false);
		hideInput();
	}

	private void showImageSwitchFragmentInAttach(BingAttachment bingAttachment) {
		refreshImageAttachList();

		// Linear search for the attachment's key id. When nothing matches, count ends equal to the
		// list size.
		int count = 0;
		for (ChatPostMessage chatPostMessage : ImageSwitchInChatActivity.sImageChatMessageList) {
			if (bingAttachment.getKeyId() != null && bingAttachment.getKeyId().equals(chatPostMessage.deliveryId)) {
				break;
			}
			count ++ ;
		}

		Intent intent = new Intent();
		intent.putExtra("image_count", count);
		intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity.class);
		intent.putExtra("session", BingHelper.makeFakeSession(mBingRoom));
		// The bing id is passed as well, so the viewer knows it was opened from the bing's
		// attachments.
		intent.putExtra("DATA_BING_ID", mBingRoom.mBingId);

		startActivity(intent, false);
		hideInput();
	}

	private void refreshImageAttachList() {
		ImageSwitchInChatActivity.sImageChatMessageList.clear();

		for (BingAttachment bingAttachment : mBingRoom.mAttachList) {
			if (bingAttachment.isImgType()) {
				ImageChatMessage imageChatMessage = new ImageChatMessage();
				imageChatMessage.mBodyType = BodyType.Image;
				imageChatMessage.deliveryId = bingAttachment.getKeyId();
				imageChatMessage.isGif = bingAttachment.isGifType();
				ImageSwitchInChatActivity.sImageChatMessageList.add(imageChatMessage);
			}
		}
	}


	private void refreshImageChatMessageList() {
		// Collects reply images and image-typed file transfers, then sorts them newest first so
		// their order matches the reply list.
		ImageSwitchInChatActivity.sImageChatMessageList.clear();

		for (ChatPostMessage message : mReplyMessageList) {
			if (message instanceof ImageChatMessage || message instanceof FileTransferChatMessage) {
				if (message instanceof FileTransferChatMessage) {
					FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) message;

					if (fileTransferChatMessage.isGifType() || fileTransferChatMessage.isStaticImgType()) {
						ImageSwitchInChatActivity.sImageChatMessageList.add(message);
					}
				} else {
					ImageSwitchInChatActivity.sImageChatMessageList.add(message);
				}
			}
		}

		//按消息时间排序
		Collections.sort(ImageSwitchInChatActivity.sImageChatMessageList, (old, old2) -> TimeUtil.compareTo(old2.deliveryTime, old.deliveryTime));
	}


	private void handleAvatarLongClick(ShowListItem item) {
		// A mention cannot be typed in voice mode, so the input switches back to text first.
		if (mChatDetailInputView.getChatInputType() == ChatInputType.Voice) {
			mChatDetailInputView.textMode(true);
		}


		// isAppendAtMembersDirectly is true only around the append. The mention ends in a no-break
		// space, and the cursor moves past it: from position 4, "@xy" plus the space moves it to
		// 8.
		mChatDetailInputView.isAppendAtMembersDirectly = true;
		int cursor = mChatDetailInputView.getEmojiIconEditText().getSelectionStart();
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("@")
				.append(item.getTitle())
				.append("\u00A0");

		cursor += stringBuilder.length();

		SpannableString spannableString = new SpannableString(stringBuilder.toString());
		mChatDetailInputView.appendText(spannableString);

		// The sender is recorded as a mention target for the next sendText.
		mAtContacts.add(ContactHelper.toUserHandleInfo(item));

		showInput();
		mChatDetailInputView.isAppendAtMembersDirectly = false;
		//将光标移到插入内容之后
		mChatDetailInputView.getEmojiIconEditText().setSelection(cursor);

	}


	@Override
	protected boolean onBackPressed() {
		// Hides the keyboard and finishes, then returns false.
		hideInput();
		finish();
		return false;
	}

	private void showChatMore() {
		// Toggles the more panel. When it is showing, the keyboard comes back; otherwise the panel
		// replaces the keyboard with no layout resize.
		if (mChatMoreView.isShown()) {    //点击editText显示软键盘
			// 更多变为切换成键盘
			mChatDetailInputView.showMoreImage();
			showInput();
		} else {                         //处理点击加号逻辑
			// 切换键盘为更多
			mChatDetailInputView.showCloseImage();
			changeMenuView(mChatMoreView);
			hideInputNothingMode();
		}
	}

	public void changeMenuView(final View showView) {
		// The requested panel is dropped from the candidates so that only other panels count as
		// showing. If one of them is visible, it slides down for 100 ms and is hidden, and only
		// then does the requested panel appear.
		List<View> views = new ArrayList<>();
		views.add(mChatMoreView);
		views.add(mEmojView);
		views.add(mChatVoiceView);

		views.remove(showView);

		List<View> showingView = CollectionsKt.filter(views, v -> v.isShown());
		if (ListUtil.isEmpty(showingView)) {
			showMenuView(showView);
		} else {
			final View view = showingView.get(0);
			mHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
			mHideAnimation.setDuration(100);
			mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					view.setVisibility(View.GONE);
					showMenuView(showView);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			view.startAnimation(mHideAnimation);
		}
	}

	public void showMenuView(final View view) {
		// After a 100 ms delay, the function area and the panel become visible and the panel
		// slides up over 100 ms.
		view.postDelayed(() -> {
			mFlFunctionArea.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
			mShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			mShowAnimation.setDuration(100);
			view.setAnimation(mShowAnimation);
		}, 100);
	}


	private void hideInputNothingMode() {
		// With ADJUST_NOTHING the window does not resize while the keyboard goes away and a panel
		// of the keyboard's height takes its place.
		getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		//设置功能区与键盘相同高度
		handleFunctionAreaHeight(getFunctionAreaShowHeight());
		mFlFunctionArea.setVisibility(View.VISIBLE);
		hideInput();
	}

	private void hideInput() {
		AtworkUtil.hideInput(getLifecycleActivity(), mChatDetailInputView.getEmojiIconEditText());
	}


	private void showEmoji() {
		// The height is set even when the panel is already shown; only the show step is skipped.
		mEmojView.getLayoutParams().height = getFunctionAreaShowHeight();
		if (mEmojView.isShown()) {
			return;
		}
		hideInputNothingMode();
		changeMenuView(mEmojView);
	}

	private void showVoice() {
		mChatVoiceView.getLayoutParams().height = getFunctionAreaShowHeight();
		if (mChatVoiceView.isShown()) {
			return;
		}

		hideInputNothingMode();
		changeMenuView(mChatVoiceView);
	}

	private void showEdit() {
		// The soft input is set to always hidden only while the more panel is not shown. The
		// function area is then collapsed and the emoji switch icon is restored.
		mChatMoreView.getLayoutParams().height = getFunctionAreaShowHeight();
		if (!mChatMoreView.isShown()) {
			getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}

		hideFunctionArea();
		mChatDetailInputView.showIvSwitchEmojiIcon();
	}


	private int getFunctionAreaShowHeight() {
		// Derives the panel height from the stored keyboard height, which is -1 if none was ever
		// recorded.
		return KeyboardHeightHelper.getFunctionAreaShowHeight(mKeyboardInputHeight);
	}

	private void handleFunctionAreaHeight(int keyboardHeight) {
		//功能区与软键盘同高度
		mFlFunctionArea.getLayoutParams().height = keyboardHeight;
		mChatMoreView.getLayoutParams().height = keyboardHeight;
		mChatVoiceView.getLayoutParams().height = keyboardHeight;
	}


	private int getKeyBoardHeight() {
		return CommonShareInfo.getKeyBoardHeight(getLifecycleActivity());
	}

	private void hideFunctionArea() {
		mFlFunctionArea.setVisibility(View.GONE);

		mChatMoreView.setVisibility(View.GONE);
		mEmojView.setVisibility(View.GONE);
		mChatVoiceView.setVisibility(View.GONE);
	}


	private void showInput() {
		//功能区显示时先隐藏其中控件并恢复键盘高度
		if (mFlFunctionArea.isShown()) {
			mChatMoreView.setVisibility(View.GONE);
			mEmojView.setVisibility(View.GONE);
			handleFunctionAreaHeight(mKeyboardInputHeight);
			mFlFunctionArea.requestLayout();
		}

		AtworkUtil.showInput(getLifecycleActivity(), mChatDetailInputView.getEmojiIconEditText());
		new Handler().postDelayed(() -> {
			//重设软键盘为resize
			if (isAdded()) {
				getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				//收起编辑模式中的功能区域
				mFlFunctionArea.setVisibility(View.GONE);
			}
		}, 300);

	}


	private void hideAll() {
		//隐藏键盘及功能区
		mChatDetailInputView.showIvSwitchEmojiIcon();
		hideInput();
		hideFunctionArea();
	}


	private void localFileNotExist(ChatPostMessage message) {
		// Marks the message as not sent, along with its file status when it has one, after telling
		// the user that the local file is missing.
		AtworkToast.showToast(getResources().getString(R.string.file_not_exists));

		message.chatStatus = ChatStatus.Not_Send;
		if (message instanceof HasFileStatus) {
			((HasFileStatus) message).setFileStatus(FileStatus.NOT_SENT);
		}
	}



	private void sendMessage(ChatPostMessage message) {
		// Non-upload messages show up in the list and the reply cache before the network send
		// starts.
		addMsgToUI(message);
		BingReplyMessageCache.getInstance().addBingReply(mBingRoom.mBingId, message);
		replyListViewGoToTop();
		BingManager.getInstance().sendMessage(message);
		hideInput();
		hideAll();
	}

	//先添加到UI
	private void addMsgToUI(final ChatPostMessage postMessage) {
		// The contains check keeps one entry per message. Image messages are added once from
		// onProgressUpdate and again here through sendWithProgressMessage, and retried messages
		// are already in the list.
		if (!mReplyMessageList.contains(postMessage)) {
			mReplyMessageList.add(postMessage);
		}

		sortRepliesAndRefresh(true);
	}

	private void sendWithProgressMessage(String fileType, String filePath, ChatPostMessage postMessage, boolean isNeedCopyToPublicDirectory) {
		// An empty path or a missing file stops the send and marks the message as not sent;
		// nothing is uploaded.
		if (TextUtils.isEmpty(filePath)) {
			localFileNotExist(postMessage);
			return;
		}

		File file = new File(filePath);
		boolean fileExists = file.exists();
		if (!fileExists) {
			localFileNotExist(postMessage);
			return;
		}

		// The message is shown, cached and stored in the database before its upload starts.
		addMsgToUI(postMessage);
		replyListViewGoToTop();
		BingReplyMessageCache.getInstance().addBingReply(mBingRoom.mBingId, postMessage);
		BingDaoService.getInstance().insertOrUpdateReplyMessage(BaseApplicationLike.baseContext, postMessage);

		// Full-size images use their own upload call. Everything else goes through
		// UploadFileParamsMaker, keyed by deliveryId, with isNeedCopyToPublicDirectory passed as
		// the checksum flag.
		if (MediaCenterNetManager.IMAGE_FULL_FILE.equals(fileType)) {
			MediaCenterNetManager.uploadFullImageFile(getLifecycleActivity(), postMessage.deliveryId, filePath);
		} else {
			UploadFileParamsMaker factory = UploadFileParamsMaker.newRequest()
					.setType(fileType)
					.setMsgId(postMessage.deliveryId)
					.setFilePath(filePath)
					.setNeedCheckSum(isNeedCopyToPublicDirectory);
			MediaCenterNetManager.uploadFile(getLifecycleActivity(), factory);
		}

		// An upload listener of the matching type is attached so it can follow the upload for this
		// message.
		if (postMessage instanceof VoiceChatMessage) {
			addVoiceSendingListener((VoiceChatMessage) postMessage);
		} else if (postMessage instanceof ImageChatMessage) {
			addImgSendingListener((ImageChatMessage) postMessage);
		} else if (postMessage instanceof FileTransferChatMessage) {
			addFileSendingListener((FileTransferChatMessage) postMessage);
		}
		hideInput();
		hideAll();
	}

	private void sortRepliesAndRefresh(boolean needSort) {
		// An empty list shows the no-reply footer, hides the reply count label and changes the
		// list's ABOVE layout rule. A non-empty list is optionally sorted, refreshed, counted, and
		// anchored above the input area.
		if (ListUtil.isEmpty(mReplyMessageList)) {
			refreshBingReplyListAdapter();

			mTvNoReplyYet.setVisibility(View.VISIBLE);
			mRvReplyList.setVisibility(View.VISIBLE);
			mLlBingResponseLabel.setVisibility(View.GONE);

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRvReplyList.getLayoutParams();
			params.addRule(RelativeLayout.ABOVE, -1);
			mRvReplyList.setLayoutParams(params);

		} else {

			if (needSort) {
				sortReplies();
			}

			refreshBingReplyListAdapter();

			mRvReplyList.setVisibility(View.VISIBLE);
			mTvNoReplyYet.setVisibility(View.GONE);
			mLlBingResponseLabel.setVisibility(View.VISIBLE);
			mTvBingResponseCount.setText("" + mReplyMessageList.size());

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRvReplyList.getLayoutParams();
			params.addRule(RelativeLayout.ABOVE, R.id.chat_detail_input_area);
			mRvReplyList.setLayoutParams(params);

		}
	}

	private void replyListViewGoToTop() {
	}

	private void doResendMessage(ChatPostMessage message) {
		// mRetries counts every retry. Text resends directly, voice uploads again, and images and
		// files upload again only when they never received a mediaId; with a mediaId they are
		// marked SENDED and sent again. Any other type just redraws the list.
		message.mRetries++;
		if (message instanceof TextChatMessage) {
			sendMessage(message);
		} else if (message instanceof VoiceChatMessage) {
			VoiceChatMessage voiceChatMessage = (VoiceChatMessage) message;
			voiceChatMessage.fileStatus = FileStatus.SENDING;
			sendWithProgressMessage(MediaCenterNetManager.COMMON_FILE, VoiceChatMessage.getAudioPath(mActivity, voiceChatMessage.deliveryId), voiceChatMessage, false);
		} else if (message instanceof ImageChatMessage) {
			ImageChatMessage imageChatMessage = (ImageChatMessage) message;
			//如果没有上传获取到mediaId、重新上传
			if (StringUtils.isEmpty(imageChatMessage.mediaId)) {
				imageChatMessage.fileStatus = FileStatus.SENDING;
				imageChatMessage.progress = 0;
				// The upload kind follows the image's full mode, and the path comes from the image
				// helper for this message.
				sendWithProgressMessage(imageChatMessage.isFullMode() ? MediaCenterNetManager.IMAGE_FULL_FILE : MediaCenterNetManager.IMAGE_FILE, ImageShowHelper.getImageChatMsgPath(mActivity, imageChatMessage), imageChatMessage, false);
				//如果已经获取到mediaId、重新发送
			} else {
				imageChatMessage.fileStatus = FileStatus.SENDED;
				sendMessage(imageChatMessage);
			}
		} else if (message instanceof FileTransferChatMessage) {
			FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) message;
			//如果没有上传获取到mediaId、重新上传
			if (StringUtils.isEmpty(fileTransferChatMessage.mediaId)) {
				fileTransferChatMessage.fileStatus = FileStatus.SENDING;
				fileTransferChatMessage.progress = 0;
				sendWithProgressMessage(MediaCenterNetManager.COMMON_FILE, fileTransferChatMessage.filePath, fileTransferChatMessage, false);
				//如果已经获取到mediaId、重新发送
			} else {
				fileTransferChatMessage.fileStatus = FileStatus.SENDED;
				sendMessage(fileTransferChatMessage);
			}
		} else {
			refreshBingReplyListAdapter();
		}
	}

	private void refreshBingReplyListAdapter() {
		//移除被拒绝的数据
		CollectionsKt.removeAll(mReplyMessageList, message -> ChatStatus.Reject == message.chatStatus);
		mBingReplyListAdapter.notifyDataSetChanged();
	}

	private void sendFiles(final List<FileData> fileDatas) {
		// One AsyncTask per file, each built on a background thread.
		for (final FileData fileData : fileDatas) {
			new AsyncTask<Void, Void, FileTransferChatMessage>() {

				@Override
				protected FileTransferChatMessage doInBackground(Void... params) {
					FileTransferChatMessage fileTransferChatMessage = null;

					// When the domain enables file expiry, the expiry is now plus the configured
					// number of days in milliseconds; otherwise it is -1.
					long expiredTime = DomainSettingsManager.getInstance().handleChatFileExpiredFeature() ?
							TimeUtil.getTimeInMillisDaysAfter(DomainSettingsManager.getInstance().getChatFileExpiredDay()) : -1;
					User user = AtworkApplicationLike.getLoginUserSync();
					fileTransferChatMessage = FileTransferChatMessage.newFileTransferChatMessage(AtworkApplicationLike.baseContext, fileData, user,
							mBingRoom.mBingId, ParticipantType.User, ParticipantType.Bing, mBingRoom.mBingDomainId, BodyType.File, null, null,
							expiredTime, mBingRoom.mSponsorUserId);
					return fileTransferChatMessage;
				}

				@Override
				protected void onPostExecute(final FileTransferChatMessage fileTransferChatMessage) {
					if (fileTransferChatMessage != null) {
						// A message that already carries a mediaId is linked to a new media id,
						// and then goes through resendMessage with no new upload.
						if (!TextUtils.isEmpty(fileTransferChatMessage.mediaId)) {
							MediaCenterNetManager.linkMedia(BaseApplicationLike.baseContext, fileTransferChatMessage.mediaId, new MediaCenterNetManager.OnMediaLinkedListener() {
								@Override
								public void mediaLinked(String mediaId) {
									if (!TextUtils.isEmpty(mediaId)) {
										fileTransferChatMessage.mediaId = mediaId;
									}
									resendMessage(fileTransferChatMessage);

								}
							});
						} else {
							// New files are uploaded from their own path with the checksum flag
							// true.
							sendWithProgressMessage(MediaCenterNetManager.COMMON_FILE, fileData.filePath, fileTransferChatMessage, true);
						}

					}
				}
			}.execute();
		}

	}


	/**
	 * Only builds an ImageChatMessage from the thumbnail bytes, addressed to this bing, and does
	 * not send it. It is called from background threads.
	 */
	private ImageChatMessage sendImageMessage(byte[] imageStrBytes, boolean isGif) {
		User user = AtworkApplicationLike.getLoginUserSync();
		ImageChatMessage imageChatMessage = ImageChatMessage.newSendImageMessage(BaseApplicationLike.baseContext, imageStrBytes, user, mBingRoom.mBingId,
				ParticipantType.Bing, mBingRoom.mBingDomainId, isGif, BodyType.Image, null, null, false, -1, -1, mBingRoom.mSponsorUserId);
		return imageChatMessage;
	}


	public void addVoiceSendingListener(VoiceChatMessage voiceChatMessage) {
		// A voice upload listener is added only while the message is sending and none is
		// registered yet for its deliveryId, so a retry does not add a second one.
		if (FileStatus.SENDING.equals(voiceChatMessage.fileStatus)) {
			if (MediaCenterNetManager.getMediaUploadListenerById(voiceChatMessage.deliveryId, MediaCenterNetManager.UploadType.VOICE) == null) {
				MediaCenterNetManager.addMediaUploadListener(new VoiceUploadListener(voiceChatMessage));
			}
		}
	}

	public void addFileSendingListener(FileTransferChatMessage fileTransferChatMessage) {
		// Same guard for file uploads: only while sending, and only when no CHAT_FILE listener
		// exists for this deliveryId.
		if (FileStatus.SENDING.equals(fileTransferChatMessage.fileStatus)) {
			if (MediaCenterNetManager.getMediaUploadListenerById(fileTransferChatMessage.deliveryId, MediaCenterNetManager.UploadType.CHAT_FILE) == null) {
				MediaCenterNetManager.addMediaUploadListener(new FileMediaUploadListener(fileTransferChatMessage));
			}
		}
	}

	private void addImgSendingListener(ImageChatMessage imageChatMessage) {
		// Same guard for image uploads: only while sending, and only when no CHAT_IMAGE listener
		// exists for this deliveryId.
		if (FileStatus.SENDING.equals(imageChatMessage.fileStatus)) {
			if (MediaCenterNetManager.getMediaUploadListenerById(imageChatMessage.deliveryId, MediaCenterNetManager.UploadType.CHAT_IMAGE) == null) {
				MediaCenterNetManager.addMediaUploadListener(new ImageMediaUploadListener(imageChatMessage));
			}
		}
	}

	/**
	 * Static entry points used from outside the fragment. Each posts a local broadcast that any
	 * live instance handles through its receivers.
	 */
	public static void sendReplyFailed() {
		Intent intent = new Intent(ACTION_SEND_REPLY_FAILED);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent);
	}

	public static void stopVoice(VoiceChatMessage voiceChatMessage) {
		Intent intent = new Intent(ACTION_STOP_VOICE_REPLY);
		intent.putExtra(DATA_MESSAGES, voiceChatMessage);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent);
	}

	public static void refreshUI() {
		Intent intent = new Intent(ACTION_REFRESH_UI);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent);
	}

	public static void refreshAttachUILightly() {
		Intent intent = new Intent(ACTION_REFRESH_BING_ATTACH_LIGHTLY);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent);
	}

	public static void undoReply(List<String> messageIds) {
		Intent intent = new Intent(ACTION_UNDO_REPLY);
		// The list is cast to ArrayList for the extra, so callers must pass an ArrayList.
		intent.putStringArrayListExtra(DATA_MSG_ID_LIST, (ArrayList<String>) messageIds);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent);
	}

	public static void undoReplySendSuccessfully() {
		Intent intent = new Intent(UNDO_REPLY_SEND_SUCCESSFULLY);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent);
	}

	public static void newReply(List<ChatPostMessage> messages) {
		Intent intent = new Intent(ACTION_NEW_REPLY);
		// The list is put in as a Serializable, and the receiver reads it back under
		// DATA_MESSAGES.
		intent.putExtra(DATA_MESSAGES, (Serializable) messages);
		LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent);
	}

}
