/*
 * The bings received over the IM socket (the first bing version): each stored bing message becomes
 * a BingRoom, kept in memory by bing id once loaded from the local database, with the ids of those
 * who replied and whose replies are still unread taken from the stored replies. It filters the
 * rooms for the bing list, counts the unread ones, drops those older than the domain's pull
 * cutoff, and does the few server calls of the old screens (post, confirm, star). Database and
 * network work runs on a background thread; callbacks come back on the main thread. Attachments
 * and links of a new bing or task are split out of the composer's media list here too.
 */
package com.selnotro.atwork.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.bing.BingSyncNetService;
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingRequest;
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic;
import com.selnotro.atwork.infrastructure.newmessage.message.Message;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.bing.model.BingRoom;
import com.selnotro.atwork.modules.bing.model.BingSecondFilter;
import com.selnotro.atwork.modules.bing.model.BingTopFilter;
import com.selnotro.atwork.modules.chat.dao.BingDaoService;
import com.selnotro.atwork.modules.bing.util.BingBoradcastHelperKt;
import com.selnotro.atwork.utils.ChatMessageHelper;
import com.selnotro.atwork.utils.ContactShowNameHelper;
import com.velbevan.db.service.repository.BingMessageRepository;
import com.velbevan.db.service.repository.BingReplyRepository;
import com.w6s.module.bing.model.BingAttachment;
import com.w6s.module.bing.model.BingHyperlink;
import com.w6s.module.bing.model.BingMediaFollow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BingManager {

    private static final BingManager sInstance = new BingManager();

    private final Map<String, BingRoom> mBingRoomMap = Collections.synchronizedMap(new LinkedHashMap<>());

    private volatile boolean mLoaded = false;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface OnQueryBingRoomListListener {
        void onResult(List<BingRoom> bingRoomList);
    }

    public interface OnQueryBingRoomListener {
        void onResult(BingRoom bingRoom);
    }

    public interface OnQueryCountListener {
        void onResult(Integer count);
    }

    public interface OnQuerySelfConfirmListener {
        void onResult(boolean isConfirmed);
    }

    public interface OnQueryReplyListListener {
        void onResult(List<ChatPostMessage> replyList);
    }

    public interface OnHandleStarListener extends BaseCallBackNetWorkListener {
    }

    public static BingManager getInstance() {
        return sInstance;
    }

    public boolean hasBingRoomInMemory() {
        return !mBingRoomMap.isEmpty();
    }

    /**
     * The rooms, the newest first, loaded from the database the first time.
     */
    public List<BingRoom> queryBingRoomListSync(Context context) {
        if (!mLoaded) {
            loadBingRooms(context);
        }
        List<BingRoom> list;
        synchronized (mBingRoomMap) {
            list = new ArrayList<>(mBingRoomMap.values());
        }
        Collections.sort(list, (o1, o2) -> Long.compare(o2.mTime, o1.mTime));
        return list;
    }

    /** Gives each bing message paged in from the server its room; a room already held stays. */
    public void addBingRooms(Collection<BingPostMessage> bingPostMessages) {
        for (BingPostMessage message : bingPostMessages) {
            mBingRoomMap.putIfAbsent(message.mBingId, BingRoom.newBingRoom(message));
        }
    }

    public void queryBingRoomList(Context context, BingTopFilter topFilter, BingSecondFilter secondFilter, OnQueryBingRoomListListener listener) {
        mExecutor.execute(() -> {
            List<BingRoom> result = getFilterBingRoomList(context, queryBingRoomListSync(context), topFilter, secondFilter);
            mMainHandler.post(() -> listener.onResult(result));
        });
    }

    /**
     * NEW keeps the rooms with an unread notice, STAR the starred ones; then SEND keeps those the
     * login user sponsored and RECEIVE the others. A null filter keeps every room.
     */
    public List<BingRoom> getFilterBingRoomList(Context context, List<BingRoom> bingRoomList, BingTopFilter topFilter, BingSecondFilter secondFilter) {
        List<BingRoom> result = new ArrayList<>();
        for (BingRoom room : bingRoomList) {
            if (BingTopFilter.NEW == topFilter && !room.hasUnreadNotice()) {
                continue;
            }
            if (BingTopFilter.STAR == topFilter && !room.mStar) {
                continue;
            }
            if (BingSecondFilter.SEND == secondFilter && !room.isSelfSponsor(context)) {
                continue;
            }
            if (BingSecondFilter.RECEIVE == secondFilter && room.isSelfSponsor(context)) {
                continue;
            }
            result.add(room);
        }
        return result;
    }

    public BingRoom queryBingRoomSync(Context context, String bingId) {
        if (null == bingId) {
            return null;
        }
        if (!mLoaded) {
            loadBingRooms(context);
        }
        return mBingRoomMap.get(bingId);
    }

    /** Answers only when the room is found. */
    public void queryBingRoom(Context context, String bingId, OnQueryBingRoomListener listener) {
        mExecutor.execute(() -> {
            BingRoom room = queryBingRoomSync(context, bingId);
            if (null != room) {
                mMainHandler.post(() -> listener.onResult(room));
            }
        });
    }

    public void querySelfConfirm(String bingId, OnQuerySelfConfirmListener listener) {
        mExecutor.execute(() -> {
            Context context = BaseApplicationLike.baseContext;
            BingRoom room = queryBingRoomSync(context, bingId);
            boolean confirmed = null == room || BingRoom.ConfirmStatus.NOT_CONFIRMED != room.isSelfConfirmStatus(context);
            mMainHandler.post(() -> listener.onResult(confirmed));
        });
    }

    /** How many rooms have an unconfirmed bing or unread replies. */
    public void queryTotallyUnreadCount(OnQueryCountListener listener) {
        mExecutor.execute(() -> {
            int count = 0;
            for (BingRoom room : queryBingRoomListSync(BaseApplicationLike.baseContext)) {
                if (room.hasUnreadNotice()) {
                    count++;
                }
            }
            int result = count;
            mMainHandler.post(() -> listener.onResult(result));
        });
    }

    /** The replies to the bing, the oldest first. */
    public void queryBingReplyListInShow(Context context, String bingId, OnQueryReplyListListener listener) {
        mExecutor.execute(() -> {
            List<ChatPostMessage> replies = new ArrayList<>();
            for (ChatPostMessage reply : BingReplyRepository.getInstance().queryMsgList(context, BingDaoService.BING_REPLY_IDENTIFIER, 0L)) {
                if (null != bingId && bingId.equals(reply.to)) {
                    replies.add(reply);
                }
            }
            Collections.sort(replies, (o1, o2) -> Long.compare(o1.deliveryTime, o2.deliveryTime));
            mMainHandler.post(() -> listener.onResult(replies));
        });
    }

    public void clearReplyUnreadStatus(String bingId) {
        BingRoom room = mBingRoomMap.get(bingId);
        if (null != room) {
            room.mUnReadReplayIdList.clear();
            room.mBingPostMessageReadStatus = ReadStatus.AbsolutelyRead;
        }
        BingDaoService.getInstance().clearAllUnread(bingId);
    }

    /**
     * Tells the senders of the unread replies among messages that the login user read them.
     */
    public void sendReadReceipts(Context context, BingRoom bingRoom, List<ChatPostMessage> messages) {
        if (null == bingRoom || null == messages) {
            return;
        }
        List<String> unreadIds = new ArrayList<>();
        for (ChatPostMessage message : messages) {
            if (ReadStatus.AbsolutelyRead != message.read && !LoginUserInfo.getInstance().getLoginUserId(context).equals(message.from)) {
                unreadIds.add(message.deliveryId);
            }
        }
        if (unreadIds.isEmpty()) {
            return;
        }
        LoginUserBasic loginUser = LoginUserInfo.getInstance().getLoginUserBasic(context);
        AckPostMessage ack = AckPostMessage.createReadAckPostMessage(unreadIds, loginUser.mUserId, ParticipantType.User, loginUser.mDomainId,
                bingRoom.mBingId, ParticipantType.Bing, bingRoom.mBingDomainId, 0, "");
        sendMessage(ack);
    }

    public void sendMessage(Message message) {
        ChatMessageHelper.sendMessage(message);
    }

    public void setReadableTitle(SetReadableNameParams params) {
        ContactShowNameHelper.setReadableNames(params);
    }

    /** Takes the new-bing notice windows off the screen. */
    public void removeBingNewWindow() {
        BingBoradcastHelperKt.sendRemoveAllBingFloatWindow();
    }

    /** Takes the notice window of this bing off the screen: the windows are shown one at a time. */
    public void removeBingNewWindow(String bingId) {
        removeBingNewWindow();
    }

    /**
     * Drops the rooms older than the domain's pull cutoff (those with an unread notice stay), in
     * memory and in the database.
     */
    public void calibrateExpiredBingRoom() {
        long deadline = DomainSettingsManager.getInstance().getMessagePullLatestTime();
        if (-1 == deadline) {
            return;
        }
        synchronized (mBingRoomMap) {
            mBingRoomMap.values().removeIf(room -> !room.isLegal());
        }
        mExecutor.execute(() -> {
            Set<String> expiredIds = BingMessageRepository.getInstance().queryDeletedBingIds(deadline);
            if (!expiredIds.isEmpty()) {
                BingMessageRepository.getInstance().deleteMessages(new ArrayList<>(expiredIds));
            }
        });
    }

    public void postBing(Context context, PostBingRequest postBingRequest, BaseCallBackNetWorkListener listener) {
        mExecutor.execute(() -> {
            HttpResult httpResult = BingSyncNetService.postBing(context, postBingRequest);
            mMainHandler.post(() -> answer(httpResult, listener));
        });
    }

    /** Confirms the bing for the login user; on success the user leaves the room's unconfirmed set. */
    public void confirmBing(BingRoom bingRoom, BaseCallBackNetWorkListener listener) {
        Context context = BaseApplicationLike.baseContext;
        mExecutor.execute(() -> {
            HttpResult httpResult = BingSyncNetService.confirmBing(context, bingRoom.mBingId);
            if (httpResult.isRequestSuccess()) {
                bingRoom.mNotConfirmList.remove(LoginUserInfo.getInstance().getLoginUserId(context));
            }
            mMainHandler.post(() -> answer(httpResult, listener));
        });
    }

    public void tagFavor(String bingId, String domainId, boolean star, OnHandleStarListener listener) {
        Context context = BaseApplicationLike.baseContext;
        mExecutor.execute(() -> {
            HttpResult httpResult = BingSyncNetService.starBing(context, bingId, star);
            mMainHandler.post(() -> answer(httpResult, listener));
        });
    }

    public ArrayList<BingAttachment> getAttachments(List<BingMediaFollow> bingMedias) {
        ArrayList<BingAttachment> attachments = new ArrayList<>();
        for (BingMediaFollow media : bingMedias) {
            if (media instanceof BingAttachment) {
                attachments.add((BingAttachment) media);
            }
        }
        return attachments;
    }

    public List<BingHyperlink> getLinks(List<BingMediaFollow> bingMedias) {
        List<BingHyperlink> links = new ArrayList<>();
        for (BingMediaFollow media : bingMedias) {
            if (media instanceof BingHyperlink) {
                links.add((BingHyperlink) media);
            }
        }
        return links;
    }

    private void answer(HttpResult httpResult, BaseCallBackNetWorkListener listener) {
        if (null == listener) {
            return;
        }
        if (httpResult.isRequestSuccess()) {
            listener.onSuccess();
        } else {
            NetworkHttpResultErrorHandler.handleHttpError(httpResult, listener);
        }
    }

    private synchronized void loadBingRooms(Context context) {
        if (mLoaded) {
            return;
        }
        String loginUserId = LoginUserInfo.getInstance().getLoginUserId(context);
        Map<String, BingRoom> rooms = new LinkedHashMap<>();
        for (BingPostMessage message : BingMessageRepository.getInstance().queryBingMessageList(context)) {
            rooms.put(message.mBingId, BingRoom.newBingRoom(message));
        }
        for (ChatPostMessage reply : BingReplyRepository.getInstance().queryMsgList(context, BingDaoService.BING_REPLY_IDENTIFIER, 0L)) {
            BingRoom room = rooms.get(reply.to);
            if (null == room || null == reply.from || reply.from.equals(loginUserId)) {
                continue;
            }
            room.mReplyIdList.add(reply.from);
            if (ReadStatus.AbsolutelyRead != reply.read) {
                room.mUnReadReplayIdList.add(reply.from);
            }
        }
        mBingRoomMap.putAll(rooms);
        mLoaded = true;
    }
}
