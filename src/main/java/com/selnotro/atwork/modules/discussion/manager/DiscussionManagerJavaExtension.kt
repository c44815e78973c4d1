package com.selnotro.atwork.modules.discussion.manager

import android.content.Context
import com.velbevan.db.service.repository.DiscussionTodoRepository
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.atwork.modules.app.manager.AppManager
import com.w6s.ctxApp
import com.w6s.getCoroutineScope
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import kotlinx.coroutines.launch

fun queryDiscussionFeatureList(context: Context, discussion: Discussion, layout: Int, resultHandler: (List<ChatDetailFeature>) -> Unit) {
        getCoroutineScope(context).launch(ioDispatcher) {

            // Add Todo
            val todoFeatureList = ArrayList<ChatDetailFeature>()
            val discussionId = discussion.mDiscussionId
            val todos = DiscussionTodoRepository.queryLocalDisplayTodos(discussionId)
            todos.stream().forEach { addDisplayTodoFeature(todoFeatureList, it) }

            // Add template features available for the visible apps
            val defaultFeatureList = ArrayList<ChatDetailFeature>()
            val installedApps = AppManager.getInstance().appBundleList
            val installedAppIds = installedApps.filterNot { it.mHidden }.map { it.id }
            val defaultFeatures =
                discussion.discussionTemplate?.features?.filter { it.isLegalEntry(installedAppIds, layout) }?. also {
                    DiscussionTemplateManger.assembleDiscussionFeaturesName(ctxApp, it)
                }?.let {
                    val tempList = it.sorted()
                    tempList.toMutableList()
                }
            defaultFeatures?.let { defaultFeatureList.addAll(it) }

            val featureList = ArrayList<ChatDetailFeature>()
            featureList.addAll(todoFeatureList)
            featureList.addAll(defaultFeatureList)

            // Switches back to the main dispatcher before calling resultHandler, so the handler
            // never runs on the IO thread.
            getCoroutineScope(context).launch(mainDispatcher) {
                resultHandler(featureList)
            }
        }

}

/** A to-do the chat shows, as a feature of its feature bar. */
private fun addDisplayTodoFeature(featureList: ArrayList<ChatDetailFeature>, todo: Todo) {
    featureList.add(DiscussionTodoManager.createDiscussionFeatureByTodo(todo))
}
