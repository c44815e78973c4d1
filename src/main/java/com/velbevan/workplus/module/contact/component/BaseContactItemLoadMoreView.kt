/*
 * Supplies the layout and child view ids that the load-more footer uses for its loading, failed
 * and ended states.
 */
package com.velbevan.workplus.module.contact.component

import com.velrolor.R
import com.velbevan.workplus.ui.component.recyclerview.loadmore.LoadMoreView

class BaseContactItemLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.quick_view_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    /**
     * The ended state is shown with the layout's empty view.
     */
    override fun getLoadEndViewId(): Int = R.id.load_more_load_empty_view
}
