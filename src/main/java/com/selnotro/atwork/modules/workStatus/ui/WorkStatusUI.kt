/*
 * Declares extension functions on LabelViewWrapper that take a user id and, for the general
 * refresh calls, an optional renderer for a WorkStatusSnapshot, with variants for the session,
 * personal info, chat list and chat detail screens. The one that checks the server shows the
 * user's status (title and icon) in the label and hands it to the renderer.
 */
package com.selnotro.atwork.modules.workStatus.ui

import android.view.View
import android.widget.TextView
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusSnapshot
import com.selnotro.atwork.modules.chat.LabelViewWrapper
import com.selnotro.atwork.modules.workStatus.service.WorkStatusManager
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun LabelViewWrapper.refreshWorkStatusSnapshotUIAndCheckRemote(
    userId: String,
    renderer: ((WorkStatusSnapshot) -> Unit)? = null
) {
    // the stored status shows first, then the server's; a user with no status keeps the label as it is
    val context = parentLabel.context
    context.getCoroutineScope().launch(Dispatchers.Main) {
        WorkStatusManager.getWorkStatusSnapshotComboFlow(context, userId)
            .flowOn(Dispatchers.IO)
            .catch { }
            .collect { snapshot ->
                parentLabel.visibility = View.VISIBLE
                tvLabel.text = snapshot.title
                ivLabel0.displayWorkStatusIconName(snapshot.icon)
                renderer?.invoke(snapshot)
            }
    }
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
