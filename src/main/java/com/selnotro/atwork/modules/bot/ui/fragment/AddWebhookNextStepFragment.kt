/*
 * Second step of adding a custom webhook bot: it shows the bot's webhook address and lets the user
 * switch on keyword, IP allow-list and secret checks before confirming. The bot and the
 * SourceContext come from the fragment arguments. Three boolean flags record which checks are on;
 * the toggle listeners, the text watchers and the confirm handler all read them. Confirming copies
 * the edit fields into bot.securitySettings and sends the bot through BotManager.addBot. The reset
 * actions either ask BotManager for a new webhook or draw a fresh random secret locally.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.databinding.FragmentAddWebhookNextStepBinding
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotSecuritySettings
import com.selnotro.atwork.modules.bot.event.BotEventDispatcher
import com.selnotro.atwork.modules.bot.service.BotManager
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ctxApp
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class AddWebhookNextStepFragment : BackHandledFragment(R.layout.fragment_add_webhook_next_step) {

    private val binding: FragmentAddWebhookNextStepBinding by binding(FragmentAddWebhookNextStepBinding::bind)
    lateinit var progressDialog: ProgressDialogHelper
    /**
     * Read lazily from the arguments under the SourceContext class's toString() as key; the !!
     * throws on first access if the fragment was opened without it.
     */
    private val conversationContext: SourceContext by lazy {
        arguments?.getParcelable<SourceContext>(SourceContext::class.java.toString())!!
    }

    /**
     * Read lazily under the key "DATA_BOT". resetSecretVerify changes this same object in place
     * before it is sent to addBot.
     */
    private val bot: Bot by lazy {
        arguments?.getParcelable<Bot>("DATA_BOT")!!
    }

    /**
     * Each flag is flipped by both its icon and its label listener. resetSecretVerify reads all
     * three to decide what goes into the security settings.
     */
    var mCustomKeyWordSelected = false
    var mIpWhiteSelected = false
    var mSecretVerifySelected = false

    // characters used for the generated secret
    val CHAR_SET =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789?:;[]=<>-_/@^"
    /**
     * generateRandomString draws indices in 0 until this length, so every character of CHAR_SET
     * can be picked.
     */
    val CHAR_SET_LENGTH: Int = CHAR_SET.length


    /**
     * initData must run before registerListener, because it creates progressDialog, which the
     * flows started from those listeners use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initUI()
        registerListener()
    }

    /**
     * Sets the confirm button text and colour, highlights a phrase in each of the three option
     * labels, and creates the lateinit progressDialog.
     */
    fun initData() {
        binding.vTitleBarCommon.titleBarCommonRightText.text =
            resources.getString(R.string.confirm)
        binding.vTitleBarCommon.titleBarCommonRightText.setTextColor(resources.getColor(R.color.skin_color_3366ff))
        highLightText(
            binding.llSecondStep.tvCustomKeyWord,
            resources.getString(R.string.webhook_custom_key_word_tip),
            resources.getString(R.string.webhook_custom_key_word_highlight)
        )
        highLightText(
            binding.llSecondStep.tvIpWhite,
            resources.getString(R.string.webhook_ip_white_tip),
            resources.getString(R.string.webhook_ip_white_highlight)
        )
        highLightText(
            binding.llSecondStep.tvSecretKey,
            resources.getString(R.string.webhook_key_verification),
            resources.getString(R.string.webhook_key_verification_highlight)
        )
        progressDialog = ProgressDialogHelper(context)
    }

    private fun initUI() {
        binding.vTitleBarCommon.titleBarCommonTitle.setText(R.string.add_custom_webhook_bot)
        // The full address is the API base URL with bot.webhook appended; resetWebhookAddress
        // rebuilds it the same way.
        binding.llSecondStep.etWebhookAddress.setText(webhookSchemeHostAddress + bot.webhook)
    }

    fun registerListener() {
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener {
            finish()
        }

        // The confirm button either validates and submits the settings or, when no check is
        // selected, just closes the screen.
        binding.vTitleBarCommon.titleBarCommonRightText.setOnClickListener {
            resetSecretVerify()
        }

        // Icon and label share the same toggle, so tapping either one has the same effect.
        binding.llSecondStep.ivCustomWord.setOnClickListener {
            mCustomKeyWordSelected = !mCustomKeyWordSelected
            updateSelectBtnStatus(
                mCustomKeyWordSelected,
                binding.llSecondStep.ivCustomWord,
                binding.llSecondStep.llCustomKeyWord
            )
        }

        binding.llSecondStep.tvCustomKeyWord.setOnClickListener {
            mCustomKeyWordSelected = !mCustomKeyWordSelected
            updateSelectBtnStatus(
                mCustomKeyWordSelected,
                binding.llSecondStep.ivCustomWord,
                binding.llSecondStep.llCustomKeyWord
            )
        }

        binding.llSecondStep.ivIpWhite.setOnClickListener {
            mIpWhiteSelected = !mIpWhiteSelected
            updateSelectBtnStatus(
                mIpWhiteSelected,
                binding.llSecondStep.ivIpWhite,
                binding.llSecondStep.llIpWhite
            )
        }

        binding.llSecondStep.tvIpWhite.setOnClickListener {
            mIpWhiteSelected = !mIpWhiteSelected
            updateSelectBtnStatus(
                mIpWhiteSelected,
                binding.llSecondStep.ivIpWhite,
                binding.llSecondStep.llIpWhite
            )
        }

        // Turning the check on shows the secret field. generateSecretVerify fills it only when it
        // is empty, so switching off and on again keeps the earlier secret.
        binding.llSecondStep.ivSecretVetify.setOnClickListener {
            mSecretVerifySelected = !mSecretVerifySelected
            updateSelectBtnStatus(
                mSecretVerifySelected,
                binding.llSecondStep.ivSecretVetify,
                binding.llSecondStep.llSecretVerify
            )
            binding.llSecondStep.etSecretVerify.visibility =
                if (mSecretVerifySelected) View.VISIBLE else View.GONE

            generateSecretVerify()
        }

        binding.llSecondStep.tvSecretKey.setOnClickListener {
            mSecretVerifySelected = !mSecretVerifySelected
            updateSelectBtnStatus(
                mSecretVerifySelected,
                binding.llSecondStep.ivSecretVetify,
                binding.llSecondStep.llSecretVerify
            )
            binding.llSecondStep.etSecretVerify.visibility =
                if (mSecretVerifySelected) View.VISIBLE else View.GONE
            generateSecretVerify()
        }

        binding.llSecondStep.tvCopyWebhookAddress.setOnClickListener {
            // The trimmed address is what lands on the clipboard.
            copy(binding.llSecondStep.etWebhookAddress.getText().trim().toString())
        }

        binding.llSecondStep.tvCopyWebhookKeyVerify.setOnClickListener {
            copy(binding.llSecondStep.etSecretVerify.getText().trim().toString())
        }

        binding.llSecondStep.tvResetWebhookAddress.setOnClickListener {
            // Asks for confirmation first; only the bright button goes on to request a new webhook
            // from the server.
            AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.SIMPLE)
                .setContent(R.string.webhook_reset_tip)
                .setClickBrightColorListener {
                    it?.dismiss()
                    resetWebhookAddress()
                }
                .show()
        }

        binding.llSecondStep.tvResetWebhookKeyVerify.setOnClickListener {
            AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.SIMPLE)
                .setContent(R.string.webhook_reset_secret_tip)
                .setClickBrightColorListener {
                    it?.dismiss()
                    // The new secret exists only in the field; it reaches the bot only when
                    // confirm submits with the secret check on.
                    binding.llSecondStep.etSecretVerify.setText(generateRandomString())
                }
                .show()
        }

        binding.llSecondStep.etKeyWordDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Counts non-empty lines only: "a\n\nb" splits into ["a", "", "b"], giving 2, so blank
            // lines do not count toward the limit of 10. Clearing the text entirely skips this
            // block, leaving the tip as it was.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.isNotEmpty()) {
                        // at most 10 non-empty lines are allowed
                        val split = it.split("\n")
                        val size = split.filter { item -> item.isNotEmpty() }.size
                        binding.llSecondStep.tvErrorKeyWordTip.visibility =
                            if (size > 10) View.VISIBLE else View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.llSecondStep.etIpWhiteDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var valueIp = true
                s?.let {
                    if (it.isNotEmpty()) {
                        val split = it.split("\n")
                        val size = split.filter { item -> item.isNotEmpty() }.size
                        binding.llSecondStep.tvErrorIpTip.visibility =
                            if (size > 10) View.VISIBLE else View.GONE
                        split.forEach { item ->
                            valueIp = valueIp && isIpAddress(item)
                        }
                    }
                }

                if (valueIp) {
                    binding.llSecondStep.tvErrorUrlTip.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * onStart and onEach sit upstream of flowOn(Dispatchers.Main), so they update views on the
     * main thread. launchIn(lifecycleScope) ties the request to the fragment's lifecycle. Errors
     * are only printed; onCompletion dismisses the dialog in both cases.
     */
    private fun resetWebhookAddress() {
        BotManager.resetWebhook(requireContext(), bot.id, conversationContext)
            .onStart { progressDialog.show() }
            .onEach {
                binding.llSecondStep.etWebhookAddress.setText(webhookSchemeHostAddress + it.webhook)

                AtworkToast.showToast(ctxApp.resources.getString(R.string.reset_successfully))
            }
            .flowOn(Dispatchers.Main)
            .onCompletion { progressDialog.dismiss() }
            .catch { it.printStackTrace() }
            .launchIn(lifecycleScope)
    }

    private fun resetSecretVerify() {
        if (!mCustomKeyWordSelected && !mIpWhiteSelected && !mSecretVerifySelected) {
            // With no check selected, addBot is never called; the confirm event is dispatched and
            // the screen closes.
            BotEventDispatcher.dispatchWebhookAddConfirmEvent(ctxApp)
            finish()
            return
        }
        // The lists are cleared so that a confirm retried after a failed validation does not keep
        // entries from the earlier attempt.
        if (bot.securitySettings == null) bot.securitySettings = BotSecuritySettings()
        bot.securitySettings!!.keyWords.clear()
        bot.securitySettings!!.allowIps.clear()

        if (mSecretVerifySelected) {
            bot.securitySettings!!.secret = binding.llSecondStep.etSecretVerify.text.toString()
        } else {
            // With the secret check off, the secret is sent as an empty string.
            bot.securitySettings!!.secret = ""
        }

        // valueGo gathers every validation failure, so all error tips are shown in one pass before
        // returning.
        var valueGo = true
        if (mCustomKeyWordSelected) {
            val strKeyWords = binding.llSecondStep.etKeyWordDesc.text.trim().toString()
            if (strKeyWords.isEmpty()) {
                bot.securitySettings!!.keyWords = arrayListOf()
            } else {
                // The whole text was trimmed first, so leading and trailing blank lines are gone.
                // Only non-empty lines are stored: "a\n\nb" stores ["a", "b"].
                val split = strKeyWords.split("\n")
                val size = split.filter { it.isNotEmpty() }.size
                if (size > 10) {
                    binding.llSecondStep.tvErrorKeyWordTip.visibility = View.VISIBLE
                    valueGo = false
                }
                split.forEach {

                    if (it.isNotEmpty()) {
                        bot.securitySettings!!.keyWords.add(it)
                    }
                }
            }

        } else {
            bot.securitySettings!!.keyWords = arrayListOf()
        }
        if (mIpWhiteSelected) {
            val strIpWhites = binding.llSecondStep.etIpWhiteDesc.text.trim().toString()
            if (strIpWhites.isEmpty()) {
                bot.securitySettings!!.allowIps = arrayListOf()
            } else {
                val split = strIpWhites.split("\n")
                val size = split.filter { it.isNotEmpty() }.size
                if (size > 10) {
                    binding.llSecondStep.tvErrorIpTip.visibility = View.VISIBLE
                    valueGo = false
                }
                split.forEach {
                    if (it.isNotEmpty()) {
                        bot.securitySettings!!.allowIps.add(it)
                    }
                    // Empty pieces are skipped; any other piece that fails the regex blocks
                    // submission.
                    if (it.isNotEmpty() && !isIpAddress(it)) {
                        binding.llSecondStep.tvErrorUrlTip.visibility = View.VISIBLE
                        valueGo = false
                    }
                }
            }
        } else {
            bot.securitySettings!!.allowIps = arrayListOf()
        }
        // On failure no request is made, but the lists already filled stay on the bot until the
        // next confirm clears them.
        if (!valueGo) {
            return
        }
        // Only a successful emission dispatches the confirm event and closes the screen; failures
        // are printed and leave the user on this step.
        BotManager.addBot(requireContext(), bot, conversationContext)
            .onStart { progressDialog.show() }
            .onEach {
                BotEventDispatcher.dispatchWebhookAddConfirmEvent(ctxApp)
                finish()
            }
            .flowOn(Dispatchers.Main)
            .onCompletion { progressDialog.dismiss() }
            .catch { it.printStackTrace() }
            .launchIn(lifecycleScope)
    }

    /**
     * Shows the option's content when it is selected and hides it otherwise, and swaps the icon to
     * match.
     */
    private fun updateSelectBtnStatus(status: Boolean, iv: ImageView, contentLayout: View) {
        contentLayout.visibility = if (status) View.VISIBLE else View.GONE
        if (status) {
            iv.setImageResource(R.mipmap.icon_agreement_selected)
        } else {
            iv.setImageResource(R.mipmap.icon_agreement_unselected)
        }
    }

    /**
     * Colours only the first occurrence. For "abc key" and "key", the span covers 4 to 7.
     * specificText must occur in fullText; otherwise indexOf gives -1 and setSpan rejects a
     * negative start.
     */
    private fun highLightText(textView: TextView, fullText: String, specificText: String) {
        val spannableString = SpannableString(fullText)
        val startIndex = fullText.indexOf(specificText)
        val endIndex = startIndex + specificText.length

        val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.skin_primary_text))
        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    /**
     * The system clipboard service is taken from the application context. The label is fixed; the
     * toast then confirms the copy.
     */
    fun copy(content: String) {
        val cm = ctxApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        val mClipData = ClipData.newPlainText("newPlainTextLabel", content)
        cm!!.setPrimaryClip(mClipData)
        AtworkToast.showToast(context?.getString(R.string.copied))
    }

    /**
     * A field containing only whitespace also counts as empty and gets replaced.
     */
    private fun generateSecretVerify() {
        if (binding.llSecondStep.etSecretVerify.text.trim().toString().isEmpty()) {
            binding.llSecondStep.etSecretVerify.setText(generateRandomString())
        }
    }

    /**
     * Builds 24 characters, each drawn from CHAR_SET through a new SecureRandom instance on every
     * call.
     */
    private fun generateRandomString(): String {
        val random = SecureRandom()
        val length = 24
        val sb = StringBuilder(length)

        for (i in 0 until length) {
            val index = random.nextInt(CHAR_SET_LENGTH)
            sb.append(CHAR_SET[index])
        }

        return sb.toString()
    }

    private fun isIpAddress(input: String): Boolean {
        return isValidIP(input)
    }

    fun isValidIP(input: String): Boolean {
        val pattern = "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$".toRegex()
        return pattern.matches(input)
    }

    /**
     * A getter, so the base URL is read from UrlConstantManager on every access.
     */
    val webhookSchemeHostAddress: String get() = UrlConstantManager.getInstance().w6sApiWithoutVersionUrl

}
