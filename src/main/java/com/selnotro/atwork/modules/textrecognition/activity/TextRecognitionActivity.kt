/*
 * Opens a single-fragment screen that hosts TextRecognitionFragment. The caller passes it an image
 * path, a media id, a federation serial number and a list of recognition results as intent extras.
 * The screen is started for a result, so the caller gets a reply.
 */
package com.selnotro.atwork.modules.textrecognition.activity

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.model.richtext.TextRecognitionEntity
import com.selnotro.atwork.modules.textrecognition.fragment.TextRecognitionFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class TextRecognitionActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return TextRecognitionFragment()
    }

    companion object {

        /**
         * Extras are keyed by string literals, so anything reading them must use the same strings.
         * The result comes back to the caller's onActivityResult with request code 111.
         */
        fun startActivity(context: Activity, path: String?, mediaId: String?, data: ArrayList<TextRecognitionEntity>, federationSerialNo: String?) {
            Intent(context, TextRecognitionActivity::class.java).apply {
                this.putExtra("DATA_IMG_PATH", path)
                this.putExtra("DATA_MEDIA_ID", mediaId)
                this.putExtra("DATA_FEDERATION_SERIAL_NO", federationSerialNo)
                this.putParcelableArrayListExtra("DATA_RESPONSE", data)
                context.startActivityForResult(this, 111)
            }
        }

    }
}
