/*
 * An item whose message can carry a discussion to-do: the to-do strip, its label and the
 * "who has done it" link.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.view.View;
import android.widget.TextView;

public interface ITodoChatView extends IChatView {

    View vTodoLayout();

    TextView tvTodo();

    TextView tvTodoAnalyse();
}
