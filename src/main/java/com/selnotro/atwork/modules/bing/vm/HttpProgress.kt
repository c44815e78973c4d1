/*
 * How far an upload has got, in whole percent (0 to 100).
 */
package com.selnotro.atwork.modules.bing.vm

class HttpProgress(val percentNumber: Int)
