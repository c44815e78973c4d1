/*
 * A package-level compile-time constant with the value 20.
 */
package com.selnotro.atwork.modules.appStore.vm

const val Max_History_Tag=20
