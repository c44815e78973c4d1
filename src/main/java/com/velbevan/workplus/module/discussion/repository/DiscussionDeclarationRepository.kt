/*
 * Declares an empty repository class that holds no state or behaviour.
 */
package com.velbevan.workplus.module.discussion.repository

class DiscussionDeclarationRepository {

}
