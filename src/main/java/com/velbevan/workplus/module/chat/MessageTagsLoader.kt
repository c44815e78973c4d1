/*
 * Loads the message tags of one app off the main thread through an AsyncTaskLoader, reading them
 * from MessageTagsRepository for the app given when the loader is built.
 */
package com.velbevan.workplus.module.chat

import android.content.Context

import androidx.loader.content.AsyncTaskLoader

import com.velbevan.db.service.repository.MessageTagsRepository
import com.selnotro.atwork.infrastructure.model.app.App
import com.w6s.module.MessageTags

class MessageTagsLoader(context: Context, serverApp: App) : AsyncTaskLoader<List<MessageTags>>(context) {

    val app = serverApp

    override fun loadInBackground(): List<MessageTags> {
        return MessageTagsRepository.getInstance().getMessageTags(app)
    }
}
