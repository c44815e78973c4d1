/*
 * Pages in the bings older than a timestamp for the bing list. A page is fetched from the server
 * in the background; each bing message in it is stored and gets its room in BingManager, and the
 * list is asked to re-query. The caller is answered on the main thread with whether the request
 * succeeded and the page's bing messages by delivery id.
 */
package com.selnotro.atwork.modules.bing.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selnotro.atwork.api.sdk.bing.BingSyncNetService;
import com.selnotro.atwork.api.sdk.message.model.MessagesResult;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.modules.bing.fragment.BingListFragment;
import com.velbevan.db.service.repository.BingMessageRepository;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BingLoadMoreService {

    /** The bings asked for in one page. */
    private static final int PAGE_SIZE = 20;

    private static final BingLoadMoreService sInstance = new BingLoadMoreService();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface OnLoadMoreListener {
        void onResult(LoadMoreResult result);
    }

    public static class LoadMoreResult {

        public boolean mSuccess;

        /** The page's bing messages by delivery id, empty when the request failed. */
        public Map<String, BingPostMessage> mLoadMoreBingResult = new LinkedHashMap<>();
    }

    public static BingLoadMoreService getInstance() {
        return sInstance;
    }

    /**
     * Fetches the page of bings delivered up to endTimestamp (that boundary one included).
     */
    public void loadMoreBing(long endTimestamp, OnLoadMoreListener listener) {
        Context context = BaseApplicationLike.baseContext;
        mExecutor.execute(() -> {
            MessagesResult messagesResult = BingSyncNetService.loadMoreBing(context, -1, endTimestamp, PAGE_SIZE);
            LoadMoreResult result = new LoadMoreResult();
            result.mSuccess = messagesResult.success;
            if (messagesResult.success) {
                for (PostTypeMessage message : messagesResult.postTypeMessages) {
                    if (message instanceof BingPostMessage) {
                        BingPostMessage bingPostMessage = (BingPostMessage) message;
                        BingMessageRepository.getInstance().insertOrUpdateBingMessage(context, bingPostMessage);
                        result.mLoadMoreBingResult.put(bingPostMessage.deliveryId, bingPostMessage);
                    }
                }
                BingManager.getInstance().addBingRooms(result.mLoadMoreBingResult.values());
            }
            mMainHandler.post(() -> {
                listener.onResult(result);
                if (!result.mLoadMoreBingResult.isEmpty()) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BingListFragment.ACTION_REFRESH_UI_TOTALLY));
                }
            });
        });
    }
}
