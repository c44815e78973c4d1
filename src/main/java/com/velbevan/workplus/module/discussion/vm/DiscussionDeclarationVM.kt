/*
 * Declares an empty class that, unlike the join-approval model, does not extend ViewModel.
 */
package com.velbevan.workplus.module.discussion.vm

class DiscussionDeclarationVM {

}
