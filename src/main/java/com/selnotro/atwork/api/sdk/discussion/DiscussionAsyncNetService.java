/*
 * The callbacks through which the asynchronous discussion requests report back.
 */
package com.selnotro.atwork.api.sdk.discussion;

import com.selnotro.atwork.api.sdk.NetWorkFailListener;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;

/**
 * Holds only callback interfaces. Each one extends NetWorkFailListener, so failures arrive through
 * that interface besides its own success method.
 */
public class DiscussionAsyncNetService {

    public interface OnCreateDiscussionListener extends NetWorkFailListener {
        void onDiscussionSuccess(Discussion discussion);
    }

    public interface OnQueryDiscussionListener extends NetWorkFailListener {
        void onSuccess(Discussion discussion);
    }

    public interface HandledResultListener extends NetWorkFailListener {
        void success();
    }

    public interface OnDiscussionNoteListener extends NetWorkFailListener {
        void onSuccess(String result);

        /**
         * A failure callback declared alongside the inherited NetWorkFailListener ones.
         */
        void onFail();
    }
}
