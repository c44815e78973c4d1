/*
 * Plain mutable holder of four strings, each defaulting to empty.
 */
package org.apache.cordova

class UrlHook(var replaceUrl: String = "", var redirectUrl: String = "", var key: String = "", var target: String = "")
