/*
 * Shows and loads images through Universal Image Loader. Media ids are turned into the server's
 * download url with the login token; plain urls, files and assets are passed as they are. The
 * get*Options methods build the display options the screens share: placeholders, caching and
 * rounded corners. refreshLoader sets the loader up and must run before the first image.
 */
package com.selnotro.atwork.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;

public class ImageCacheHelper {

    /**
     * Corner radius in pixels of the rounded avatars and covers.
     */
    private static final int ROUND_RADIUS = 12;

    public interface ImageLoadedListener {
        void onImageLoadedComplete(Bitmap bitmap);

        void onImageLoadedFail();
    }

    /**
     * (Re)creates the loader for the application context with memory and disk caches.
     */
    public static void refreshLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (imageLoader.isInited()) {
            imageLoader.destroy();
        }
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(getDefaultOptions())
                .build();
        imageLoader.init(configuration);
    }

    private static ImageLoader loader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            refreshLoader(AtworkApplicationLike.baseContext);
        }
        return imageLoader;
    }

    /**
     * The download url of a media id; an id that already is an http(s) url is returned as is.
     */
    public static String getMediaUrl(String mediaId) {
        if (TextUtils.isEmpty(mediaId) || mediaId.startsWith("http://") || mediaId.startsWith("https://")) {
            return mediaId;
        }
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(AtworkApplicationLike.baseContext);
        return String.format(UrlConstantManager.getInstance().V2_getDownloadUrl(false), mediaId, token);
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        if (null == imageView) {
            return;
        }
        loader().displayImage(uri, imageView, options);
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadedListener listener) {
        displayImageWithHeader(uri, imageView, options, listener);
    }

    public static void displayImageByMediaId(String mediaId, ImageView imageView, DisplayImageOptions options) {
        displayImage(getMediaUrl(mediaId), imageView, options);
    }

    public static void displayImageByMediaId(String mediaId, ImageView imageView, DisplayImageOptions options, ImageLoadedListener listener) {
        displayImageWithHeader(getMediaUrl(mediaId), imageView, options, listener);
    }

    /**
     * Shows the image and reports the loaded bitmap or the failure to listener, if any.
     */
    public static void displayImageWithHeader(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadedListener listener) {
        if (null == imageView) {
            return;
        }
        loader().displayImage(uri, imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (null != listener) {
                    listener.onImageLoadedComplete(loadedImage);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (null != listener) {
                    listener.onImageLoadedFail();
                }
            }
        });
    }

    public static void loadImageByUrl(String url, ImageLoadedListener listener) {
        loader().loadImage(url, getDefaultOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onImageLoadedComplete(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onImageLoadedFail();
            }
        });
    }

    /**
     * Loads on the calling thread, which must not be the main thread; null when loading fails.
     */
    public static Bitmap loadImageSync(String uri) {
        return loader().loadImageSync(uri, getDefaultOptions());
    }

    public static Bitmap loadImageByMediaSync(String mediaId) {
        return loadImageSync(getMediaUrl(mediaId));
    }

    /**
     * Shows a packaged image, cancelling any load still running for the view.
     */
    public static void setImageResource(ImageView imageView, int resId) {
        if (null == imageView) {
            return;
        }
        loader().cancelDisplayTask(imageView);
        imageView.setImageResource(resId);
    }

    /**
     * Shows the "empty uri" image resId, through the loader so any pending load is replaced.
     */
    public static void displayEmptyUriImage(ImageView imageView, int resId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(resId)
                .build();
        displayImage(null, imageView, options);
    }

    public static DisplayImageOptions getDefaultOptions() {
        return getDefaultImageOptions(true, true, true);
    }

    public static DisplayImageOptions getDefaultImageOptions(boolean cacheInMemory, boolean cacheOnDisk, boolean considerExifParams) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk)
                .considerExifParams(considerExifParams)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Chat images: the grey placeholder while loading and the broken cover on failure.
     */
    public static DisplayImageOptions getImageOptions() {
        return baseBuilder(R.mipmap.loading_gray_holding, R.mipmap.fail_cover_square_size).build();
    }

    public static DisplayImageOptions getMyAccountAvatarOptions() {
        return getRoundOptionsConsiderMultiBehavior(R.mipmap.w6s_skin_img_icon_user_default, R.mipmap.w6s_skin_img_icon_user_default);
    }

    public static DisplayImageOptions getAppImageOptions() {
        return getRoundOptionsConsiderMultiBehavior(R.mipmap.w6s_skin_img_icon_app_default, R.mipmap.w6s_skin_img_icon_app_default);
    }

    /**
     * Square-cornered images with resId as placeholder and failure image.
     */
    public static DisplayImageOptions getRectOptions(int resId) {
        return baseBuilder(resId, resId).build();
    }

    public static DisplayImageOptions getRoundOptionsConsiderMultiBehavior(int resId) {
        return getRoundOptionsConsiderMultiBehavior(resId, resId);
    }

    /**
     * Rounded images; a resource of -1 leaves that state without image.
     */
    public static DisplayImageOptions getRoundOptionsConsiderMultiBehavior(int loadingResId, int failResId) {
        return buildRadiusConsiderMultiBehavior(baseBuilder(loadingResId, failResId)).build();
    }

    public static DisplayImageOptions.Builder buildRadiusConsiderMultiBehavior(DisplayImageOptions.Builder builder) {
        return builder.displayer(new RoundedBitmapDisplayer(ROUND_RADIUS));
    }

    private static DisplayImageOptions.Builder baseBuilder(int loadingResId, int failResId) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (-1 != loadingResId) {
            builder.showImageOnLoading(loadingResId).showImageForEmptyUri(loadingResId);
        }
        if (-1 != failResId) {
            builder.showImageOnFail(failResId);
        }
        return builder;
    }
}
