/*
 * Test helpers that run message-database work on DbThreadPoolExecutor and hand results back
 * through callbacks on the main thread. cloneMessageBatch multiplies a sample list into a large
 * batch of copies and bulk-inserts it. queryCount reads the number of stored messages in one chat.
 */
package com.selnotro.atwork.modules.test.manager

import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.threadGear.DbThreadPoolExecutor
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.CloneUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import java.util.UUID

object TestManager {

    fun cloneMessageBatch(messageList: List<ChatPostMessage>, finishDb : () -> Unit) {

        DbThreadPoolExecutor.getInstance().execute {

            // The offset grows by one each round, so copies from round one sit 1 earlier than
            // their source, round two 2 earlier, and so on.
            var timeOffset = 1L

            val list = ArrayList<ChatPostMessage>()

            val t = System.currentTimeMillis()

            // clone the given messages round by round until at least 10000 exist, each round shifted back in time
            while (messageList.isNotEmpty() && 10000 > list.size) {

                // The size check runs only between rounds, so 3 samples give 3334 rounds and 10002
                // copies; an empty list skips the loop and inserts nothing.
                messageList.forEach { msg ->

                    val msgTemp = CloneUtil.cloneFrom(msg)
                    // A fresh deliveryId keeps every copy distinct from its source and from the
                    // other copies.
                    msgTemp.deliveryId = UUID.randomUUID().toString()
                    msgTemp.deliveryTime = msgTemp.deliveryTime - timeOffset

                    list.add(msgTemp)

                }

                timeOffset++
            }

            LogUtil.e("cloneMessageBatch clone time ->>>>> ${System.currentTimeMillis() - t}")

            MessageRepository.getInstance().batchInsertMessages(list)

            // finishDb fires only after the batch insert has returned.
            AtworkApplicationLike.runOnMainThread {
                finishDb.invoke()
            }

        }

    }


    fun queryCount(chatId: String, getCount: (Int) -> Unit) {

        DbThreadPoolExecutor.getInstance().execute {
            val count = MessageRepository.getInstance().queryMessageCount(chatId)

            AtworkApplicationLike.runOnMainThread {
                getCount.invoke(count)
            }
        }

    }

}
