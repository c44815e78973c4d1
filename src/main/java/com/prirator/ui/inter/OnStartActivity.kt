/*
 * Callback that lets a view ask its host to start an Intent.
 */
package com.prirator.ui.inter

import android.content.Intent

interface OnStartActivity {
    fun onStartActivity(intent: Intent)
}
