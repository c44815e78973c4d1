/*
 * Declares string keys for the record logo's location and size.
 */
package com.selnotro.atwork.modules.chat.fragment

const val DATA_RECORD_LOGO_LOCATION = "DATA_RECORD_LOGO_LOCATION"
const val DATA_RECORD_LOGO_SIZE = "DATA_RECORD_LOGO_SIZE"
