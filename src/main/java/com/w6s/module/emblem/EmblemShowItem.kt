/*
 * The kinds of EmblemShowItem (its interface is in EmblemShowItem.java, so that the Java-style
 * getters of its implementations and the property reads of its callers both fit).
 */
package com.w6s.module.emblem

/**
 * 类型
 */
const val SHOW_TYPE_EMBLEM = "EMBLEM"
const val SHOW_TYPE_PORTRAIT = "PORTRAIT"
