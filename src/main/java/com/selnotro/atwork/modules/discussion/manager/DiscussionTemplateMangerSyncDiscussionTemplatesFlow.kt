/*
 * Hands the context and this collector of template lists to DiscussionTemplateManger's remote
 * query, adding no steps of its own.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<DiscussionTemplate>>.syncDiscussionTemplatesFlow(
    context: Context
) {
    DiscussionTemplateManger.queryDiscussionTemplatesFromRemote(context, this)
}
