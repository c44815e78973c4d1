/*
 * Emits the discussion templates from the local repository first. Then, if asked, it loads them
 * from the server, so a collector may get a cached list and then a fresh one.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context
import com.velbevan.db.service.repository.DiscussionTemplateRepository
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.db.util.ListUtil
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<DiscussionTemplate>>.queryDiscussionTemplates(
    tryLocal: Boolean,
    tryRemote: Boolean,
    context: Context
) {

    if (tryLocal) {
        val templates = DiscussionTemplateRepository.queryDiscussionTemplateList()
        // An empty local list emits nothing.
        if (!ListUtil.isEmpty(templates)) {
            emit(templates)
        }
    }

    // When tryRemote is false, only the local list is emitted, if there is one.
    if (!tryRemote) {
        return
    }

    DiscussionTemplateManger.queryDiscussionTemplatesFromRemote(context, this)
}
