/*
 * Emits whether any discussion templates are stored locally, then syncs them only when none are,
 * so the collector gets the answer before the sync runs.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.velbevan.db.service.repository.DiscussionTemplateRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun haveAnyDiscussionTemplates(context: Context): Flow<Boolean> = flow {
    val haveAny = DiscussionTemplateRepository.queryDiscussionTemplateCount() != 0
    emit(haveAny)
    if (!haveAny) {
        DiscussionTemplateManger.syncDiscussionTemplates(context)
    }
}
