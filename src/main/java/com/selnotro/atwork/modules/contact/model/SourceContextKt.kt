/*
 * Extension on the infrastructure SourceContext type that resolves a Discussion: it returns the
 * carried discussion first, and otherwise queries by source id on the IO dispatcher when the
 * participant type is Discussion.
 */
@file:JvmName("SourceContextKt")

package com.selnotro.atwork.modules.contact.model

import android.content.Context

import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun com.selnotro.atwork.infrastructure.model.SourceContext.deriveDiscussion(context: Context): Discussion? {
    return discussion ?: if (ParticipantType.Discussion == sourceParticipantType) {
        // A null sourceId makes let skip the query and yield null.
        sourceId?.let {
            withContext(Dispatchers.IO) {
                DiscussionManager.getInstance().queryDiscussionSync(context, it)
            }
        }

    } else {
        null
    }
}
