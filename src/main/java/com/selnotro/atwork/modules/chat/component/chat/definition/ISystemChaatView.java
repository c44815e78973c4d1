/*
 * The text view that holds a system message's content.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.TextView;

public interface ISystemChaatView extends IChatView {

    TextView contentView();
}
