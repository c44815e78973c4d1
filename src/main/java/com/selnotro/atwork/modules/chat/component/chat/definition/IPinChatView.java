/*
 * A chat item that shows the "pinned by" banner above its bubble.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import com.selnotro.atwork.modules.chat.component.PinChatView;

public interface IPinChatView extends IChatView {

    PinChatView vPinView();
}
