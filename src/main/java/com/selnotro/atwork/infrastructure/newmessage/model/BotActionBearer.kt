/*
 * The grid of bot actions a message carries (rows of actions) and the access-control block that
 * applies to all of them unless an action has its own.
 */
package com.selnotro.atwork.infrastructure.newmessage.model

data class BotActionBearer(
    val actions: List<List<BotAction>>?,
    val permission: BotActionPermission?
) {

    /**
     * The rows with only the actions the user may see; rows left empty are dropped.
     */
    fun getVisibleActions(loginUserId: String, loginUsername: String): List<List<BotAction>> {
        return actions.orEmpty()
            .map { row -> row.filter { it.visible(this, loginUserId, loginUsername) } }
            .filter { it.isNotEmpty() }
    }
}
