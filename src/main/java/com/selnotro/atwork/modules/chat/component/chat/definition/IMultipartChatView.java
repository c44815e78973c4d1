/*
 * The title and description text views of a multipart chat item.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.TextView;

public interface IMultipartChatView extends IChatView {

    TextView titleView();

    TextView descView();
}
