/*
 * Holds the outcome of one batch of pulled messages: the raw messages kept for storage, the subset
 * shown in chat, receipts, and the HTTP result. Its helpers read the first and last messages and
 * the earliest or latest delivery time, and decide whether another batch must be requested. The
 * time helpers return -1 when no messages are held.
 */
package com.selnotro.atwork.api.sdk.message.model;

import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.ReceiptMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagesResult {

    public String sessionIdPullingMessages;
    /**
     * 暂存数据库esc处理过的原始数据
     */
    public List<PostTypeMessage> postTypeMessages = new ArrayList<>();

    /**
     * 显示到聊天界面的数据
     */
    public List<ChatPostMessage> chatPostMessageDisplayList = new ArrayList<>();

    /**
     * 真实的补丁数量
     */
    public int realPatchCount;

    public int realOfflineMsgSize;

    public boolean success;

    public HttpResult httpResult;

    public Map<String, String> receipts = new HashMap<>();

    public List<ReceiptMessage> receiptMessages = new ArrayList<>();

    public PostTypeMessage getLastMessage() {
        PostTypeMessage lastMessage = null;
        if (!ListUtil.isEmpty(postTypeMessages)) {
            lastMessage = postTypeMessages.get(postTypeMessages.size() -1);
        }

        return lastMessage;
    }

    public PostTypeMessage getFirstMessage() {
        if (!ListUtil.isEmpty(postTypeMessages)) {
            return postTypeMessages.get(0);
        } else {
            return null;
        }
    }

    /**
     * True only when all four conditions hold: the offline count reaches patch_msg_count, patch
     * counting is on, the pull succeeded, and fewer than patch_msg_count messages are displayable.
     * For example, 20 offline with a patch count of 20 and 12 shown gives true. The
     * realOfflineMsgSize parameter is compared, not the field of the same name.
     */
    public boolean needRepairAndRequestNextBatch(boolean usePatchCount, int patch_msg_count, int realOfflineMsgSize) {
        if (realOfflineMsgSize >= patch_msg_count && usePatchCount && success && !matchDisplayMessageSize(patch_msg_count)) {
            return true;
        }

        return false;
    }

    public boolean matchDisplayMessageSize(int size) {
        return getDisplayMessageSize() >= size;
    }

    public long getDisplayMessageSize() {
        return chatPostMessageDisplayList.size();
    }

    /**
     * Returns the largest deliveryTime among postTypeMessages. An empty list gives an empty
     * Optional and so -1, with no separate check needed.
     */
    public long getMaxTimeStamp() {
        return postTypeMessages.stream()
                .max(Comparator.comparingLong(postTypeMessage -> postTypeMessage.deliveryTime))
                .map(postTypeMessage -> postTypeMessage.deliveryTime)
                .orElse(-1L);
    }

    public long getMinTimeStamp() {
        if (ListUtil.isEmpty(postTypeMessages)) {
            return -1;
        }

        return postTypeMessages.stream()
                .min(Comparator.comparingLong(postTypeMessage -> postTypeMessage.deliveryTime))
                .map(postTypeMessage -> postTypeMessage.deliveryTime)
                .orElse(-1L);
    }

    /**
     * A "last_in" pull (case ignored) returns the earliest delivery time. Any other value,
     * including null, returns the latest.
     */
    public long getPoleTimestamp(String pullType) {
        if ("last_in".equalsIgnoreCase(pullType)) {
            return getMinTimeStamp();
        } else {
            return getMaxTimeStamp();
        }
    }
}
