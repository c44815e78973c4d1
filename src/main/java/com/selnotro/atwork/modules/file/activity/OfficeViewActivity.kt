/*
 * Hosts the file preview (OfficeViewBaseTbsFragment) for one local file, described by the
 * OpenFileAction it is started with.
 */
package com.selnotro.atwork.modules.file.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.file.fragement.OfficeViewBaseTbsFragment
import com.selnotro.atwork.modules.file.model.OpenFileAction
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Starts the file preview fragment with one OpenFileAction. getIntent stores it in the intent, and
 * createFragment copies it into the fragment's arguments, both under the key
 * OpenFileAction::class.java.toString().
 */
class OfficeViewActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return OfficeViewBaseTbsFragment().apply {
            arguments = Bundle().apply {
                // Only this extra is passed on. If the intent lacks it, null is put into the
                // arguments.
                putParcelable(OpenFileAction::class.java.toString(), intent.getParcelableExtra<OpenFileAction>(OpenFileAction::class.java.toString()))
            }
        }
    }

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added here; FileOpenRouter.routePreviewLocal adds it for a
         * context that is not an Activity.
         */
        @JvmStatic
        fun getIntent(context: Context, openFileAction: OpenFileAction): Intent =
            Intent(context, OfficeViewActivity::class.java).putExtra(OpenFileAction::class.java.toString(), openFileAction)
    }
}
