/*
 * A new state for a schedule (accepted, declined...).
 */
package com.selnotro.atwork.api.sdk.calendar.model

class StatusScheduleRequest
