/*
 * The two volume lists the expandable spaces list groups: share spaces and associated volumes.
 */
package com.prirator.model

class ShareSpaceAndAssociateCompat(
    var shareSpaceVolumes: ArrayList<Volume>? = null,
    var associatesVolumes: ArrayList<Volume>? = null
)
