/*
 * Android ViewModel that creates its own repository instance, so the repository lives exactly as
 * long as the view model.
 */
package com.velbevan.workplus.module.discussion.vm

import androidx.lifecycle.ViewModel

import com.velbevan.workplus.module.discussion.repository.DiscussionJoinApprovalRepository

class DiscussionJoinApprovalVM : ViewModel() {

    // 仓库层
    val repository = DiscussionJoinApprovalRepository()

}
