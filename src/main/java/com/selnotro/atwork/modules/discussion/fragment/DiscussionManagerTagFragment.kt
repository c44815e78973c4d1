/*
 * Declares three top-level integer constants shared across this package.
 */
package com.selnotro.atwork.modules.discussion.fragment

const val REQUEST_DATA_SELECT_MEMBERS = 16
const val GRID_SPAN_COUNT = 5
const val TAG_INPUT_LIMIT = 16
