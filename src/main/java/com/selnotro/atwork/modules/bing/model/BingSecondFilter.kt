/*
 * The second filter of the bing list, under a top filter: every bing, those the user sent, or
 * those the user received.
 */
package com.selnotro.atwork.modules.bing.model

enum class BingSecondFilter {
    ALL,
    SEND,
    RECEIVE
}
