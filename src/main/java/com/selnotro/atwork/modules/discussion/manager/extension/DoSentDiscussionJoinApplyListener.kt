/*
 * Adapts OnCommonListener for a discussion join request. Success shows the apply-sent dialog on
 * the given activity, and failure shows a fixed error toast, ignoring the error code and message.
 */
package com.selnotro.atwork.modules.discussion.manager.extension

import android.app.Activity

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.interfaces.OnCommonListener

internal class DoSentDiscussionJoinApplyListener(private val activity: Activity): OnCommonListener {

    override fun onSuccess() {
        showDiscussionJoinApplySentDialog(activity)
    }

    override fun onFailure(errorCode: Int, errorMsg: String) {
        AtworkToast.showResToast(R.string.discussion_sent_apply_join_fail)
    }
}
