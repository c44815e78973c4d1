/*
 * The period and members whose schedules are checked for overlaps.
 */
package com.selnotro.atwork.api.sdk.calendar.model

class ScheduleConflictsRequestData
