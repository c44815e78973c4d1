/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.velbevan.workplus.module.discussion.repository

class DiscussionNoteRepository {

}
