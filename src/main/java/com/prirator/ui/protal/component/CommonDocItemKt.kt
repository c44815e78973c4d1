/*
 * Shared docType strings that CommonDocItem compares shower types against.
 */
@file:JvmName("CommonDocItemKt")

package com.prirator.ui.protal.component

const val DocTypeDir = "directory"

const val DocTypeFile = "file"
