/*
 * Shared helpers for the docs center: formatting dates, deadlines and paths, checking file types
 * and names, picking unused local file names, showing result toasts, and reading a per-item
 * permission mask. The mask is an Int where each constant below owns one bit, and each can* check
 * tests its bit against an acl value. Several checks return false whatever the acl holds.
 */
package com.prirator.utli

import android.content.Context
import android.text.TextUtils
import com.velbevan.db.service.repository.DiscussionRepository
import com.velbevan.db.service.repository.OrganizationRepository
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.prirator.R
import com.prirator.model.DocShower
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern

/**
 * Bit positions are not declared in order: ShareItem is bit 10, ItemEntry 11 and DeleteItem 9, so
 * new flags must take a bit no other constant uses, from 18 up.
 */
const val UploadItem = (1 shl 0)
const val DownloadItem = (1 shl 1)
const val ViewItem = (1 shl 2)
const val ViewItemProperty = (1 shl 3)
const val EditItem = (1 shl 4)
const val CopyItem = (1 shl 5)
const val MoveItem = (1 shl 6)
const val LockItem = (1 shl 7)
const val TrashItem = (1 shl 8)
const val ItemEntry = (1 shl 11)
const val ShareItem = (1 shl 10)
const val ForwardItem = (1 shl 12)
const val DeleteItem = (1 shl 9)
const val CreateDir = (1 shl 13)
const val InviteUser = (1 shl 14)
const val ManagementUser = (1 shl 15)
const val VolumeSettings = (1 shl 16)
const val DeleteVolume = (1 shl 17)



/**
 * The pattern is applied in the device's default time zone and locale, because SimpleDateFormat
 * and Calendar are created without either.
 */
fun getDocCreateDateViewTime(timestamp: Long, format: String): String {
    val simpleDateFormat = SimpleDateFormat(format)
    val cal = Calendar.getInstance()
    cal.timeInMillis = timestamp
    return simpleDateFormat.format(cal.time)
}

//能否在线预览
fun isSupportPreviewOnline(docName: String): Boolean {
    val fileType = FileData.getFileType(docName)
    return fileType == FileData.FileType.File_Pdf
            || fileType == FileData.FileType.File_Word
            || fileType == FileData.FileType.File_Excel
            || fileType == FileData.FileType.File_Ppt
}

//能否使用Ai文件聊天
fun isSupportFileAi(docName: String): Boolean {
    val fileType = FileData.getFileType(docName)
    return fileType == FileData.FileType.File_Pdf
            || fileType == FileData.FileType.File_Word
            || fileType == FileData.FileType.File_Md
            || fileType == FileData.FileType.File_Txt
}

// 创建或者改名保证文件名不重复
@Synchronized
fun createOrRenameFile(from: File): File {
    // The lock is held for the whole check-then-create, so two threads going through here can't
    // both settle on the same free name.
    var fileInfo = getFileInfo(from)
    return createOrRenameFile(from, fileInfo[0], fileInfo[1])
}

//获取名字和后缀
private fun getFileInfo(from: File): Array<String> {
    // Splits at the last dot, so "a.tar.gz" gives ["a.tar", ".gz"], "README" gives ["README", ""]
    // and ".bashrc" gives ["", ".bashrc"]; the suffix keeps its dot.
    var name = from.name;
    val i = name.lastIndexOf(".")
    val suffix: String
    if (i == -1) {
        suffix = ""
    } else {
        suffix = name.substring(i, name.length)
        name = name.substring(0, i)
    }
    return arrayOf(name, suffix);
}


//创建或者改名
private fun createOrRenameFile(from: File, toPrefix: String, toSuffix: String): File {
    val dir = from.parentFile
    if (!dir.exists()) {
        dir.mkdir()
    }
    var index = 1
    var to = from
    // If the original path is free it is used as is; otherwise "a.txt" tries "a(1).txt",
    // "a(2).txt" and so on until a missing one is found.
    while (to.exists() && index < Int.MAX_VALUE) {
        to = File(dir, "$toPrefix(${index})$toSuffix")
        ++index
    }
    // The chosen file is created empty before returning, which reserves the name for whoever
    // writes to it next.
    to.createNewFile()
    return to
}

fun toastMessage(msg: String) {
    AtworkToast.showToast(msg)
}


/**
 * Zero means success and shows nothing; any other code is passed as a format argument to the
 * failure message.
 */
fun showErrorToast(errorCode: Int) {
    if (errorCode != 0) {
        AtworkToast.showResToast(R.string.doc_ops_fail, errorCode)
    }
}

fun showFileUploadErrorToast(errorCode: Int) {
    if (errorCode != 0) {
        // Codes 100104 and 204015 get their own messages without the code; every other non-zero
        // code shows the generic upload failure with the code.
        when (errorCode) {
            100104 -> AtworkToast.showResToast(R.string.doc_file_upload_denial)
            204015 -> AtworkToast.showResToast(R.string.doc_file_over_limit)
            else -> AtworkToast.showResToast(R.string.doc_ops_upload_fail, errorCode)
        }
    }
}

