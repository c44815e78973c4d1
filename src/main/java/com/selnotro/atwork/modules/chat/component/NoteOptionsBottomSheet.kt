/*
 * String keys naming the note option events: unfavorite, favorite, forward, copy and delete.
 */
package com.selnotro.atwork.modules.chat.component

const val OPT_EVENT_UNFAVORITE: String = "un_favorite"
const val OPT_EVENT_FAVORITE: String = "favorite"
const val OPT_EVENT_FORWARD: String = "forward"
const val OPT_EVENT_COPY: String = "copy"
const val OPT_EVENT_DELETE: String = "delete"
