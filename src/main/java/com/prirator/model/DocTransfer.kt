/*
 * Records one document transfer as a parcelable value, keyed by transferId, with its state,
 * progress, size and local path. It can rebuild a minimal Doc from the transfer.
 */
package com.prirator.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DocTransfer(var transferId: String = "",
                  var volumeId: String = "",
                  var itemId: String = "",
                  var volumeType: String = "",
                  var ownerCode: String = "",
                  var displayName: String = "",
                  var state: Int = 1,
                  var progress: Long = 0,
                  var fileSize: Long = 0,
                  var digest: String = "",
                  var finishTime: Long = 0,
                  var localPath: String? = "",
                  var parentId: String = "",
                  var transferTag: String = "",
                  var fileSum: String = "") : Parcelable {
    /**
     * Always marks the result as a file. Size, file type, owner, progress and local path are not
     * copied.
     */
    fun convertToDoc(): Doc {
        val doc = Doc()
        doc.docId = this.itemId
        doc.volumeId = this.volumeId
        doc.volumeType = this.volumeType
        doc.ownerCode = this.ownerCode
        doc.docDisplayName = this.displayName
        doc.docType = "file"
        return doc
    }

    /**
     * Declared in the class body, so Parcelize leaves it out of the parcel; an unparcelled
     * instance starts with an empty mediaId.
     */
    var mediaId = ""
}
