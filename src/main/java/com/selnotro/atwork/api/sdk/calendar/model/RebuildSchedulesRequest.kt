/*
 * Schedules to move into another calendar.
 */
package com.selnotro.atwork.api.sdk.calendar.model

class RebuildSchedulesRequest
