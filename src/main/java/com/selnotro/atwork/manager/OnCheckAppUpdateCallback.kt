/*
 * Notifies a checkAppIconUpdate caller when the check finds no icon change.
 */
package com.selnotro.atwork.manager

interface OnCheckAppUpdateCallback {
  fun afterCheckIconUpdate()
}
