/*
 * Declares extension functions on LabelViewWrapper that take a user id and, for the general
 * refresh calls, an optional renderer for a WorkStatusSnapshot, with variants for the session,
 * personal info, chat list and chat detail screens.
 */
package com.selnotro.atwork.modules.workStatus.ui

import android.widget.TextView
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusSnapshot
import com.selnotro.atwork.modules.chat.LabelViewWrapper

fun LabelViewWrapper.refreshWorkStatusSnapshotUIAndCheckRemote(
    userId: String,
    renderer: ((WorkStatusSnapshot) -> Unit)? = null
) {
}

fun LabelViewWrapper.refreshWorkStatusSnapshotUI(
    userId: String,
    renderer: ((WorkStatusSnapshot) -> Unit)? = null
) {
}

fun LabelViewWrapper.refreshSessionWorkStatusSnapshotUI(userId: String) {
    // Passes an empty lambda instead of leaving the renderer null, so the session variant always
    // supplies a renderer that does nothing.
    refreshWorkStatusSnapshotUI(userId) { }
}

fun LabelViewWrapper.refreshPersonalInfoWorkStatusSnapshotUI(tvWorkStatusAgent: TextView, userId: String) {}

fun LabelViewWrapper.refreshChatListWorkStatusUI(tvWorkStatusEnd: TextView) {}

fun LabelViewWrapper.refreshChatDetailWorkStatusSnapshotUI(userId: String) {}
