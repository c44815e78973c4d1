/*
 * An attachment of a schedule as the schedule screens list it: a title and a line of content.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

public interface SchedulesMediaFollow {

    String getTitle();

    String getContent();
}
