/*
 * A screen that lets the user pick a new avatar: startChangeAvatar opens the photo library, the
 * chosen picture is cropped square, the crop is uploaded, and the uploaded media id is handed to
 * changeAvatar. A progress dialog shows during the upload; a failed upload is reported.
 */
package com.selnotro.atwork.modules.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.LayoutRes;

import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager;
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.CropHelper;
import com.selnotro.atwork.utils.IntentUtil;

import java.util.UUID;

/**
 * Subclasses start the flow with startChangeAvatar and receive the result in changeAvatar; in
 * between, onActivityResult runs twice, first for the picked picture, then for the crop, and the
 * second round starts the upload.
 */
public abstract class ChangeAvatarFragment extends BackHandledFragment {

    /**
     * Request codes let onActivityResult tell the pick result from the crop result.
     */
    private static final int REQUEST_PICK_AVATAR = 0x3A01;

    private static final int REQUEST_CROP_AVATAR = 0x3A02;

    /**
     * Set when the crop starts and read back when its result arrives, together with
     * mPickedImageUri, so makeCropIntentCompatible gets the path the crop was asked to write to.
     */
    private String mCropOutputPath;

    private Uri mPickedImageUri;

    /** The progress dialog shown while the cropped avatar uploads. */
    protected ProgressDialogHelper updatingHelper;

    public ChangeAvatarFragment() {
        super();
    }

    public ChangeAvatarFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Receives the media id of the uploaded avatar.
     */
    protected abstract void changeAvatar(String mediaId);

    /** The local path of the last cropped avatar. */
    protected String getCropOutputPath() {
        return mCropOutputPath;
    }

    /**
     * Does nothing when no upload has started, since updatingHelper is only created in
     * uploadAvatar.
     */
    protected void dismissUpdatingHelper() {
        if (null != updatingHelper) {
            updatingHelper.dismiss();
        }
    }

    protected void startChangeAvatar() {
        IntentUtil.getPhotoFromLibrary(this, REQUEST_PICK_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, a missing result intent or a detached fragment ends the flow
        // with nothing uploaded.
        if (Activity.RESULT_OK != resultCode || null == data || null == getActivity()) {
            return;
        }
        // A pick result without a URI matches neither branch, so nothing happens.
        if (REQUEST_PICK_AVATAR == requestCode && null != data.getData()) {
            mPickedImageUri = IntentUtil.changeDocumentsToNormal(data.getData());
            CropHelper.CropIntent cropIntent = CropHelper.getCropImageIntent(getActivity(), mPickedImageUri);
            mCropOutputPath = cropIntent.originalOutputPath;
            startActivityForResult(cropIntent.intent, REQUEST_CROP_AVATAR);
        } else if (REQUEST_CROP_AVATAR == requestCode) {
            CropHelper.makeCropIntentCompatible(data, mCropOutputPath, mPickedImageUri);
            // When getCropFilePath gives null, uploadAvatar returns before showing the dialog.
            uploadAvatar(CropHelper.getCropFilePath(getActivity(), data));
        }
    }

    private void uploadAvatar(String filePath) {
        if (null == filePath) {
            return;
        }
        // Each upload replaces the field with a new helper; the listener dismisses the local copy,
        // so it closes its own dialog even if the field has been replaced by then.
        updatingHelper = new ProgressDialogHelper(getActivity());
        ProgressDialogHelper progressDialog = updatingHelper;
        progressDialog.show();
        // A random id per upload, given both to the listener and to the request, ties this
        // listener to this one upload.
        String messageId = UUID.randomUUID().toString();
        // The listener is registered before uploadFile is called.
        MediaCenterNetManager.addMediaUploadListener(new MediaCenterNetManager.MediaUploadListener() {
            @Override
            public String getMsgId() {
                return messageId;
            }

            @Override
            public MediaCenterNetManager.UploadType getType() {
                return null;
            }

            @Override
            public void uploadSuccess(String mediaInfo) {
                progressDialog.dismiss();
                // Removing itself on either outcome keeps the listener from staying registered
                // after its one result.
                MediaCenterNetManager.removeMediaUploadListener(this);
                // The uploaded media id is passed straight to the subclass.
                changeAvatar(mediaInfo);
            }

            @Override
            public void uploadProgress(double progress) {
            }

            @Override
            public void uploadFailed(int errorCode, String errorMsg, boolean doRefreshView) {
                progressDialog.dismiss();
                MediaCenterNetManager.removeMediaUploadListener(this);
                AtworkToast.showResToast(R.string.fail_upload);
            }
        });
        UploadFileParamsMaker paramsMaker = UploadFileParamsMaker.newRequest()
                .setType(MediaCenterNetManager.IMAGE_FILE)
                .setMsgId(messageId)
                .setFilePath(filePath)
                .setNeedCheckSum(false)
                .setExpireLimit(-1);
        // The upload uses the application context, not the fragment's activity.
        MediaCenterNetManager.uploadFile(BaseApplicationLike.baseContext, paramsMaker);
    }
}
