/*
 * Parcelable pair of discussion id and user id, so both fit in a Bundle.
 */
package com.selnotro.atwork.modules.discussion.util

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserTagCarrier(val discussionId: String, val userId: String): Parcelable
