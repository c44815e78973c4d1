/*
 * Keeps one shared map from tag strings to repository instances. getRepository and
 * getCommonRepository return a cached instance, or lazily build one for the common tag and the
 * three transfer tags. Other tags resolve only after setRepository and otherwise yield null.
 * removeRepository and clear drop entries, so the next lookup builds a fresh instance.
 */
package com.prirator.repository

import com.prirator.DocExecutors
import com.prirator.data.DocDaoManager

class RepositoryManager {
    private var absentRepository = HashMap<String, BaseRepository>()

    companion object {
        // The single shared instance, through which all lookups go.
        @get:JvmName("instance") val instance = RepositoryManager()
        fun getInstance() = instance
    }

    fun setRepository(repositoryTag: String, repository: BaseRepository) {
        absentRepository[repositoryTag] = repository
    }

    fun getRepository(repositoryTag: String) : BaseRepository? {
        // An unknown tag that was never set returns null.
        return absentRepository[repositoryTag] ?: initRepository(repositoryTag)
    }

    val commonRepository: CommonRepository get() {
        // The cast assumes the entry under CommonRepositoryTag is a CommonRepository; any other
        // type set there throws ClassCastException.
        return (absentRepository[CommonRepositoryTag] ?: initRepository(CommonRepositoryTag)) as CommonRepository
    }

    fun removeRepository(repositoryTag: String) {
        absentRepository.remove(repositoryTag)
    }

    fun clear() {
        absentRepository.clear()
    }

    /**
     * Each new repository is stored in the map inside apply, so later calls reuse it.
     */
    private fun initRepository(repositoryTag: String): BaseRepository? {
        return when(repositoryTag) {
            CommonRepositoryTag -> {
                CommonRepository(DocExecutors.getInstance()).apply {
                    absentRepository[repositoryTag] = this
                }
            }

            UploadingRepositoryTag -> {
                UploadingTransferRepository(DocExecutors.getInstance(), DocDaoManager.getInstance()).apply {
                    absentRepository[repositoryTag] = this
                }
            }

            DownloadingRepositoryTag -> {
                DownloadingTransferRepository(DocExecutors.getInstance(), DocDaoManager.getInstance()).apply {
                    absentRepository[repositoryTag] = this
                }
            }

            DoneTransferRepositoryTag -> {
                DoneTransferRepository(DocExecutors.getInstance(), DocDaoManager.getInstance()).apply {
                    absentRepository[repositoryTag] = this
                }
            }

            else -> null
        }
    }
}
