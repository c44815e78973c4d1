/*
 * Lets a view accept the listener that handles its chat item long presses.
 */
package com.selnotro.atwork.modules.chat.inter;

public interface HasChatItemLongClickListener {

    void setChatItemLongClickListener(ChatItemLongClickListener chatItemLongClickListener);
}
