/*
 * Distinguishes the two search modes, common and voice.
 */
package com.selnotro.atwork.modules.search.model

enum class SearchMode {
    COMMON,
    VOICE;
}
