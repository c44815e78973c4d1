/*
 * Shows a translation full screen; "use" answers RESULT_OK so the caller puts the translation into
 * its input.
 */
package com.selnotro.atwork.modules.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentTranslateDetailBinding
import com.selnotro.atwork.support.AtworkBaseActivity

/**
 * Started for a result with the caller's request code, the screen only displays the content extra.
 * The OK result carries no data, so the caller must already hold the translation it is going to
 * use.
 */
class TranslateDetailActivity : AtworkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentTranslateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBarTranslate.titleBarCommonTitle.setText(R.string.translate_detail_title)
        // Back finishes without setting a result, which the caller receives as RESULT_CANCELED.
        binding.titleBarTranslate.titleBarCommonBack.setOnClickListener { finish() }
        binding.tvTranslateContent.text = intent.getStringExtra(DATA_CONTENT)
        binding.tvUse.setOnClickListener {
            // RESULT_OK is sent with no result intent; the request code alone tells the caller
            // which answer this is.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val DATA_CONTENT = "DATA_CONTENT"

        @JvmStatic
        fun startActivity(activity: Activity, content: String?, requestCode: Int) {
            // The request code passed here is the one the caller's onActivityResult receives with
            // this screen's answer.
            activity.startActivityForResult(Intent(activity, TranslateDetailActivity::class.java).putExtra(DATA_CONTENT, content), requestCode)
        }
    }
}
