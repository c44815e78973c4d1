/*
 * Groups a referencing row's root, its divider bar and its content view.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.view.View

class MessageReferencingHolder(
    val vRoot: View,
    val vDivider: View,
    val vCore: View
) {
}
