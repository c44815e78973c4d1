/*
 * The app's folders on disk. Everything lies under <app files>/<AtworkConfig.APP_FOLDER>/, on the
 * app's external storage where there is one, else its internal storage; a user's own files under
 * a folder of their user name. Folder paths end with a separator unless said otherwise, so a file
 * name can be appended to them.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;

import java.io.File;

public class AtWorkDirUtils {

    private static final AtWorkDirUtils INSTANCE = new AtWorkDirUtils();

    private String rootPath;

    public static AtWorkDirUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Fixes the root folder for this context and creates it with the shared folders.
     */
    public synchronized void initialAtworkDirPath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        rootPath = new File(base, AtworkConfig.APP_FOLDER).getAbsolutePath() + File.separator;
        for (String dir : new String[]{getLOG(), getCrashLogDir(), getWebCacheDir(), getWidgetFolder(), getSkinThemeDir(), getVoiceMsgPathPrimary()}) {
            new File(dir).mkdirs();
        }
    }

    private synchronized String getRoot() {
        if (rootPath == null) {
            initialAtworkDirPath(BaseApplicationLike.baseContext);
        }
        return rootPath;
    }

    private static String dir(String path) {
        new File(path).mkdirs();
        return path;
    }

    private String userDir(String userName) {
        String name = StringUtils.isEmpty(userName) ? "anonymous" : userName;
        return getRoot() + name + File.separator;
    }

    private String loginUserDir(Context context) {
        return userDir(LoginUserInfo.getInstance().getLoginUserUserName(context));
    }

    public String getLOG() {
        return getRoot() + "log" + File.separator;
    }

    /** Where crash reports go. */
    public String getCrashLogDir() {
        return getRoot() + "crash" + File.separator;
    }

    /** Web app bundles and their caches; no separator at the end. */
    public String getWebCacheDir() {
        return getRoot() + "webCache";
    }

    /** Widgets' downloaded releases; no separator at the end. */
    public String getWidgetFolder() {
        return getRoot() + "widget";
    }

    public String getWidgetPathPrimary(String widgetProperty) {
        return dir(getWidgetFolder() + File.separator + widgetProperty + File.separator);
    }

    public String getSkinThemeDir() {
        return getRoot() + "skin" + File.separator;
    }

    /** Voice messages turned into text, and their audio. */
    public String getVoiceMsgPathPrimary() {
        return getRoot() + "voice" + File.separator;
    }

    public String getImageDir(Context context) {
        return dir(loginUserDir(context) + "image" + File.separator);
    }

    public String getChatFiles(Context context) {
        return dir(loginUserDir(context) + "chatFiles" + File.separator);
    }

    public String getFiles(Context context) {
        return getFiles(LoginUserInfo.getInstance().getLoginUserUserName(context));
    }

    public String getFiles(String userName) {
        return dir(userDir(userName) + "files" + File.separator);
    }

    /** Where images and videos the user saves go. */
    public String getGalleryDir(String userName) {
        return dir(userDir(userName) + "gallery" + File.separator);
    }

    /** The gallery folder to fall back on when a chosen one cannot be written. */
    public String getDefaultGalleryDir(String userName) {
        return dir(getRoot() + "gallery" + File.separator);
    }

    /**
     * The local folder of a documents-center folder, by its path in the center.
     */
    public String getDocDir(String userName, String docAbsPath) {
        String relative = docAbsPath == null ? "" : docAbsPath.replaceAll("^/+", "");
        if (!relative.isEmpty() && !relative.endsWith(File.separator)) {
            relative += File.separator;
        }
        return dir(userDir(userName) + "doc" + File.separator + relative);
    }

    /**
     * The address of a sticker that ships with the app, by its theme and name.
     */
    public String getAssetStickerUri(String themeName, String stickerName) {
        return "file:///android_asset/sticker/" + themeName + "/" + stickerName + ".png";
    }
}
