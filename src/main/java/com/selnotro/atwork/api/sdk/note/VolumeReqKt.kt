/*
 * Default page size for note list requests, used by VolumeReq.limit.
 */
package com.selnotro.atwork.api.sdk.note

const val NOTE_PAGE_LIMIT = 200
