/*
 * The text view that holds a text message's content.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.TextView;

public interface ITextChatView extends IChatView {

    TextView contentView();
}
