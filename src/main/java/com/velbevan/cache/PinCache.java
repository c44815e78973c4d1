/*
 * Keeps each chat's pinned messages in memory, keyed by chat id, in one LRU cache behind an
 * eagerly built singleton. Lists are stored and returned by reference, so a caller's edits reach
 * the cache, and any stored list must support add and remove.
 */
package com.velbevan.cache;

import android.util.LruCache;

import com.selnotro.atwork.infrastructure.model.pin.PinMessageData;
import com.selnotro.atwork.infrastructure.utils.ListUtil;

import java.util.Collections;
import java.util.List;

public class PinCache extends BaseCache{
    private static PinCache sInstance = new PinCache();
    private PinCache(){}
    public static PinCache getInstance() {
        return sInstance;
    }
    /**
     * LruCache's sizeOf is not overridden, so each chat counts as one unit and the limit is a
     * number of chats, one tenth of mMaxMemory.
     */
    private LruCache<String, List<PinMessageData>> mPinMessageCache = new LruCache<>(mMaxMemory/10);
    
    public void clear() {
        mPinMessageCache.evictAll();
    }

    public List<PinMessageData> getPinMessageCache(String chatId) {
        return mPinMessageCache.get(chatId);
    }

    public void setPinMessagesCache(String chatId, List<PinMessageData> pinMessages){
        mPinMessageCache.put(chatId, pinMessages);
    }

    public void addPinMessagesToCache(String chatId, List<PinMessageData> pinMessages){
        // An absent or empty entry takes the incoming list as it is, unsorted; otherwise only pins
        // not already present (by equals) are appended, and the whole list is re-sorted.
        if (ListUtil.isEmpty(mPinMessageCache.get(chatId))) {
            mPinMessageCache.put(chatId, pinMessages);
            return;
        }

        List<PinMessageData> pinMessageDataList = mPinMessageCache.get(chatId);
        for(PinMessageData messageData: pinMessages){
            if(!pinMessageDataList.contains(messageData)){
                pinMessageDataList.add(messageData);
            }
        }

        // newest pin first
        Collections.sort(pinMessageDataList, (o1, o2) -> {
            // The order is descending by pinTime: cached times 30 and 10 plus a new 20 become 30,
            // 20, 10, and equal times keep their order because Collections.sort is stable.
            if (o2.pinTime > o1.pinTime) {
                return 1;
            }
            if (o2.pinTime < o1.pinTime) {
                return -1;
            }

            return 0;
        });
        mPinMessageCache.put(chatId, pinMessageDataList);
    }

    public PinMessageData getPinMessageCache(String chatId, String msgId){
        List<PinMessageData> messageData = getPinMessageCache(chatId);
        if(messageData == null){
            return null;
        }
        for(PinMessageData data: messageData){
            if(msgId.equals(data.msgId)){
                return data;
            }
        }
        return null;
    }

    public void removePinMessageCache(String chatId, String msgId){
        List<PinMessageData> messageData = getPinMessageCache(chatId);
        if(messageData == null){
            return;
        }
        for(PinMessageData data: messageData){
            if(msgId.equals(data.msgId)){
                PinMessageData removeData = data;
                messageData.remove(removeData);
                mPinMessageCache.put(chatId, messageData);
                // Stopping here is required, because continuing the for-each after removing from
                // the list would throw ConcurrentModificationException.
                break;
            }
        }

    }


}
