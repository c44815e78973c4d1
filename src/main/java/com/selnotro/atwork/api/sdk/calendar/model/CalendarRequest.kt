/*
 * One page of the calendar list: where it starts, how many, and the time of the last sync.
 */
package com.selnotro.atwork.api.sdk.calendar.model

class CalendarRequest(
    @JvmField var skip: Int = 0,
    @JvmField var limit: Int = 20,
    @JvmField var refreshTime: Long = 0
)
