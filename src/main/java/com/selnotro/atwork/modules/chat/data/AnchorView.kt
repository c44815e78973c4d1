/*
 * Where a message's pop-up menu hangs: the message's content view and, for text the user may
 * select part of, the text view.
 */
package com.selnotro.atwork.modules.chat.data

import android.view.View
import android.widget.TextView

class AnchorView(val contentRootView: View?, val canSelectView: TextView?)
