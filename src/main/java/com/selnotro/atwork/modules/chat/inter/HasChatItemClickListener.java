/*
 * Lets a view accept the listener that handles its chat item taps.
 */
package com.selnotro.atwork.modules.chat.inter;

public interface HasChatItemClickListener {

    void setChatItemClickListener(ChatItemClickListener chatItemClickListener);
}
