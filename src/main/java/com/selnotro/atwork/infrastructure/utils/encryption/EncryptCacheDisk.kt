/*
 * Gives the plain file behind a path of the app's disk. With disk encryption on
 * (AtworkConfig.OPEN_DISK_ENCRYPTION), a file FileStreamHelper wrote encrypted is decrypted to a
 * copy in the cache folder, kept as "in use" until removeUsing; any other file is its own plain
 * file. The copy keeps the file's own name when revertNamePure is set, else the name is prefixed
 * with a digest of the path.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.file.FileStreamHelper
import com.w6s.getCoroutineScope
import com.w6s.getIoDispatcher
import com.w6s.getMainDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class EncryptCacheDisk private constructor() {

    var revertNamePure: Boolean = false

    /** Original path to its decrypted copy. */
    private val using = ConcurrentHashMap<String, String>()

    /**
     * The plain file's path, or null when there is no file at the path. refresh decrypts again
     * even when a copy is in use already.
     */
    fun getOriginalFilePathAndCheck(path: String?, refresh: Boolean): String? {
        if (path == null || StringUtils.isEmpty(path) || !FileUtil.isExist(path)) {
            return null
        }
        if (!AtworkConfig.OPEN_DISK_ENCRYPTION || !FileStreamHelper.isEncrypted(path)) {
            return path
        }
        if (!refresh) {
            using[path]?.takeIf { File(it).exists() }?.let { return it }
        }
        return try {
            decrypt(path).also { using[path] = it }
        } catch (e: Exception) {
            Logger.e(TAG, "decrypt $path failed", e)
            null
        }
    }

    /**
     * As above off the main thread; onResult gets the plain file's path on the main thread, and is
     * not called when there is none.
     */
    fun getOriginalFilePathAndCheck(path: String?, refresh: Boolean, onResult: java.util.function.Consumer<String>) {
        val context = BaseApplicationLike.baseContext
        getCoroutineScope(context).launch(getIoDispatcher()) {
            val original = getOriginalFilePathAndCheck(path, refresh) ?: return@launch
            withContext(getMainDispatcher()) { onResult.accept(original) }
        }
    }

    /**
     * Deletes the decrypted copy of the path, once it is needed no more.
     */
    fun removeUsing(path: String?) {
        if (path == null) {
            return
        }
        using.remove(path)?.let { File(it).delete() }
    }

    private fun decrypt(path: String): String {
        val source = File(path)
        val dir = File(BaseApplicationLike.baseContext.cacheDir, CACHE_FOLDER).apply { mkdirs() }
        val name = if (revertNamePure) source.name else MD5Utils.encoderByMd5(path) + "_" + source.name
        val target = File(dir, name)
        FileStreamHelper.getInputStream(source).use { plain ->
            target.outputStream().use { plain.copyTo(it) }
        }
        return target.absolutePath
    }

    companion object {
        private const val TAG = "[encrypt]"
        private const val CACHE_FOLDER = "decrypted"

        private val sInstance = EncryptCacheDisk()

        @JvmStatic
        fun getInstance(): EncryptCacheDisk = sInstance
    }
}
