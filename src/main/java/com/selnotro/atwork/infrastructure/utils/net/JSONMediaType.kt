/*
 * The content type of a JSON answer, as the server sends it with its status envelopes.
 */
package com.selnotro.atwork.infrastructure.utils.net

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

val JSONMediaType: MediaType = "application/json; charset=utf-8".toMediaType()
