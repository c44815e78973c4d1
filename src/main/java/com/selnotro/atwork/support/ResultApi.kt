/*
 * Adapts an activity to the AndroidX activity result API and publishes each result as LiveData.
 * initial must run before starActivity, or the !! throws. Per AndroidX rules, it must also run
 * before the activity reaches STARTED. postValue delivers on the main thread later, so several
 * quick results may reach observers only as the last one.
 */
package com.selnotro.atwork.support

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData

/**
 *
 *    ResultApi 处理 Activity 的 startResult 逻辑
 *
 */

class ResultApi<T>(val activity: T) where T : BaseActivity {

    var resultActivityLauncher: ActivityResultLauncher<Intent>? = null

    val activityResultData: MutableLiveData<ActivityResult> by lazy {
        MutableLiveData<ActivityResult>()
    }

    fun initial() {
        // Parent Activity 主动调用, 将自身封装的 Activity.StartResult 转换为 ActivityResultContract 的 StartResult
        resultActivityLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activityResultData.postValue(it)
        }
    }

    fun starActivity(intent: Intent) {
        resultActivityLauncher!!.launch(intent)
    }
}
