package com.selnotro.atwork.support

/**
 * Bmw Auth marked InterFace
 */
interface IBmwAuth
