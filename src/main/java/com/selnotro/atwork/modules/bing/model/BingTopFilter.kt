/*
 * The top filter of the bing list: every bing, the new (unconfirmed) ones, or the starred ones.
 */
package com.selnotro.atwork.modules.bing.model

enum class BingTopFilter {
    ALL,
    NEW,
    STAR
}
