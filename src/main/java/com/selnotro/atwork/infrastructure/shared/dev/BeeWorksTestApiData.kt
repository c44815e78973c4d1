/*
 * The developer's saved API environments: each label keeps a whole BeeWorks JSON, one label is
 * current. All in one SharedPreferences file; the labels are kept in order as a JSON list.
 */
package com.selnotro.atwork.infrastructure.shared.dev

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

class BeeWorksTestApiData private constructor() {

    companion object {
        private const val SP_TEST_API = "SP_BEEWORKS_TEST_API"
        private const val KEY_LABELS = "KEY_LABELS"
        private const val KEY_CURRENT = "KEY_CURRENT"
        private const val KEY_DATA_PREFIX = "KEY_DATA_"

        private val INSTANCE = BeeWorksTestApiData()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    fun getTestApiKeyList(context: Context): ArrayList<String> =
        ArrayList(PreferencesUtils.getStringList(context, SP_TEST_API, KEY_LABELS))

    /**
     * Stores json under label, adding the label to the list if new.
     */
    fun setBeeWorksTestApiData(context: Context, label: String, json: String?) {
        PreferencesUtils.putString(context, SP_TEST_API, KEY_DATA_PREFIX + label, json)
        val labels = getTestApiKeyList(context)
        if (!labels.contains(label)) {
            labels.add(label)
            PreferencesUtils.putStringList(context, SP_TEST_API, KEY_LABELS, labels)
        }
    }

    fun getBeeWorksTestApiData(context: Context, label: String?): String =
        PreferencesUtils.getString(context, SP_TEST_API, KEY_DATA_PREFIX + label)

    fun removeBeeWorksTestApiData(context: Context, label: String) {
        PreferencesUtils.remove(context, SP_TEST_API, KEY_DATA_PREFIX + label)
        val labels = getTestApiKeyList(context)
        labels.remove(label)
        PreferencesUtils.putStringList(context, SP_TEST_API, KEY_LABELS, labels)
        if (label == getCurrentTestApiDataKeyShow(context)) {
            PreferencesUtils.remove(context, SP_TEST_API, KEY_CURRENT)
        }
    }

    fun clearBeeWorksTestApiData(context: Context) {
        context.getSharedPreferences(SP_TEST_API, Context.MODE_PRIVATE).edit().clear().apply()
    }

    fun setCurrentTestApiDataKey(context: Context, label: String) {
        PreferencesUtils.putString(context, SP_TEST_API, KEY_CURRENT, label)
    }

    /** "" when none is chosen. */
    fun getCurrentTestApiDataKeyShow(context: Context): String =
        PreferencesUtils.getString(context, SP_TEST_API, KEY_CURRENT)
}
