/*
 * Callbacks that deliver a PayResponse on success, or nothing on failure.
 */
package com.velrolor.listener

import com.velrolor.model.PayResponse

interface PaymentSelectListener {
    fun onSuccess(response : PayResponse)
    fun onFail()
}
