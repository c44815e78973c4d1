/*
 * Opens a merged (multipart) message: hosts its detail list (SelectShareMessageDetailFragment),
 * which reads the merged messages from the message's file. The chat it was opened from and that
 * chat's translation language go along.
 */
package com.selnotro.atwork.modules.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.pin.PinMessageData
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.modules.chat.fragment.SelectShareMessageDetailFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class MultiPartDetailActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return SelectShareMessageDetailFragment().apply {
            arguments = intent.extras ?: Bundle()
        }
    }

    companion object {
        private const val DATA_MERGE_MESSAGE_ID = "MERGE_MESSAGE_ID"
        private const val DATA_TRANSLATE_LANGUAGE = "DATA_TRANSLATE_LANGUAGE"
        private const val DATA_SESSION = "session"

        /**
         * A merged message seen outside a chat (forward preview, favorites, another merged message).
         */
        @JvmStatic
        fun getIntent(context: Context, message: MultipartChatMessage, fromFavorite: Boolean?): Intent {
            return getIntent(context, message, null, null)
        }

        @JvmStatic
        fun getIntent(context: Context, message: MultipartChatMessage, translateLanguage: String?, session: Session?): Intent {
            val intent = Intent(context, MultiPartDetailActivity::class.java)
            intent.putExtra(DATA_MERGE_MESSAGE_ID, message.mFileId)
            intent.putExtra(DATA_TRANSLATE_LANGUAGE, translateLanguage)
            session?.let { intent.putExtra(DATA_SESSION, it as Parcelable) }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        /**
         * A pinned merged message.
         */
        @JvmStatic
        fun getIntent(context: Context, pinMessageData: PinMessageData, session: Session?): Intent {
            val message = pinMessageData.dataMessage as MultipartChatMessage
            return getIntent(context, message, null, session)
        }
    }
}
