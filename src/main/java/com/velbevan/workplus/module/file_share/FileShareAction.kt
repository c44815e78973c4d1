/*
 * What the file viewer hands to FileShareActivity: the file (by media id and the kind of id),
 * where it lives (domain and source type) and who shares it.
 */
package com.velbevan.workplus.module.file_share

import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox
import kotlinx.parcelize.Parcelize

@Parcelize
class FileShareAction(
    var domainId: String? = null,
    var opsId: String? = null,
    var type: String? = null,
    var sourceType: Dropbox.SourceType? = null,
    var fileId: String? = null
) : Parcelable
