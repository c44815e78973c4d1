/*
 * Opens a downloaded file with the viewer that fits it. If OfficeHelper accepts the path, the file
 * gets a local preview through the encrypted cache. Images and GIFs go to the image switch screen.
 * Anything else is shown in a detail dialog fragment, but only when the context is a
 * FragmentActivity. Only that last case returns the fragment; every other path returns null.
 */
@file:JvmName("MyDownloadHelper")

package com.selnotro.atwork.modules.downLoad.util

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.modules.downLoad.activity.ImageSwitchInDownloadActivity
import com.selnotro.atwork.modules.downLoad.fragment.DownloadFileDetailFragment
import com.selnotro.atwork.modules.file.FileOpenRouter
import com.selnotro.atwork.modules.file.model.OpenFileAction
import com.selnotro.atwork.utils.OfficeHelper

fun openFile(context: Context, fileData: FileData): DownloadFileDetailFragment? {
    // The path check runs first, so a path OfficeHelper accepts gets the local preview even when
    // its file type is image or GIF.
    if (shouldPreviewLocal(fileData)) {
        previewLocal(context, fileData)
    } else if (fileData.fileType == FileData.FileType.File_Image) {
        ImageSwitchInDownloadActivity.showImageSwitchView(context, fileData)
    } else if (fileData.fileType == FileData.FileType.File_Gif) {
        ImageSwitchInDownloadActivity.showImageSwitchView(context, fileData)
    } else {
        // A plain Context cannot host a dialog fragment, so nothing is shown and the function
        // falls through to return null.
        if (context is FragmentActivity) {
            val downloadFileDetailFragment: DownloadFileDetailFragment = DownloadFileDetailFragment()
            downloadFileDetailFragment.initBundle(fileData)

            downloadFileDetailFragment.show(context.supportFragmentManager, "DOWNLOAD_FILE_DETAIL_FRAGMENT")
            return downloadFileDetailFragment
        }
    }

    return null
}

fun shouldPreviewLocal(fileData: FileData): Boolean {
    return OfficeHelper.isSupportType(fileData.filePath)
}

fun previewLocal(context: Context, fileData: FileData) {
    // The route call sits inside the callback, so the preview opens only when the cache check
    // invokes it; the path is force-unwrapped there and must be non-null.
    EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(fileData.filePath, false) {
        FileOpenRouter.routePreviewLocal(context, OpenFileAction(fileData.filePath!!, fromType = 3, fileData = fileData))
    }
}
