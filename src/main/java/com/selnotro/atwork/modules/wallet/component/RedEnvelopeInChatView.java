/*
 * Renders a red envelope chat bubble. It inflates its layout into itself, and refreshView then
 * fills in the greeting and a status label. The label is chosen from the message's chat context,
 * its sender and its grabbed, expired and amount fields. The labels change only when refreshView
 * is called, so it must be called for every message bound to this view.
 */
package com.selnotro.atwork.modules.wallet.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.wallet.util.WalletHelper;

public class RedEnvelopeInChatView extends RelativeLayout {

    /**
     * Public so callers can reach the bubble's root container; it is looked up by the
     * fl_content_root id and cast to RelativeLayout, so the layout must declare that id on a
     * RelativeLayout.
     */
    public RelativeLayout mRlContentRoot;
    private TextView mTvCongratulations;
    private TextView mTvHandleRedEnvelope;

    public RedEnvelopeInChatView(Context context) {
        super(context);
        initViews();
    }

    public RedEnvelopeInChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    /**
     * Both constructors run this, so the child views exist before any refreshView call; inflating
     * with this as the root attaches the layout directly under this view.
     */
    private void initViews() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.component_red_envelope_in_chat, this);
        mRlContentRoot = (RelativeLayout) view.findViewById(R.id.fl_content_root);
        mTvCongratulations = (TextView) view.findViewById(R.id.tv_congratulations);
        mTvHandleRedEnvelope = (TextView) view.findViewById(R.id.tv_handle_red_envelope);
    }

    public void refreshView(RedEnvelopeChatMessage message) {
        // An empty remark falls back to the default greeting from WalletHelper, so the bubble
        // never shows a blank greeting.
        if (StringUtils.isEmpty(message.mRemark)) {
            mTvCongratulations.setText(WalletHelper.getDefaultCongratulations());
        } else {
            mTvCongratulations.setText(message.mRemark);
        }

        refreshRedEnvelopeStatusView(message);
    }

    private void refreshRedEnvelopeStatusView(RedEnvelopeChatMessage message) {

        // Only single chats and discussion chats set the status label; in any other context the
        // label keeps its previous text.
        if (message.isContextW6sUserChat()) {
            // In a single chat the sender sees either grabbed or the check prompt, with no expiry
            // state; the receiver's checks run grabbed, then expired, then the claim prompt, so a
            // grabbed envelope shows grabbed even if it has also expired.
            if (User.isYou(BaseApplicationLike.baseContext, message.from)) {

                if (message.mSnappedUp) {
                    mTvHandleRedEnvelope.setText(R.string.red_envelope_had_been_grabbed);

                } else {
                   setViewClickCheckText(message);
                }

            } else {
                if (message.mSnappedUp) {
                    mTvHandleRedEnvelope.setText(R.string.red_envelope_had_been_grabbed);

                } else if (message.mRedEnvelopeExpired) {
                    mTvHandleRedEnvelope.setText(R.string.red_envelope_had_rollback);

                } else {
                    mTvHandleRedEnvelope.setText(R.string.click_to_gain);
                }
            }
        } else if (message.isContextW6sDiscussionChat()) {
            if (message.mSnappedUp) {
                mTvHandleRedEnvelope.setText(R.string.red_envelope_had_been_grabbed_out);

            } else if (0 >= message.mGrabbedMoney) {
                if (message.mRedEnvelopeExpired) {
                    mTvHandleRedEnvelope.setText(R.string.red_envelope_had_rollback);

                } else {
                    mTvHandleRedEnvelope.setText(R.string.click_to_gain);
                }

            } else {
               setViewClickCheckText(message);
            }
        }
    }

    /**
     * Sets the click-to-check prompt; it is reached for the sender's own ungrabbed envelope in a
     * single chat and for a discussion envelope with a positive grabbed amount.
     */
    private void setViewClickCheckText(RedEnvelopeChatMessage message) {

        if (WalletHelper.isFromDiscussionChatAndFromMe(message)) {
            mTvHandleRedEnvelope.setText(R.string.click_to_check);

        } else {
            mTvHandleRedEnvelope.setText(R.string.click_to_check);

        }
    }
}
