/*
 * The view model the chat input keeps for the AI assistant.
 */
package com.velbevan.workplus.module.aibecon

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AIBeconVM(application: Application) : AndroidViewModel(application)
