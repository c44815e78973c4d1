/*
 * Base FrameLayout for referencing previews. Each constructor calls findViews, and refreshUI runs
 * the interface's default refreshUI, then the presenter if one is set.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.presenter.IChatViewRefreshUIPresenter

abstract class RefreshReferencingBasicView<T: ChatPostMessage>: FrameLayout, IRefreshReferencingView<T> {

    abstract fun findViews(context: Context)
    var presenter: IChatViewRefreshUIPresenter<T>? = null

    /**
     * findViews runs inside this constructor, before any subclass field has been assigned.
     */
    constructor(context: Context): super(context) {
        findViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        findViews(context)
    }

    override fun refreshUI(message: T) {
        super<IRefreshReferencingView>.refreshUI(message)

        presenter?.refreshItemView(message)

    }
}
