/*
 * Declares a class with no members, so instances carry no state or behavior.
 */
package com.selnotro.atwork.db.daoService

class DiscussionTodoDao {
}
