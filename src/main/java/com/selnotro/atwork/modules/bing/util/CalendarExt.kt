/*
 * Reads a Calendar field by its field constant through get.
 */
package com.selnotro.atwork.modules.bing.util

import java.util.Calendar

fun Calendar.getCalendarByIndex(index: Int) = get(index)
