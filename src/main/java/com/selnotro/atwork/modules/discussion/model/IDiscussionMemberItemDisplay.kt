/*
 * An entry of a group's member management lists: a tag's title row or a member cell.
 */
package com.selnotro.atwork.modules.discussion.model

interface IDiscussionMemberItemDisplay
