/*
 * Database work for urgent notices (bings) and their replies, off the main thread: storing a bing
 * or a reply, marking a bing and its replies read, the messages one contact sent in bings, and the
 * search over bings and over the contacts that took part in them. Results come back on the main
 * thread, with the search key the caller passed so it can drop stale answers.
 */
package com.selnotro.atwork.modules.chat.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.bing.BingWithContactSearch;
import com.selnotro.atwork.infrastructure.model.bing.SearchBingItem;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.velbevan.db.service.repository.BingMessageRepository;
import com.velbevan.db.service.repository.BingReplyRepository;
import com.velbevan.db.service.repository.UnreadMessageRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BingDaoService {

    /** The conversation the replies to every bing are stored in. */
    public static final String BING_REPLY_IDENTIFIER = "bing_reply";

    /** Reply kinds that are not searched or listed as a contact's words. */
    private static final Set<String> NOT_LISTED_REPLY_BODIES = new HashSet<>(Arrays.asList("Bing_Confirm", "VOICE", "FILE", "IMAGE"));

    private static final BingDaoService sInstance = new BingDaoService();

    private final ExecutorService mDbExecutor = Executors.newSingleThreadExecutor();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface OnQueryBingResultListener<T> {
        void onResult(String searchKey, List<T> result);
    }

    public static BingDaoService getInstance() {
        return sInstance;
    }

    private BingDaoService() {
    }

    public void updateBingMessage(Context context, BingPostMessage bingPostMessage) {
        if (null == bingPostMessage) {
            return;
        }
        mDbExecutor.execute(() -> BingMessageRepository.getInstance().insertOrUpdateBingMessage(context, bingPostMessage));
    }

    public void insertOrUpdateReplyMessage(Context context, ChatPostMessage replyMessage) {
        if (null == replyMessage) {
            return;
        }
        mDbExecutor.execute(() -> BingReplyRepository.getInstance().insertOrUpdateMessage(context, BING_REPLY_IDENTIFIER, replyMessage));
    }

    /**
     * Marks the bing and every reply to it read, and takes the replies off the unread list.
     */
    public void clearAllUnread(String bingId) {
        if (null == bingId) {
            return;
        }
        mDbExecutor.execute(() -> {
            BingMessageRepository.getInstance().updateReadStatus(bingId, ReadStatus.AbsolutelyRead);
            Set<String> readIds = new HashSet<>();
            Context context = BaseApplicationLike.baseContext;
            for (ChatPostMessage reply : queryReplies(context)) {
                if (!bingId.equals(reply.to) || ReadStatus.AbsolutelyRead == reply.read) {
                    continue;
                }
                reply.read = ReadStatus.AbsolutelyRead;
                BingReplyRepository.getInstance().insertOrUpdateMessage(context, BING_REPLY_IDENTIFIER, reply);
                readIds.add(reply.deliveryId);
            }
            if (!readIds.isEmpty()) {
                UnreadMessageRepository.getInstance().batchRemoveUnread(bingId, readIds);
            }
        });
    }

    /**
     * What the contact contactId said in bings: the bings they sent and their text replies, the
     * latest first.
     */
    public void queryBingMessages(Context context, String searchKey, String contactId, OnQueryBingResultListener<SearchBingItem> listener) {
        mDbExecutor.execute(() -> {
            List<SearchBingItem> items = new ArrayList<>();
            for (ChatPostMessage message : BingMessageRepository.getInstance().queryBingListByFrom(context, contactId)) {
                if (message instanceof BingPostMessage) {
                    items.add(new SearchBingItem().setBingPostMessage((BingPostMessage) message));
                }
            }
            for (ChatPostMessage reply : BingReplyRepository.getInstance().queryMsgListByFrom(context, BING_REPLY_IDENTIFIER, contactId)) {
                if (isListedReply(reply)) {
                    items.add(new SearchBingItem().setBingReplyPostMessage(reply));
                }
            }
            sortLatestFirst(items);
            mMainHandler.post(() -> listener.onResult(searchKey, items));
        });
    }

    /**
     * Bings and text replies whose words hold the key, the latest first.
     */
    public void searchBingMessages(Context context, String searchKey, String key, OnQueryBingResultListener<SearchBingItem> listener) {
        mDbExecutor.execute(() -> {
            List<SearchBingItem> items = new ArrayList<>();
            for (ChatPostMessage message : BingMessageRepository.getInstance().searchBingMessages(context, key)) {
                if (message instanceof BingPostMessage) {
                    items.add(new SearchBingItem().setBingPostMessage((BingPostMessage) message));
                }
            }
            for (ChatPostMessage reply : BingReplyRepository.getInstance().searchMessages(context, BING_REPLY_IDENTIFIER, key)) {
                if (isListedReply(reply)) {
                    items.add(new SearchBingItem().setBingReplyPostMessage(reply));
                }
            }
            sortLatestFirst(items);
            mMainHandler.post(() -> listener.onResult(searchKey, items));
        });
    }

    /**
     * Contacts matching the key that took part in bings, each with how many of their messages
     * there are.
     */
    public void searchBingWithContact(Context context, String searchKey, String key, OnQueryBingResultListener<BingWithContactSearch> listener) {
        mDbExecutor.execute(() -> {
            List<BingWithContactSearch> result = BingMessageRepository.getInstance().searchBingWithContact(context, key);
            mMainHandler.post(() -> listener.onResult(searchKey, result));
        });
    }

    private List<ChatPostMessage> queryReplies(Context context) {
        List<ChatPostMessage> replies = BingReplyRepository.getInstance().queryMsgList(context, BING_REPLY_IDENTIFIER, 0L);
        return null == replies ? Collections.emptyList() : replies;
    }

    private static boolean isListedReply(ChatPostMessage reply) {
        return ChatStatus.Sended == reply.chatStatus
                && (null == reply.mBodyType || !NOT_LISTED_REPLY_BODIES.contains(reply.mBodyType.stringValue()));
    }

    private static void sortLatestFirst(List<SearchBingItem> items) {
        Collections.sort(items, (a, b) -> Long.compare(b.getTime(), a.getTime()));
    }
}
