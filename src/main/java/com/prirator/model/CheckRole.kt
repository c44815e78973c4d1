/*
 * Says whose members and roles a roles screen shows: a volume ("CheckVolumeRole") or one item in
 * it ("CheckDocRole"), with the role being looked at and the caller's acl on it.
 */
package com.prirator.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckRole(
    var itemId: String = "",
    var volumeId: String = "",
    var volumeType: String = "",
    var ownerCode: String = "",
    var parentId: String = "",
    var checkRoleType: String = "",
    var role: DocRole = DocRole(),
    var roles: ArrayList<DocRole> = arrayListOf(),
    var acl: Int = 0
) : Parcelable
