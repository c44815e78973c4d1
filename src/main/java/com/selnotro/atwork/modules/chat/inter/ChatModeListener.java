/*
 * Gives callers the chat detail screen's current ChatModel through its implementer.
 */
package com.selnotro.atwork.modules.chat.inter;

import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment;

public interface ChatModeListener {

    ChatDetailFragment.ChatModel getChatModel();
}
