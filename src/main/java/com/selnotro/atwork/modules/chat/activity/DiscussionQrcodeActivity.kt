/*
 * A group's QR code: the group's avatar, name and member count over a code that stands for an
 * invitation to the group from the login user (the discussion's id and domain, a pin code the
 * server makes for this invitation, the inviter and the group's name, as the scanner reads them
 * back into a WorkplusQrCodeInfo). The code can be saved to
 * the gallery or shared as a picture.
 */
package com.selnotro.atwork.modules.chat.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.qrcode.QrcodeSyncNetService
import com.selnotro.atwork.api.sdk.qrcode.responseModel.DiscussionPinResp
import com.selnotro.atwork.databinding.FragmentGroupQrcodeBinding
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.support.AtworkBaseActivity
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.velbevan.qrcode.util.QrCodeUtils
import com.velbevan.workplus.ui.component.AtworkToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The screen works only after a server call succeeds. The pin code is fetched first, then the code
 * is drawn, and only then can save or share succeed.
 */
class DiscussionQrcodeActivity : AtworkBaseActivity() {

    companion object {
        private const val DATA_DISCUSSION = "DATA_DISCUSSION"
        private const val DATA_FROM_CHAT_INFO_SHARE = "DATA_FROM_CHAT_INFO_SHARE"
        /**
         * Size passed to QrCodeUtils.createQRCode for the code's bitmap.
         */
        private const val QR_SIZE_PX = 600

        /**
         * @param share open the share sheet as soon as the code is ready
         */
        @JvmStatic
        fun getIntent(context: Context, discussion: Discussion, share: Boolean): Intent {
            val intent = Intent(context, DiscussionQrcodeActivity::class.java)
            intent.putExtra(DATA_DISCUSSION, discussion)
            intent.putExtra(DATA_FROM_CHAT_INFO_SHARE, share)
            return intent
        }

        /** The text the code holds: the invitation, with the names WorkplusQrCodeInfo reads. */
        fun qrContent(discussionId: String?, domainId: String?, pinCode: String?, inviterId: String?, name: String?): String {
            // Null inputs become "" so every key is always present. For example, with the name
            // null and the rest set, the text still carries "name":"" alongside discussion_id,
            // pin_code, domain_id and user_id.
            return JSONObject()
                .put("discussion_id", discussionId ?: "")
                .put("pin_code", pinCode ?: "")
                .put("domain_id", domainId ?: "")
                .put("user_id", inviterId ?: "")
                .put("name", name ?: "")
                .toString()
        }
    }

    private lateinit var binding: FragmentGroupQrcodeBinding
    /**
     * Null until the pin request and code generation both finish. Save or share before then
     * reports the save-failure toast.
     */
    private var qrBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentGroupQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        val discussion = intent.getParcelableExtra<Discussion>(DATA_DISCUSSION)
        if (null == discussion) {
            finish()
            return
        }
        binding.titleIntroFriends.titleBarCommonTitle.setText(R.string.qrcode)
        binding.titleIntroFriends.titleBarCommonBack.setOnClickListener { finish() }
        binding.tvGroupName.text = discussion.mName
        // The count is the size of the member list, 0 when the list is null.
        binding.tvGroupNum.text = getString(R.string.discussion_qrcode_member_count, discussion.mMemberList?.size ?: 0)
        binding.tvValidTime.visibility = View.GONE
        AvatarHelper.setDiscussionAvatarById(binding.ivDiscussionAvatar, discussion.mDiscussionId, true, true)
        binding.llSave.setOnClickListener { save() }
        binding.llShare.setOnClickListener { share() }

        val shareAtOnce = intent.getBooleanExtra(DATA_FROM_CHAT_INFO_SHARE, false)
        lifecycleScope.launch {
            // Each opening of the screen asks the server for a fresh invitation pin.
            val pinResult = withContext(Dispatchers.IO) { QrcodeSyncNetService.getInstance().createDiscussionInvitePin(this@DiscussionQrcodeActivity, discussion.mDiscussionId) }
            if (!pinResult.isRequestSuccess) {
                // When the server answered, its body status is reported; when the request never
                // got through, the HTTP status code is reported instead.
                ErrorHandleUtil.handleError(if (pinResult.isNetSuccess) pinResult.status else pinResult.httpStatusCode, pinResult.resultResponse?.message)
                return@launch
            }
            // The pin's id becomes the code's pin_code, and the login user is the inviter.
            val content = qrContent(discussion.mDiscussionId, discussion.mDomainId, (pinResult.resultResponse as DiscussionPinResp).result.id,
                LoginUserInfo.getInstance().getLoginUserId(this@DiscussionQrcodeActivity), discussion.mName)
            // Drawing the code is CPU work, so it runs on Default rather than the main thread.
            val bitmap = withContext(Dispatchers.Default) { QrCodeUtils.createQRCode(content, QR_SIZE_PX) }
            qrBitmap = bitmap
            binding.ivQrcode.setImageBitmap(bitmap)
            // The automatic share waits until qrBitmap is set, so it cannot hit the null case.
            if (shareAtOnce) share()
        }
    }

    /** Puts the code in the gallery; null when it could not be stored. */
    private fun insertIntoGallery(): Uri? {
        val bitmap = qrBitmap ?: return null
        @Suppress("DEPRECATION")
        val uri = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "qrcode_" + System.currentTimeMillis(), null)
        return uri?.let { Uri.parse(it) }
    }

    private fun save() {
        if (null == insertIntoGallery()) {
            AtworkToast.showResToast(R.string.discussion_qrcode_save_fail)
        } else {
            AtworkToast.showResToast(R.string.discussion_qrcode_saved)
        }
    }

    private fun share() {
        // Sharing stores the image first because ACTION_SEND needs a content Uri to stream.
        val uri = insertIntoGallery()
        if (null == uri) {
            AtworkToast.showResToast(R.string.discussion_qrcode_save_fail)
            return
        }
        val send = Intent(Intent.ACTION_SEND)
        send.type = "image/*"
        send.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the chosen app read the gallery Uri it is handed.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, getString(R.string.qrcode)))
    }
}
