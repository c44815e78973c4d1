/*
 * Holds one of each docs-center DAO, so repositories take a single object for all their tables.
 * getInstance shares one set; a screen may build its own.
 */
package com.prirator.data

class DocDaoManager(
    private val docsDao: DocsDao,
    private val docConfigDao: DocConfigDao,
    private val docRoleDao: DocRoleDao,
    private val docTransferDao: DocTransferDao,
    private val docCollectionDao: DocCollectionDao,
    private val volumeDao: VolumeDao
) {

    fun docDao(): DocsDao = docsDao

    fun docConfigDao(): DocConfigDao = docConfigDao

    fun docRoleDao(): DocRoleDao = docRoleDao

    fun docTransferDao(): DocTransferDao = docTransferDao

    fun docCollectionDao(): DocCollectionDao = docCollectionDao

    fun volumeDao(): VolumeDao = volumeDao

    companion object {

        private val shared: DocDaoManager by lazy {
            DocDaoManager(DocsDao(), DocConfigDao(), DocRoleDao(), DocTransferDao(), DocCollectionDao(), VolumeDao())
        }

        fun getInstance(): DocDaoManager {
            return shared
        }
    }
}
