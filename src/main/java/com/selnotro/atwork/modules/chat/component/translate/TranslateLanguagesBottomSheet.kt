/*
 * A bottom sheet offering a fixed list of translation languages. It marks the current choice,
 * reports the tapped language's short name to the listener, and then dismisses. For some
 * settingType values the current choice comes from a per-session stored language name mapped to a
 * short code; for others it is the caller's defaultLang. initView fills the list, flags the
 * selection and only then builds the adapter, so the adapter sees the flags.
 */
package com.selnotro.atwork.modules.chat.component.translate

import android.os.Bundle
import android.view.View
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.DialogVoiceTranslateLanguageSheetBottomBinding
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.adapter.TranslateLanguageRecyclerAdapter
import com.selnotro.translate.youdao.TranslateLanguageType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.w6s.ctxApp

class TranslateLanguagesBottomSheet(val session: Session?, val settingType:String, private var defaultLang: String = "", val listener: OnLanguageSelectListener?) : BottomSheetDialogFragment(R.layout.dialog_voice_translate_language_sheet_bottom){
    /**
     * The framework needs this to recreate the sheet after a rotation or a process restore; such
     * a sheet has no session, setting type or listener, so no row is flagged and a tap only
     * closes it.
     */
    constructor() : this(null, "", "", null)

    private val languageList = arrayListOf<TranslateLanguageType>()
    /**
     * Short language code such as "en"; it stays null for an unrecognised settingType, so no row
     * is flagged.
     */
    private var languageSelected: String? = null
    val binding by binding(DialogVoiceTranslateLanguageSheetBottomBinding::bind)
    private var translateLanguageRecyclerAdapter: TranslateLanguageRecyclerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        registerListener()
    }


    private fun initView() {
        binding.tvTitle.text = ctxApp.getString(R.string.voice_select_translate_voice_language)
        when(settingType) {
            SettingTypeVoiceToTextTranslate -> {
                languageSelected = TranslateLanguageType.TranslateLanguage.getTranslateLanguageShortName(LoginUserInfo.getInstance().getSessionVoiceToTextTranslationName(context, session?.identifier))
            }
            SettingTypeVoiceTranslateVoice -> {
                languageSelected = TranslateLanguageType.TranslateLanguage.getTranslateLanguageShortName(LoginUserInfo.getInstance().getSessionVoiceToVoiceTranslationName(context, session?.identifier))

            }
            SettingTypeTextTranslate -> {
                languageSelected = TranslateLanguageType.TranslateLanguage.getTranslateLanguageShortName(LoginUserInfo.getInstance().getSessionTextTranslationName(context, session?.identifier))
            }
            SettingTypeTextMsgTranslate -> {
                languageSelected = defaultLang

            }
            SettingTypeVoiceMsgTranslate -> {
                languageSelected = defaultLang

            }
            SettingTypeMsgVoiceTranslateVoice -> {
                languageSelected = defaultLang

            }
            // Reads the same stored voice-to-text setting as SettingTypeVoiceToTextTranslate.
            SettingTypeVoiceTranslate -> {
                languageSelected = TranslateLanguageType.TranslateLanguage.getTranslateLanguageShortName(LoginUserInfo.getInstance().getSessionVoiceToTextTranslationName(context, session?.identifier))
            }
            SettingTypeInputTranslate -> {
                languageSelected = defaultLang
            }
        }
        initTranslateLanguageList()
        setLanguageSelected()
        translateLanguageRecyclerAdapter = TranslateLanguageRecyclerAdapter(requireContext()!!, languageList!!)
        // A tap records the choice, notifies the listener with the short name and closes the
        // sheet.
        translateLanguageRecyclerAdapter!!.setOnClickEventListener { languageSelected ->
            this@TranslateLanguagesBottomSheet.languageSelected= languageSelected
            listener?.onLanguageSelected(languageSelected)
            dismiss()
        }
        binding.rwLanguageSetting.setAdapter(translateLanguageRecyclerAdapter)
    }

    /**
     * Entries are appended in display order; the third argument is the short code matched by
     * setLanguageSelected.
     */
    private fun initTranslateLanguageList(){
        var languageType = TranslateLanguageType("简体中文", "简体中文","zh",false)
        languageList!!.add(languageType)

        languageType = TranslateLanguageType("English", "English","en",false)
        languageList!!.add(languageType)
        languageType = TranslateLanguageType("Deutsch", "Deutsch","de",false)
        languageList!!.add(languageType)
    }
    private fun setLanguageSelected() {
        //默认选择
        for (i in languageList!!.indices) {
            // The match ignores case, so a selection of "EN" flags the "en" row; every other row
            // is explicitly cleared.
            if (languageSelected.equals(languageList!![i].shortName, ignoreCase = true)) {
                languageList!![i].setIsSelected(true)
            } else {
                languageList!![i].setIsSelected(false)
            }
        }
    }

    private fun registerListener(){
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Receives the chosen short code, for example "de".
     */
    interface OnLanguageSelectListener {
        fun onLanguageSelected(shortName: String)
    }
}
