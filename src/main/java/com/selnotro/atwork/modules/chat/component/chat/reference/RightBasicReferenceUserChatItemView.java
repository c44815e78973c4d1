/*
 * A reply that quotes another message, sent by me: the quoted message's author and the
 * reply's own text, besides what every sent message shows.
 */
package com.selnotro.atwork.modules.chat.component.chat.reference;

import android.app.Activity;
import android.widget.TextView;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.modules.chat.component.chat.RightBasicUserChatItemView;
import com.selnotro.atwork.modules.chat.util.TextMsgHelper;
import com.selnotro.atwork.modules.pin.util.PinHelper;

public abstract class RightBasicReferenceUserChatItemView extends RightBasicUserChatItemView {

    public RightBasicReferenceUserChatItemView(Activity activity) {
        super(activity);
    }

    /**
     * Subclasses may return null, and refreshItemView then skips this view; the same holds for
     * getReplyView.
     */
    abstract TextView getAuthorNameView();

    abstract TextView getReplyView();

    /**
     * Returns the quoted message only when the bound message is a ReferenceMessage whose
     * referencingChatMessage is a ChatPostMessage. A null quoted message fails the instanceof
     * test, so that case and any other message type both give null.
     */
    @Override
    protected ChatPostMessage getContentMessage(ChatPostMessage message) {
        if (message instanceof ReferenceMessage && ((ReferenceMessage) message).referencingChatMessage instanceof ChatPostMessage) {
            return ((ReferenceMessage) message).referencingChatMessage;
        }
        return null;
    }

    /**
     * Outside select mode a tap on the bubble goes to the quoted message.
     */
    @Override
    protected void onContentClick() {
        if (null != mChatItemClickListener) {
            // The cast relies on getMessage returning a ReferenceMessage, which
            // RightReferencedAnnoFileMessageChatItemView ensures by the type of its field.
            mChatItemClickListener.referenceClickV0((ReferenceMessage) getMessage());
        }
    }

    @Override
    protected void onContentLongClick() {
        mChatItemLongClickListener.referenceLongClick((ReferenceMessage) getMessage(), getAnchorView());
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // The base refresh runs before the type check, so a non-ReferenceMessage still gets the
        // common binding and only the author and reply steps are skipped.
        super.refreshItemView(message);
        if (!(message instanceof ReferenceMessage)) {
            return;
        }
        ReferenceMessage referenceMessage = (ReferenceMessage) message;

        TextView authorNameView = getAuthorNameView();
        // The author name is set only when a quoted message exists; otherwise the view keeps its
        // earlier text.
        if (null != authorNameView && null != referenceMessage.referencingChatMessage) {
            PinHelper.setAuthorNameView(authorNameView, referenceMessage);
        }
        TextView replyView = getReplyView();
        if (null != replyView) {
            // The reply text passes through TextMsgHelper.getShowText before it is shown.
            replyView.setText(TextMsgHelper.getShowText(referenceMessage.reply));
        }
    }
}
