/*
 * The title and summary text views of a document chat item.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.TextView;

public interface IDocChatView extends IChatView {

    TextView titleView();

    TextView summary();
}
