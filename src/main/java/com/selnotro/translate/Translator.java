/*
 * Holds one process-wide translation backend chosen by setSdk and forwards translate calls to it,
 * turning the target language into the code each backend expects. setSdk must run before either
 * translate overload, since mTranslatorImpl stays null until a matching SDK type is given. The
 * Context overload derives the target from the app's language setting, while the other takes an
 * explicit TranslateLanguage and uses its Microsoft, Aliyun or default name.
 */
package com.selnotro.translate;

import android.content.Context;

import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdkType;
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil;
import com.selnotro.translate.aibecon.AiBeconTranslate;
import com.selnotro.translate.aliyun.AliyunTranslate;
import com.selnotro.translate.google.GoogleTranslate;
import com.selnotro.translate.microsoft.MicrosoftTranslate;
import com.selnotro.translate.youdao.TranslateLanguageType;
import com.selnotro.translate.youdao.YoudaoTranslate;

public class Translator {
    private static Translator sInstance;
    private TranslateStrategy mTranslatorImpl;

    private Translator() {
    }

    public static Translator getInstance() {
        if (sInstance == null) {
            sInstance = new Translator();
        }
        return sInstance;
    }

    public TranslateStrategy getTranslator() {
        return mTranslatorImpl;
    }

    /**
     * A type matching none of the five branches leaves the previously set backend in place, so a
     * call with an unknown type does not clear it.
     */
    public void setSdk(TextTranslateSdkType textTranslateSdkType) {
        if (TextTranslateSdkType.YOUDAO == textTranslateSdkType) {
            mTranslatorImpl = new YoudaoTranslate();
        } else if (TextTranslateSdkType.GOOGLE == textTranslateSdkType) {
            mTranslatorImpl = new GoogleTranslate();
        } else if (TextTranslateSdkType.MICROSOFT == textTranslateSdkType) {
            mTranslatorImpl = new MicrosoftTranslate();
        }
        if (TextTranslateSdkType.ALIYUN == textTranslateSdkType) {
            mTranslatorImpl = new AliyunTranslate();
        }
        if (TextTranslateSdkType.AIBECON == textTranslateSdkType) {
            mTranslatorImpl = new AiBeconTranslate();
        }
    }

    public void translate(Context context, String src, OnResultListener listener) {
        // The secret code is always null on this path, and the target comes from the app's
        // language support value.
        getTranslator().translate(src, null, getTargetLanguageValueByLocalSupport(context), listener);
    }

    public void translate(String src, String secretCode, TranslateLanguageType.TranslateLanguage language, OnResultListener listener) {

        // The language name is the default; Microsoft and Aliyun backends get their own codes
        // instead, for example Aliyun receives getAliValue().
        String translateLanguageValue = language.getName();
        if (mTranslatorImpl instanceof MicrosoftTranslate){
            translateLanguageValue = language.getMsValue();
        }
        if (mTranslatorImpl instanceof AliyunTranslate){
            translateLanguageValue = language.getAliValue();
        }

        getTranslator().translate(src, secretCode, translateLanguageValue, listener);
    }

    // language support: 0 simplified Chinese, 1 traditional Chinese, 2 English
    private String getTargetLanguageValueByLocalSupport(Context context) {
        String targetLanguageValue = null;

        // Value 2 returns "en" at once. Values 0 and 1 start from a generic Chinese code and then
        // switch to the backend's form, so simplified Chinese becomes "zh-Hans" for Microsoft and
        // "zh" for Aliyun. Any other value falls back to "en".
        int languageSupport = LanguageUtil.getLanguageSupport(context);
        if (2 == languageSupport) {
            targetLanguageValue = "en";
            return targetLanguageValue;
        } else if (0 == languageSupport) {
            targetLanguageValue = "zh-CN";
            if (mTranslatorImpl instanceof MicrosoftTranslate){
                targetLanguageValue = "zh-Hans";
            }
            if (mTranslatorImpl instanceof AliyunTranslate){
                targetLanguageValue = "zh";
            }
        } else if (1 == languageSupport) {
            targetLanguageValue = "zh-TW";
            if (mTranslatorImpl instanceof MicrosoftTranslate){
                targetLanguageValue = "zh-Hant";
            }

            if (mTranslatorImpl instanceof AliyunTranslate){
                targetLanguageValue = "zh-tw";
            }
        } else {
            targetLanguageValue = "en";
        }
        return targetLanguageValue;
    }
}
