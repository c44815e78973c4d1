/*
 * The state of a behavior log record: NORMAL records are uploaded, LOCAL ones are kept on the
 * device only.
 */
package com.selnotro.atwork.infrastructure.model.log.behavior;

public enum Status {
    NORMAL,
    LOCAL
}
