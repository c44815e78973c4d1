/*
 * Names the face verification ticket whose state is asked for.
 */
package com.selnotro.atwork.api.sdk.faceBio.aliyun.model.request

class CheckFaceBioTicketRequest(var ticketId: String = "")
