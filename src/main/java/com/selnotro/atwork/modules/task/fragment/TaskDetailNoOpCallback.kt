/*
 * A suspend Boolean callback that ignores its argument and does nothing.
 */
package com.selnotro.atwork.modules.task.fragment

internal class TaskDetailNoOpCallback : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {}
}
