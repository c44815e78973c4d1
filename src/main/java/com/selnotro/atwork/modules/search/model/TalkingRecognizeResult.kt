package com.selnotro.atwork.modules.search.model

/**
 * Holds a recognized message with its isLast flag and a replaced flag that defaults to true.
 */
class TalkingRecognizeResult(var isLast: Boolean, var message: String, var replaced: Boolean = true)
