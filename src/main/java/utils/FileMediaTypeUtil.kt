/*
 * The file type icon for an extension, under the name the document views import; the icons are
 * chosen by com.selnotro.atwork.modules.file.util.FileMediaTypeUtil.
 */
package utils

object FileMediaTypeUtil {

    @JvmStatic
    fun getFileTypeByExtension(extension: String?): Int =
        com.selnotro.atwork.modules.file.util.FileMediaTypeUtil.getFileTypeByExtension(extension)
}
