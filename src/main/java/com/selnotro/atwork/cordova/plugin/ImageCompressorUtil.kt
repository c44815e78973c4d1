/*
 * Shared image compression defaults. The size limit evaluates to 2,097,152.
 */
package com.selnotro.atwork.cordova.plugin

const val DEFAULT_COMPRESS_WIDTH = 1136
const val DEFAULT_COMPRESS_HEIGHT = 1136
const val DEFAULT_COMPRESS_SIZE = (2L * 1024L * 1024L)
