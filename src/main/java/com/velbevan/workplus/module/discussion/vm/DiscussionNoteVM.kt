/*
 * Declares an empty plain class with no state and no ViewModel base.
 */
package com.velbevan.workplus.module.discussion.vm

class DiscussionNoteVM {

}
