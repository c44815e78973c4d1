/*
 * The base of the plugins that reach people and devices around the user (CedarPlugin's door
 * locks): a Cordova plugin its subclasses give their actions to.
 */
package com.selnotro.atwork.cordova.plugin

import org.apache.cordova.CordovaPlugin

open class ContactPlugin : CordovaPlugin()
