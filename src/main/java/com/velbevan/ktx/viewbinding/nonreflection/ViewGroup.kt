package com.velbevan.ktx.viewbinding.nonreflection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates a binding's layout into this view group, attached, as custom views build their content.
 */
inline fun <VB : ViewBinding> ViewGroup.inflate(inflate: (LayoutInflater, ViewGroup, Boolean) -> VB): VB =
    inflate(LayoutInflater.from(context), this, true)

/**
 * The same for a binding whose layout's root is a merge tag, whose inflate always attaches.
 */
@JvmName("inflateMerge")
inline fun <VB : ViewBinding> ViewGroup.inflate(inflate: (LayoutInflater, ViewGroup) -> VB): VB =
    inflate(LayoutInflater.from(context), this)
