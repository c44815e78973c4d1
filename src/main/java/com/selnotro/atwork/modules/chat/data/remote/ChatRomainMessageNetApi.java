/*
 * Fetches a conversation's roaming messages over HTTP and merges every batch into one
 * MessagesResult. queryMessageContextSync makes two passes around a given message: a "first_in"
 * pass starting at its delivery time, then, only if that succeeds, a "last_in" pass ending at it.
 * queryRoamingMessagesSync sends one request, applies action overrides and read-status handling,
 * adds counts, messages and receipts to the result, and calls itself with a shifted time window
 * while the result asks for another batch.
 */
package com.selnotro.atwork.modules.chat.data.remote;

import android.content.Context;

import com.selnotro.atwork.api.sdk.message.MessageSyncNetService;
import com.selnotro.atwork.api.sdk.message.model.MessagesResult;
import com.selnotro.atwork.api.sdk.message.model.OfflineMessageResponseJson;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.atwork.modules.chat.service.ChatService;
import com.selnotro.atwork.modules.chat.service.MessageActionOverrideService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRomainMessageNetApi {


    /**
     * The first pass uses totlepatchCount as its batch size and the second uses subPatchCount. The
     * second pass receives the first pass's result, so messages from both passes accumulate in one
     * object; a failed first pass is returned without a second request.
     */
    public static MessagesResult queryMessageContextSync(Context context, String identifier,
                                                  ParticipantType participantType, String singleSessionDomainId, PostTypeMessage firstMessage, int totlepatchCount, int subPatchCount) {
        MessagesResult messagesResult;
        messagesResult = queryRoamingMessagesSync(context, AtworkConfig.ROAMING_AND_PULL_SYNC_INCLUDE_TYPE, null, "first_in", firstMessage.deliveryTime, -1, identifier, participantType, singleSessionDomainId, totlepatchCount, true);

        if (messagesResult.success) {
            messagesResult = queryRoamingMessagesSync(context, messagesResult, AtworkConfig.ROAMING_AND_PULL_SYNC_INCLUDE_TYPE, null, "last_in", -1, firstMessage.deliveryTime, identifier, participantType, singleSessionDomainId, subPatchCount, true);
        }

        return messagesResult;
    }




    /**
     * Only reached when a caller passes a null result into the accumulating overload.
     */
    private static MessagesResult produceMessagesResult() {
        MessagesResult messagesResult = new MessagesResult();
        messagesResult.realPatchCount = 0;
        messagesResult.realOfflineMsgSize = 0;
        messagesResult.receipts = new HashMap<>();
        return messagesResult;
    }


    /**
     * Starts from a fresh MessagesResult, so no earlier batches are merged in.
     */
    public static MessagesResult queryRoamingMessagesSync(Context context, String syncType,
                                                    String firstInDeliveryTime, String queryAfter, long beginTime, long endTime, String identifier,
                                                    ParticipantType participantType, String singleSessionDomainId, int patchCount, boolean lastMessage) {
        return queryRoamingMessagesSync(context, new MessagesResult(), syncType, firstInDeliveryTime, queryAfter, beginTime, endTime, identifier, participantType, singleSessionDomainId, patchCount, lastMessage);
    }

    /**
     * messagesResult carries totals across recursive batches. The recursion ends when
     * needRepairAndRequestNextBatch returns false for the latest batch.
     */
    public static MessagesResult queryRoamingMessagesSync(Context context, MessagesResult messagesResult, String syncType,
                                                    String firstInDeliveryTime, String queryAfter, long beginTime, long endTime, String identifier,
                                                    ParticipantType participantType, String singleSessionDomainId, int patchCount, boolean lastMessage) {


        HttpResult httpResult = MessageSyncNetService.queryRoamingMessagesSync(context, syncType, firstInDeliveryTime, queryAfter, beginTime, endTime, identifier, participantType, singleSessionDomainId, patchCount);

        // A null result gets a zeroed instance so the additions below start from zero.
        messagesResult = null == messagesResult ? produceMessagesResult() : messagesResult;

        // Stays 0 when the request or the parse fails, and is reported as this batch's size to
        // needRepairAndRequestNextBatch.
        int onceSize = 0;

        if (httpResult.isNetSuccess()) {
            OfflineMessageResponseJson offlineMessageResponseJson = OfflineMessageResponseJson.createInstance(httpResult.result);

            // A null parse or any status other than 0 marks the whole result unsuccessful, even
            // when earlier batches succeeded.
            if (null != offlineMessageResponseJson && 0 == offlineMessageResponseJson.status) {
                messagesResult.success = true;

                ArrayList<PostTypeMessage> originMsgs = offlineMessageResponseJson.toPostTypeMessage(context);
                List<PostTypeMessage> postMessages = MessageActionOverrideService.checkMessagesActionOverrideSync(context, originMsgs);

                for (PostTypeMessage message : postMessages) {
                    ChatService.handleOfflineMessageReadStatus(messagesResult.receiptMessages, message, messagesResult);
                }



                // onceSize counts the raw response entries, taken before overrides. realPatchCount
                // grows by the requested patchCount rather than the received count: two batches of
                // patchCount 20 that return 20 and then 7 messages give realPatchCount 40 and
                // realOfflineMsgSize 27.
                onceSize = offlineMessageResponseJson.result.messagesArr.length();
                messagesResult.realPatchCount += patchCount;
                messagesResult.realOfflineMsgSize = messagesResult.realOfflineMsgSize + onceSize;
                messagesResult.postTypeMessages.addAll(postMessages);
                messagesResult.chatPostMessageDisplayList.addAll(OfflineMessageResponseJson.toChatPostMessages(postMessages));
                // Receipts arrive as a JSON string-to-string map; a key repeated in a later batch
                // overwrites the earlier value.
                messagesResult.receipts.putAll((Map) new Gson().fromJson(offlineMessageResponseJson.result.receipts, new TypeToken<HashMap<String, String>>() {
                }.getType()));

            } else {
                messagesResult.success = false;
            }

        } else {
            messagesResult.success = false;
        }

        // After recursion, this holds the HttpResult of the final batch only.
        messagesResult.httpResult = httpResult;

        LogUtil.e("#roamingMessage matchDisplayMessageSize -> " + messagesResult.matchDisplayMessageSize(patchCount));
        // Each further batch is another nested call, so stack depth grows with the number of
        // batches fetched.
        if (messagesResult.needRepairAndRequestNextBatch(lastMessage, patchCount, onceSize)) {

            // move the time window past what has been fetched so far
            if ("last_in".equalsIgnoreCase(queryAfter)) {
                // "last_in" is matched case-insensitively and pages backward from the earliest
                // timestamp fetched so far; any other value pages forward from the latest.
                endTime = messagesResult.getMinTimeStamp();
            } else {
                beginTime = messagesResult.getMaxTimeStamp();
            }

            // Passing the same result object makes the next batch append to it.
            messagesResult = queryRoamingMessagesSync(context, messagesResult, syncType, firstInDeliveryTime, queryAfter, beginTime, endTime, identifier,
                    participantType, singleSessionDomainId, patchCount, lastMessage);
        }

        return messagesResult;
    }


}
