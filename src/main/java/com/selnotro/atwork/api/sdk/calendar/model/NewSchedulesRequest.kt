/*
 * A schedule to create, or the changes to one.
 */
package com.selnotro.atwork.api.sdk.calendar.model

class NewSchedulesRequest