fun showFileDownloadErrorToast(errorCode: Int) {
    if (errorCode != 0) {
        AtworkToast.showResToast(R.string.doc_ops_download_fail, errorCode)
    }
}

fun showNoAuthToast() {
    AtworkToast.showResToast(R.string.doc_ops_no_auth)
}

fun getDeadlineText(expiredTime: Long): String {
    // An expiry at or before now returns the expired tip at once, before any Calendar work.
    if (expiredTime - TimeUtil.getCurrentTimeInMillis() <= 0) {
        return BaseApplicationLike.baseContext.getString(R.string.doc_file_expires_tips)
    }
    val current = Calendar.getInstance()
    current.timeInMillis = TimeUtil.getCurrentTimeInMillis()
    val expiredCal = Calendar.getInstance()
    expiredCal.timeInMillis = expiredTime
    // Whole days, truncated: 30 hours left gives 1 day, 23 hours left gives 0 and falls through to
    // the clock-time or hour cases.
    var days = (expiredCal.timeInMillis - current.timeInMillis).div(86400000).toString().toInt()
    if (days > 0) {
        return String.format(BaseApplicationLike.baseContext.getString(R.string.docs_expired_after_day), "" + days)
    }

    // Under a day and still today: show the expiry clock time with zero-padded minutes, e.g. 9:05.
    if (isSameDay(current, expiredCal)) {
        var minutes = "" + expiredCal.get(Calendar.MINUTE)
        if (minutes.length == 1) {
            minutes = "0$minutes"
        }
        return String.format(BaseApplicationLike.baseContext.getString(R.string.docs_expired_in_days),
                "" + expiredCal.get(Calendar.HOUR_OF_DAY) + ":" + minutes)
    }

    // Under a day but on tomorrow's date: hours counted from clock hours, e.g. now 22:xx and
    // expiry 03:xx gives 3 + 24 - 22 - 1 = 4.
    var hours = expiredCal.get(Calendar.HOUR_OF_DAY) + 24 - current.get(Calendar.HOUR_OF_DAY) - 1

    return String.format(BaseApplicationLike.baseContext.getString(R.string.docs_expired_afer_hours), "" + hours)

}

private fun isSameDay(currentCal: Calendar, expiredCal: Calendar): Boolean {
    return currentCal.get(Calendar.YEAR) == expiredCal.get(Calendar.YEAR)
            && currentCal.get(Calendar.MONTH) == expiredCal.get(Calendar.MONTH)
            && currentCal.get(Calendar.DAY_OF_YEAR) == expiredCal.get(Calendar.DAY_OF_YEAR)
}

fun getDocRemotePath(remotePath: String): String {
    if (TextUtils.isEmpty(remotePath)) {
        return remotePath
    }

    // A leading slash yields an empty first segment, which the loop skips at index 0.
    var remotePaths = remotePath.split("/")
    if (ListUtil.isEmpty(remotePaths) || remotePaths.size < 2) {
        return remotePath
    }

    var tempRemotePaths = StringBuilder()
    // Keeps segments from index 1 up to but not including the second-to-last, so "/0/a/b/c" gives
    // my_docs then "a"; a leading "0" segment is shown as the my_docs label.
    for ((index, key) in remotePaths.withIndex()) {
        if (index == 0) {
            continue
        } else {
            if (index == (remotePaths.size - 2)) {
                break
            }
            tempRemotePaths.append(if ("0".equals(key, ignoreCase = true) && index == 1) BaseApplicationLike.baseContext.getString(R.string.my_docs) else key)
            tempRemotePaths.append(" > ")
        }
    }

    // Removes the final ">" from the trailing " > " separator, leaving its spaces.
    if (tempRemotePaths.length < 2) {
        return tempRemotePaths.toString()
    }
    return tempRemotePaths.deleteCharAt(tempRemotePaths.length - 2).toString()
}

fun convertFullNamePath(fullNamePath: String): String {
    if (TextUtils.isEmpty(fullNamePath)) {
        return fullNamePath
    }
    var fullNamePathT = fullNamePath
    // Strips one leading and one trailing slash, then joins the rest with dashes: "/a/b/c/"
    // becomes "a-b-c".
    if (fullNamePath.startsWith("/")) {
        fullNamePathT = fullNamePath.substring(1, fullNamePath.length)
    }
    if (fullNamePathT.endsWith("/")) {
        fullNamePathT = fullNamePathT.substring(0, fullNamePathT.length - 1)
    }
    return fullNamePathT.replace("/".toRegex(), "-")
}

