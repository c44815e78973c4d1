/*
 * Bundles the arguments of a document-center request into one object through a builder. A caller
 * creates a Builder with an optional Activity, chains any setters in any order, and calls build();
 * the private constructor then copies every builder value into the request. Fields never set keep
 * the builder's defaults: empty strings, a request limit of 300, a skip of 0, an isDir of -1 and
 * zero for the size and move mode. Some fields are internal, so only code in the same module can
 * read them, and all of them stay mutable after build().
 */
package com.prirator.api.request

import android.app.Activity

/**
 * The constructor is private, so Builder.build() is the only way to create an instance.
 */
class DocCommonReq private constructor(builder: Builder) {
    /**
     * These empty-string initializers run first but are always replaced, because the init block
     * assigns every field from the builder.
     */
    var volumeId = ""
    var volumeType = ""
    internal var ownerCode = ""
    var parentId = ""
    var id = ""
    /**
     * With the builder defaults a request carries skip 0 and limit 300; the code applies no
     * bounds, so zero or negative values pass through unchanged.
     */
    internal var requestLimit: Int
    internal var requestSkip: Int
    var params: String
    internal var fileType: String
    internal var ops: String
    var itemId: String
    /**
     * Stays at -1 unless the builder's isDir setter was called, so -1 marks an unset value.
     */
    internal var isDir: Int
    internal var digest: String
    internal var fileName: String
    internal var fileSize: Long
    internal var roleId: String
    internal var collectionType: String

    internal var moveMode: Int

    internal var downloadUrl: String
    internal var dismissActivity: Boolean
    /**
     * Nullable; it holds the same Activity reference passed to the Builder constructor, not a
     * copy, for as long as the request is kept.
     */
    internal var activity: Activity?

    class Builder(activity: Activity?) {

        var volumeId: String
        var itemId: String
        var volumeType: String
        var ownerCode: String
        var ops: String
        var isDir: Int
        var parentId: String
        var requestLimit: Int
        var requestSkip: Int
        var digest: String
        var fileSize: Long
        var fileName: String
        var params: String
        var fileType: String
        var roleId: String
        var collectionType: String
        var moveMode: Int

        var downloadUrl: String
        var dismissActivity = false
        var activity: Activity? = activity

        // Gives every property without an initializer its default before any setter can run.
        init {
            volumeId = ""
            itemId = ""
            volumeType = ""
            ownerCode = ""
            ops = ""
            isDir = -1
            parentId = ""
            requestSkip = 0
            requestLimit = 300
            digest = ""
            fileSize = 0L
            fileName = ""
            params = ""
            fileType = ""
            roleId = ""
            collectionType = ""
            moveMode = 0
            downloadUrl = ""
        }

        fun volumeId(volumeId: String): Builder {
            this.volumeId = volumeId
            return this
        }

        fun itemId(itemId: String): Builder {
            this.itemId = itemId
            return this
        }

        fun volumeType(volumeType: String): Builder {
            this.volumeType = volumeType
            return this
        }

        fun ownerCode(ownerCode: String): Builder {
            this.ownerCode = ownerCode
            return this
        }

        fun ops(ops: String): Builder {
            this.ops = ops
            return this
        }

        fun isDir(isDir: Int): Builder {
            this.isDir = isDir
            return this
        }

        fun parentId(parentId: String): Builder {
            this.parentId = parentId
            return this
        }

        fun requestLimit(requestLimit: Int): Builder {
            this.requestLimit = requestLimit
            return this
        }

        fun requestSkip(requestSkip: Int): Builder {
            this.requestSkip = requestSkip
            return this
        }

        fun digest(digest: String): Builder {
            this.digest = digest
            return this
        }

        fun fileSize(fileSize: Long): Builder {
            this.fileSize = fileSize
            return this
        }

        fun fileName(fileName: String): Builder {
            this.fileName = fileName
            return this
        }

        fun params(params: String): Builder {
            this.params = params
            return this
        }

        fun fileType(fileType: String): Builder {
            this.fileType = fileType
            return this
        }

        fun roleId(roleId: String): Builder {
            this.roleId = roleId
            return this
        }

        fun collectionType(collectionType: String): Builder {
            this.collectionType = collectionType
            return this
        }

        fun moveMode(moveMode: Int): Builder {
            this.moveMode = moveMode
            return this
        }

        fun downloadUrl(downloadUrl: String): Builder {
            this.downloadUrl = downloadUrl
            return this
        }

        fun dismissActivity(dismiss: Boolean): Builder {
            this.dismissActivity = dismiss
            return this
        }

        // Each call makes a new request that copies the builder's current values, so setters
        // called later do not change requests already built; only the Activity is shared by
        // reference.
        fun build(): DocCommonReq = DocCommonReq(this)


    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block runs after
     * the defaults above and overwrites each of them.
     */
    init {
        volumeId = builder.volumeId
        volumeType = builder.volumeType
        ownerCode = builder.ownerCode
        parentId = builder.parentId
        requestLimit = builder.requestLimit
        requestSkip = builder.requestSkip
        params = builder.params
        fileType = builder.fileType
        ops = builder.ops
        isDir = builder.isDir
        digest = builder.digest
        fileName = builder.fileName
        fileSize = builder.fileSize
        itemId = builder.itemId
        roleId = builder.roleId
        collectionType = builder.collectionType
        moveMode = builder.moveMode
        downloadUrl = builder.downloadUrl
        activity = builder.activity
        dismissActivity = builder.dismissActivity
    }

}
