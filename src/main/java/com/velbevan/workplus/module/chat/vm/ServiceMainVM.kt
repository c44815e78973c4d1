/*
 * Declares the shared constant QueryMessageSize, fixed at 20.
 */
package com.velbevan.workplus.module.chat.vm

const val QueryMessageSize = 20
