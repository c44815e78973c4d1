/*
 * Turns owned emblems into list rows and handles an incoming emblem notice. Emblems are grouped by
 * formatted gain date into header/item row pairs, while portraits become a single item row. A
 * notice not yet fully read is first acknowledged as read, then announced in-app by a local
 * broadcast using the constants below.
 */
package com.selnotro.atwork.modules.emblem.helper

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.EmblemNoticeMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.emblem.api.responseJson.MyEmblem
import com.selnotro.atwork.modules.emblem.model.EmblemItemInfo
import com.selnotro.atwork.utils.ChatMessageHelper
import com.w6s.module.emblem.EmblemShowItem

const val ACTION_EMBLEM_GAIN = "ACTION_EMBLEM_GAIN"

const val ACTION_EMBLEM_SHOWER_SELECTED = "ACTION_EMBLEM_SHOWER_SELECTED"

/**
 * Extra key for the emblem id in the gain broadcast; the value is null when the notice carries no
 * emblem info.
 */
const val INTENT_KEY_EMBLEM_SHOWER = "INTENT_KEY_EMBLEM_SHOWER"


fun makeEmblemListData(myEmblemList: List<MyEmblem>): List<EmblemItemInfo> {

    // mutableMapOf keeps insertion order, so date groups follow the order in which each date first
    // appears in the input; nothing is sorted here.
    val myEmblemMap = mutableMapOf<String, MutableList<MyEmblem>>()

    for (myEmblem in myEmblemList) {
        val date = TimeUtil.getStringForMillis(myEmblem.gainedTime, TimeUtil.getTimeFormat4(appContext))

        if (myEmblemMap.keys.contains(date)) {
            myEmblemMap[date]?.let {
                it.add(myEmblem)
            }

        } else {
            myEmblemMap[date] = mutableListOf<MyEmblem>().apply {
                add(myEmblem)
            }
        }
    }

    // Example: emblems gained on day A, day A, then day B give four rows: header A, items of 2,
    // header B, items of 1.
    return mutableListOf<EmblemItemInfo>().apply {

        for (entry in myEmblemMap) {
            val date = entry.key
            val emblemList = entry.value

            if (emblemList.isEmpty()) {
                continue
            }

            // type 0: date header, type 1: emblem items of that date
            val emblemLabel = EmblemItemInfo(0, date)

            val emblemInfo = EmblemItemInfo(1, "", emblemList.toMutableList<EmblemShowItem>())

            add(emblemLabel)
            add(emblemInfo)
        }
    }
}


fun makePortraitListData(myEmblemList: List<MyEmblem>): List<EmblemItemInfo> {

    return mutableListOf<EmblemItemInfo>().apply {

        // Copied into an EmblemShowItem list for the EmblemItemInfo constructor; all emblems share
        // one type-1 row with no date header.
        val emblemShowItemList = mutableListOf<EmblemShowItem>().apply {
            addAll(myEmblemList)
        }

        val emblemInfo = EmblemItemInfo(1, "", emblemShowItemList)

        add(emblemInfo)
    }
}


fun onEmblemGained(emblemNoticeMessage: EmblemNoticeMessage) {
    // Returning early keeps the ack and the broadcast from being repeated for a notice that was
    // already fully read.
    if (emblemNoticeMessage.read == ReadStatus.AbsolutelyRead) {
        return
    }
    val loginUserBasic = LoginUserInfo.getInstance().getLoginUserBasic(appContext)


    // Acks only this notice's delivery id, sent from the logged-in user to the notice's `to`
    // participant typed as System.
    val ackMessage: AckPostMessage = AckPostMessage.createReadAckPostMessage(
        ListUtil.makeSingleList(emblemNoticeMessage.deliveryId),
        loginUserBasic.mUserId,
        ParticipantType.User,
        loginUserBasic.mDomainId,
        emblemNoticeMessage.to,
        ParticipantType.System,
        emblemNoticeMessage.mToDomain, 0, "")

    ChatMessageHelper.sendMessage(ackMessage)


    val intent = Intent(ACTION_EMBLEM_GAIN)
    intent.putExtra(INTENT_KEY_EMBLEM_SHOWER, emblemNoticeMessage.emblemInfo?.emblemId)
    LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
}
