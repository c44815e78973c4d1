/*
 * Chat images on disk and their sizes. Each message's images lie in the user's image folder named
 * by the message id: <id>-original (the image shown), <id>-full (the uncompressed original) and
 * <id>-thumbnail; written encrypted when disk encryption is on. Pictures are turned upright by
 * their EXIF orientation and compressed for sending (original and thumbnail), for the camera and
 * for QR code recognition; images can be saved to the public gallery.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.file.FileStreamHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Every path here is derived from the message id alone, so the same id always maps to the same
 * three files.
 */
public class ImageShowHelper {

    /**
     * The suffixes are added to the message id with no file extension.
     */
    private static final String SUFFIX_ORIGINAL = "-original";
    private static final String SUFFIX_FULL = "-full";
    private static final String SUFFIX_THUMBNAIL = "-thumbnail";

    /** Longest side of an image sent in a chat. */
    private static final int ORIGINAL_MAX_SIDE = 1920;
    /** Longest side of a chat thumbnail. */
    private static final int THUMBNAIL_MAX_SIDE = 240;
    /** Longest side of an image handed to QR code recognition. */
    private static final int QRCODE_MAX_SIDE = 1024;
    /**
     * JPEG quality on the 0 to 100 scale, used for originals, camera photos and QR images.
     */
    private static final int ORIGINAL_QUALITY = 85;

    public static String getOriginalPath(Context context, String id) {
        // The directory string is joined with no separator, so the id lands inside the folder only
        // if the folder string ends with one.
        return AtWorkDirUtils.getInstance().getImageDir(context) + id + SUFFIX_ORIGINAL;
    }

    public static String getFullPath(Context context, String id) {
        return AtWorkDirUtils.getInstance().getImageDir(context) + id + SUFFIX_FULL;
    }

    private static String getThumbnailPath(Context context, String id) {
        return AtWorkDirUtils.getInstance().getImageDir(context) + id + SUFFIX_THUMBNAIL;
    }

    public static String saveOriginalImage(Context context, String id, byte[] content) {
        String path = getOriginalPath(context, id);
        // Encryption follows the global disk-encryption flag; the path is returned whatever
        // saveFile reports.
        FileStreamHelper.saveFile(AtworkConfig.OPEN_DISK_ENCRYPTION, path, content);
        return path;
    }

    public static String saveThumbnailImage(Context context, String id, byte[] content) {
        String path = getThumbnailPath(context, id);
        FileStreamHelper.saveFile(AtworkConfig.OPEN_DISK_ENCRYPTION, path, content);
        return path;
    }

    /**
     * The stored original's bytes, empty when none is on disk (the viewer's QR check tests the length).
     */
    public static byte[] getOriginalImage(Context context, String id) {
        byte[] content = FileStreamHelper.readFile(getOriginalPath(context, id));
        // Gives an empty array instead of null, so callers can test the length alone.
        return content == null ? new byte[0] : content;
    }

    public static byte[] getThumbnailImage(Context context, String id) {
        // Unlike getOriginalImage, hands on whatever FileStreamHelper.readFile gives, null
        // included.
        return FileStreamHelper.readFile(getThumbnailPath(context, id));
    }

    /**
     * The image file of an image message: its uncompressed original when that is on disk, else
     * the image shown.
     */
    public static String getChatMsgImgPath(Context context, ChatPostMessage message) {
        // Only an image message whose full image is on disk uses fullImgPath; every other message
        // falls back to the shown image under its deliveryId.
        if (message instanceof ImageChatMessage && ((ImageChatMessage) message).isFullImgExist()) {
            return ((ImageChatMessage) message).fullImgPath;
        }
        return getOriginalPath(context, message.deliveryId);
    }

    public static String getImageChatMsgPath(Context context, ImageChatMessage message) {
        return getChatMsgImgPath(context, message);
    }

    public static String getChatMsgGifPath(Context context, ChatPostMessage message) {
        // GIFs are stored under the original path too, with no separate full or thumbnail form.
        return getOriginalPath(context, message.deliveryId);
    }

    public static String getChatMsgImgMediaId(ChatPostMessage message) {
        // Non-image messages give null here and in getChatMsgImgThumbnail.
        return message instanceof ImageChatMessage ? ((ImageChatMessage) message).mediaId : null;
    }

    public static byte[] getChatMsgImgThumbnail(ChatPostMessage message) {
        return message instanceof ImageChatMessage ? ((ImageChatMessage) message).thumbnails : null;
    }