fun checkInputName(context: Context?, dirName: String): Boolean {
    // Rejects names over 50 UTF-16 chars; a null context still returns false but shows no toast.
    if (dirName.length > 50) {
        context?.getString(R.string.doc_dir_name_length_invalid)?.let { toastMessage(it) }
        return false
    }

    // Surrogate-pair ranges cover emoji outside the basic plane, and the 2600 to 27FF range covers
    // symbol and dingbat characters.
    var emojiPattern = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]";
    var emojiRex = Pattern.compile(emojiPattern, Pattern.CASE_INSENSITIVE);
    var emojiMatcher = emojiRex.matcher(dirName);
    if (emojiMatcher.find()) {
        context?.getString(R.string.doc_dir_name_error)?.let { toastMessage(it) }
        return false;
    }

    // Forbids backslash, slash, ?, *, double quote, pipe, colon, angle brackets and plain spaces
    // anywhere in the name.
    var specialChar = "[\\\\]|[\\/]|[\\?]|[\\*]|[\\\"]|[\\|]|[\\:]|[\\<]|[\\>]|[\\?]|[ ]";
    var special = Pattern.compile(specialChar, Pattern.CASE_INSENSITIVE);
    var match = special.matcher(dirName);
    if (match.find()) {
        context?.getString(R.string.doc_dir_name_error)?.let { toastMessage(it) }
        return false;
    }
    return true;
}

fun getDocAbsPath(docShower: DocShower): String {
    val context = BaseApplicationLike.baseContext
    // Result always starts and ends with File.separator; a volume type other than the three below
    // yields just the separator.
    val sb = StringBuilder(File.separator)
    if ("employee".equals(docShower.volumeType())) {
        sb.append(context.getString(R.string.my_docs))
        sb.append(File.separator)
    }
    if ("org".equals(docShower.volumeType())) {
        sb.append(context.getString(R.string.share_space))
        sb.append(File.separator)
        // The organization is looked up by the shower's owner code, while a discussion below is
        // looked up by volume id.
        var organization = OrganizationRepository.sInstance.queryOrganization(docShower.ownerCode())
        sb.append(organization?.getNameI18n(context) ?: "")
        sb.append(File.separator)
    }
    if ("org_discussion".equals(docShower.volumeType())) {
        var discussion = DiscussionRepository.getInstance().queryDiscussionDetailInfo(docShower.volumeId())
        sb.append(context.getString(R.string.relative_item))
        sb.append(File.separator)
        sb.append(discussion.mName)
        sb.append(File.separator)
    }
    return sb.toString()
}

/**
 * True when the acl grants managing users, inviting users or trashing, or whenever
 * CustomerHelper.isRfchina is false for the app context.
 */
fun docDirShowMore(acl: Int): Boolean {
    if (canManagerUser(acl)) {
        return true;
    }
    if (canInviteUser(acl)) {
        return true;
    }
    if (canTrashItem(acl)) {
        return true;
    }
    if (!CustomerHelper.isRfchina(BaseApplicationLike.baseContext)) {
        return true;
    }
    return false;
}

fun canUpload(acl: Int): Boolean {
    // Tests a single bit: with acl 0b101, UploadItem (bit 0) passes and DownloadItem (bit 1)
    // fails.
    return acl and UploadItem == UploadItem
}

fun canDownload(acl: Int): Boolean {
    return acl and DownloadItem == DownloadItem
}

fun canViewItem(acl: Int): Boolean {
    return acl and ViewItem == ViewItem
}

fun canViewItemProperty(acl: Int): Boolean {
    return false
}

fun canEditItem(acl: Int): Boolean {
    return acl and EditItem == EditItem
}

fun canCopyItem(acl: Int): Boolean {
    return false
}

fun canMoveItem(acl: Int): Boolean {
    return false
}

fun canLockItem(acl: Int): Boolean {
    return acl and LockItem == LockItem
}

fun canTrashItem(acl: Int): Boolean {
    return acl and TrashItem == TrashItem
}

fun canShareItem(acl: Int): Boolean {
    return acl and ShareItem == ShareItem
}

fun canItemEntry(acl: Int): Boolean {
    return false
}

fun canForwardItem(acl: Int): Boolean {
    return acl and ForwardItem == ForwardItem
}

fun canDeleteItem(acl: Int): Boolean {
    return acl and DeleteItem == DeleteItem
}

fun canCreateDir(acl: Int): Boolean {
    return acl and CreateDir == CreateDir
}

fun canInviteUser(acl: Int): Boolean {
    return acl and InviteUser == InviteUser
}

fun canManagerUser(acl: Int): Boolean {
    return acl and ManagementUser == ManagementUser
}

fun canVolumeSettings(acl: Int): Boolean {
    return acl and VolumeSettings == VolumeSettings
}

fun canDeleteVolume(acl: Int): Boolean {
    return acl and DeleteVolume == DeleteVolume
}
