/*
 * Gives the LoadMoreView base the layout of the message-history load-more footer and the ids of
 * its loading, load-failed and load-ended state views.
 */
package com.selnotro.atwork.modules.chat.component.history

import com.velbevan.workplus.ui.component.recyclerview.loadmore.LoadMoreView
import com.selnotro.atwork.R

class MessageHistoryLoadMoreView : LoadMoreView(){

    override fun getLayoutId(): Int {
        return R.layout.message_history_view_load_more;
    }

    protected override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view;
    }

    protected override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view;
    }

    protected override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view;
    }

}
