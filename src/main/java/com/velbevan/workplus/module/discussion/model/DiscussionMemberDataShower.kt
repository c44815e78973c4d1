/*
 * What a cell of a group member grid (GridProvider) shows.
 */
package com.velbevan.workplus.module.discussion.model

interface DiscussionMemberDataShower
