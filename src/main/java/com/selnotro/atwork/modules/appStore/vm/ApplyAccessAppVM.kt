/*
 * A ViewModel that has no state or methods of its own.
 */
package com.selnotro.atwork.modules.appStore.vm

import androidx.lifecycle.ViewModel

class ApplyAccessAppVM : ViewModel() {
}
