/*
 * The dropbox of a user, a discussion or an org, opened by DropboxRouteAction.
 */
package com.selnotro.atwork.modules.dropbox.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selnotro.atwork.databinding.ActivityDropboxBinding
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox

open class DropboxActivity : DropboxBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDropboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { finish() }
        // the title bar's rightmost entry opens the list of the files the login user shared
        binding.flRightest.setOnClickListener { MyDropboxShareActivity.startActivity(this) }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, sourceType: Dropbox.SourceType, sourceId: String?, domainId: String?): Intent {
            val dropbox = Dropbox().apply {
                mSourceType = sourceType
                mSourceId = sourceId
                mDomainId = domainId
            }
            return Intent(context, DropboxActivity::class.java)
                .putExtra(KEY_INTENT_DROPBOX, dropbox)
                .putExtra(KEY_INTENT_DISPLAY_MODE, DisplayMode.Normal)
        }
    }
}
