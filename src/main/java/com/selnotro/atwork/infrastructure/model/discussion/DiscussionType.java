/*
 * The kind of a discussion: made by users, an org's internal discussion, one the system made, or
 * one made from a template.
 */
package com.selnotro.atwork.infrastructure.model.discussion;

public enum DiscussionType {

    NORMAL,

    INTERNAL_ORG,

    SYSTEM,

    TEMPLATE
}
