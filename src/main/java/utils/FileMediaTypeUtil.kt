/*
 * Picks the icon of a file from its extension, for the document rows, the transfer list and the
 * document messages in chat.
 */
package utils

import com.prirator.R

object FileMediaTypeUtil {

    /**
     * The extension may come with or without its dot and in any case; an unknown or empty one gets
     * the generic file icon.
     */
    @JvmStatic
    fun getFileTypeByExtension(extension: String?): Int {
        return when (extension?.trim()?.removePrefix(".")?.lowercase()) {
            "doc", "docx", "wps", "rtf" -> R.mipmap.icon_file_type_word
            "xls", "xlsx", "csv", "et" -> R.mipmap.icon_file_type_excel
            "ppt", "pptx", "dps", "key" -> R.mipmap.icon_file_type_ppt
            "pdf" -> R.mipmap.icon_file_type_pdf
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic" -> R.mipmap.icon_file_type_image
            "mp4", "mov", "avi", "mkv", "wmv", "3gp", "flv" -> R.mipmap.icon_file_type_video
            "mp3", "wav", "aac", "amr", "m4a", "flac", "ogg" -> R.mipmap.icon_file_type_audio
            "zip", "rar", "7z", "tar", "gz" -> R.mipmap.icon_file_type_archive
            "txt", "md", "log" -> R.mipmap.icon_file_type_txt
            else -> R.mipmap.icon_file_type_other
        }
    }
}
