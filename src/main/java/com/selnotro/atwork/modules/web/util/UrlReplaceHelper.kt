/*
 * Holds one top-level compile-time string constant shared across this package.
 */
package com.selnotro.atwork.modules.web.util

const val REPLACE_CONSTANT = "[steps]"
