/*
 * Builds and starts the system intents the app uses: taking a photo or a video into a file of our own,
 * picking a photo, opening, sharing or installing a file, the app's settings page, dialing a phone
 * number and writing an email. The LOADING_RHYTHM constants tell a screen-opening helper whether
 * to show a loading dialog while it prepares the target.
 */
package com.selnotro.atwork.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velbevan.workplus.ui.component.AtworkToast;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils;
import com.selnotro.atwork.infrastructure.utils.FileProviderUtil;
import com.selnotro.atwork.infrastructure.utils.UriCompat;

import java.io.File;
import java.util.UUID;

public class IntentUtil {

    public static final int LOADING_RHYTHM_LOADING_DIALOG = 0;

    public static final int LOADING_RHYTHM_WITHOUT_DIALOG = 1;

    /**
     * Starts the camera writing into a new file under the image folder; returns that file's path.
     */
    public static String camera(Fragment fragment, int requestCode) {
        Context context = fragment.requireContext();
        String path = newPhotoPath(context);
        fragment.startActivityForResult(getCameraIntent(context, path), requestCode);
        return path;
    }

    public static String camera(Activity activity, int requestCode) {
        String path = newPhotoPath(activity);
        activity.startActivityForResult(getCameraIntent(activity, path), requestCode);
        return path;
    }

    /** Starts the camera recording a video into a new file under the image folder; returns that file's path. */
    public static String video(Fragment fragment, int requestCode) {
        Context context = fragment.requireContext();
        String path = new File(AtWorkDirUtils.getInstance().getImageDir(context), UUID.randomUUID() + ".mp4").getAbsolutePath();
        fragment.startActivityForResult(getCameraIntent(context, path).setAction(MediaStore.ACTION_VIDEO_CAPTURE), requestCode);
        return path;
    }

    private static String newPhotoPath(Context context) {
        File dir = new File(AtWorkDirUtils.getInstance().getImageDir(context));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, UUID.randomUUID().toString() + ".jpg").getAbsolutePath();
    }

    private static Intent getCameraIntent(Context context, String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriCompat.getUriForFile(context, new File(path)));
        FileProviderUtil.grantRWPermission(intent);
        return intent;
    }

    public static void getPhotoFromLibrary(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Turns a document-provider image uri into the media store uri of the same image, which the
     * crop and image readers understand; other uris are returned unchanged.
     */
    public static Uri changeDocumentsToNormal(Uri uri) {
        if (null == uri || !"com.android.providers.media.documents".equals(uri.getAuthority())) {
            return uri;
        }
        String documentId = DocumentsContract.getDocumentId(uri);
        String id = documentId.substring(documentId.indexOf(':') + 1);
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * Opens the file in another app that can show mimeType.
     */
    public static void previewIntent(Context context, String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriCompat.getUriForFile(context, new File(path)), TextUtils.isEmpty(mimeType) ? "*/*" : mimeType);
        FileProviderUtil.grantRWPermission(intent);
        startSafely(context, intent);
    }

    public static void shareIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, UriCompat.getUriForFile(context, new File(path)));
        FileProviderUtil.grantRWPermission(intent);
        startSafely(context, Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriCompat.getUriForFile(context, new File(path)), "application/vnd.android.package-archive");
        FileProviderUtil.grantRWPermission(intent);
        startSafely(context, intent);
    }

    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        startSafely(context, intent);
    }

    /**
     * Opens the dialer with the number of a tel: uri.
     */
    public static void callPhoneJump(Activity activity, Uri uri) {
        startSafely(activity, new Intent(Intent.ACTION_DIAL, uri));
    }

    /**
     * Opens the user's mail app on a mailto: uri.
     */
    public static void startRegisteredEmail(Activity activity, Uri uri) {
        if (null == uri) {
            return;
        }
        startSafely(activity, new Intent(Intent.ACTION_SENDTO, uri));
    }

    private static void startSafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AtworkToast.showResToast(R.string.no_app_to_open);
        }
    }
}
