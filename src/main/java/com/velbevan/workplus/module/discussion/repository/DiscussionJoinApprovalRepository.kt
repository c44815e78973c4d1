/*
 * Stateless empty class; DiscussionJoinApprovalVM creates one instance per view model.
 */
package com.velbevan.workplus.module.discussion.repository

class DiscussionJoinApprovalRepository {

}