    /**
     * The picture at the path turned upright by its EXIF orientation; thumbnail decodes it at
     * thumbnail size only. Null when it cannot be decoded.
     */
    public static Bitmap getRotateImageBitmap(String path, boolean thumbnail) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Subsamples by a power of two while decoding, so large photos never load at full size
        // (see the sampleSize example).
        options.inSampleSize = sampleSize(path, thumbnail ? THUMBNAIL_MAX_SIDE : ORIGINAL_MAX_SIDE);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // decodeFile does not apply EXIF orientation, so the rotation is read from the file
        // separately.
        int degrees = rotationDegrees(path);
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can hand back its input; the old bitmap is recycled only when a new one was
        // made, so the returned one is always usable.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    public static byte[] compressImageForOriginal(byte[] content) {
        // If the bytes cannot be decoded, the input comes back unchanged.
        return compress(content, ORIGINAL_MAX_SIDE, ORIGINAL_QUALITY);
    }

    public static byte[] compressImageForQrcodeRecognize(byte[] content) {
        return compress(content, QRCODE_MAX_SIDE, ORIGINAL_QUALITY);
    }

    public static byte[] compressImageForThumbnail(byte[] content) {
        // This byte form is not turned upright, since no EXIF is read, and it gives null when the
        // bytes cannot be decoded; the path form below does rotate.
        Bitmap bitmap = decodeScaled(content, THUMBNAIL_MAX_SIDE);
        return bitmap == null ? null : BitmapUtil.compressImageForQuality(bitmap, AtworkConfig.CHAT_THUMB_SIZE);
    }

    public static byte[] compressImageForThumbnail(String path) {
        Bitmap bitmap = getRotateImageBitmap(path, true);
        return bitmap == null ? null : BitmapUtil.compressImageForQuality(bitmap, AtworkConfig.CHAT_THUMB_SIZE);
    }

    /**
     * A photo just taken, upright and compressed for sending.
     */
    public static byte[] compressImageForCamera(String path) {
        Bitmap bitmap = getRotateImageBitmap(path, false);
        // toJpeg recycles the bitmap once it is encoded.
        return bitmap == null ? null : toJpeg(bitmap, ORIGINAL_QUALITY);
    }

    /**
     * Writes the photo at the path upright and compressed next to it, and gives that file's path.
     */
    public static String imagePluginCompress(Context context, String path) throws IOException {
        byte[] compressed = compressImageForCamera(path);
        if (compressed == null) {
            throw new IOException("cannot decode " + path);
        }
        // Named by the current time in milliseconds and written unencrypted whatever the
        // disk-encryption flag says.
        String target = AtWorkDirUtils.getInstance().getImageDir(context) + System.currentTimeMillis() + "-compress.jpg";
        if (!FileStreamHelper.saveFile(false, target, compressed)) {
            throw new IOException("cannot write " + target);
        }
        return target;
    }

    public static void saveImageToGallery(Context context, byte[] content, String sourcePath, boolean isGif) {
        // The path of the saved image is discarded here.
        writeToGallery(context, content, sourcePath, isGif);
    }

    /**
     * Copies the image (the bytes given, else the file at sourcePath) into the public pictures
     * folder and gives where it went, or null.
     */
    public static String saveImageToGalleryAndGetPath(Activity activity, byte[] content, String sourcePath, boolean isGif, boolean showResult) {
        return writeToGallery(activity, content, sourcePath, isGif);
    }

    private static String writeToGallery(Context context, byte[] content, String sourcePath, boolean isGif) {
        // Bytes passed in win; the file is read only when content is null.
        byte[] bytes = content != null ? content : FileStreamHelper.readFile(sourcePath);
        if (bytes == null) {
            return null;
        }
        String name = System.currentTimeMillis() + (isGif ? ".gif" : ".jpg");
        String relative = Environment.DIRECTORY_PICTURES + File.separator + AtworkConfig.APP_FOLDER;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, isGif ? "image/gif" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relative);
        // The MediaStore entry exists from this insert on, before any bytes are written to it.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return null;
            }
            out.write(bytes);
        } catch (IOException e) {
            // On a write error the new entry is removed again, so the gallery keeps no broken
            // image.
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        // The path is relative to shared storage, for example
        // "Pictures/<APP_FOLDER>/1700000000000.jpg", not an absolute file path.
        return relative + File.separator + name;
    }

    private static byte[] compress(byte[] content, int maxSide, int quality) {
        Bitmap bitmap = decodeScaled(content, maxSide);
        // A failed decode gives the input bytes back, so callers get either JPEG or the untouched
        // original.
        return bitmap == null ? content : toJpeg(bitmap, quality);
    }

    private static Bitmap decodeScaled(byte[] content, int maxSide) {
        if (content == null || content.length == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only width and height and allocates no pixels; the second decodes
        // at the chosen sample size.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(content, 0, content.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxSide);
        return BitmapFactory.decodeByteArray(content, 0, content.length, options);
    }

    private static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The bitmap is recycled here, so it belongs to this method once passed in and must not be
        // used afterwards.
        bitmap.recycle();
        return out.toByteArray();
    }

    private static int sampleSize(String path, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // When the bounds cannot be read, the sizes come back negative and the sample size stays
        // 1.
        BitmapFactory.decodeFile(path, bounds);
        return sampleSize(bounds.outWidth, bounds.outHeight, maxSide);
    }

    private static int sampleSize(int width, int height, int maxSide) {
        int sample = 1;
        // Doubles while halving again would still leave the longest side at least maxSide. A
        // 4000x3000 photo gives 16 for thumbnails (250x188) and 2 for originals (2000x1500), so
        // the result can exceed maxSide by almost a factor of two.
        while (Math.max(width, height) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        return sample;
    }

    private static int rotationDegrees(String path) {
        try {
            // A missing orientation tag reads as normal, which gives 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored orientations (flip, transpose, transverse) also give 0, so those images
                // are not corrected.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // EXIF that cannot be read leaves the image as it was decoded.
            return 0;
        }
    }
}
