/*
 * An item whose message may quote another one: the container the quoted message is drawn into,
 * and what a tap on it does when no quote is shown.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.view.View;

public interface IReferenceChatView extends IChatView {

    View getReferenceChatParentView();

    void onReferenceChatParentViewClick();
}
