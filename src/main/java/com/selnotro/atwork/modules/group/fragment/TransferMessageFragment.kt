/*
 * Declares a module-internal string constant whose value repeats its name.
 */
package com.selnotro.atwork.modules.group.fragment

internal const val INTENT_KEY_SELECTED_SESSION = "INTENT_KEY_SELECTED_SESSION"
