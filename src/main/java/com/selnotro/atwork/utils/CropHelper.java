/*
 * Square image cropping through the system crop activity. getCropImageIntent builds the request
 * and chooses the output file; after the crop, makeCropIntentCompatible fills in that file on
 * result data from croppers that return nothing, and getCropFilePath reads the cropped file back.
 */
package com.selnotro.atwork.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils;

import java.io.File;
import java.util.UUID;

public class CropHelper {

    private static final String DATA_CROP_OUTPUT_PATH = "DATA_CROP_OUTPUT_PATH";

    /**
     * The crop request together with the file the cropped image is written to.
     */
    public static class CropIntent {
        public final Intent intent;
        public final String originalOutputPath;

        CropIntent(Intent intent, String originalOutputPath) {
            this.intent = intent;
            this.originalOutputPath = originalOutputPath;
        }
    }

    public static CropIntent getCropImageIntent(Activity activity, Uri imageUri) {
        File dir = new File(AtWorkDirUtils.getInstance().getImageDir(activity));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String outputPath = new File(dir, UUID.randomUUID().toString() + ".jpg").getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputPath)));
        return new CropIntent(intent, outputPath);
    }

    /**
     * Records where the cropped image is: the requested output file when the cropper wrote it,
     * else the original image.
     */
    public static void makeCropIntentCompatible(Intent data, String outputPath, Uri originalUri) {
        if (!TextUtils.isEmpty(outputPath) && new File(outputPath).exists()) {
            data.putExtra(DATA_CROP_OUTPUT_PATH, outputPath);
            return;
        }
        if (null == data.getData() && null != originalUri) {
            data.setData(originalUri);
        }
    }

    public static String getCropFilePath(Context context, Intent data) {
        String outputPath = data.getStringExtra(DATA_CROP_OUTPUT_PATH);
        if (!TextUtils.isEmpty(outputPath)) {
            return outputPath;
        }
        Uri uri = data.getData();
        if (null == uri) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
