/*
 * The rows the member points screen can offer.
 */
package com.selnotro.atwork.modules.wallet.model;

public enum MyIntegralFunctionType {
    COLLECT_INTEGRAL,
    DETAILS_OF_RECEIPTS_AND_PAYMENTS,
    MODIFY_MOBILE_NUMBER
}
