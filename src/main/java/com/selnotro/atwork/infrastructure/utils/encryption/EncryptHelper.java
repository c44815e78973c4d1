/*
 * The app's own encryption key (for its encrypted databases and files): made at random on first
 * use and kept in the app's private preferences, so it stays the same for the installation.
 */
package com.selnotro.atwork.infrastructure.utils.encryption;

import android.content.Context;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

import java.security.SecureRandom;

public class EncryptHelper {

    private static final String KEY_WORKPLUS_ENCRYPTED_KEY = "KEY_WORKPLUS_ENCRYPTED_KEY";

    private static String sKey;

    /**
     * 32 hex digits.
     */
    public static synchronized String getWorkplusEncryptedKey() {
        if (sKey != null) {
            return sKey;
        }
        Context context = BaseApplicationLike.baseContext;
        String key = PreferencesUtils.getString(context, CommonShareInfo.SP_COMMON, KEY_WORKPLUS_ENCRYPTED_KEY);
        if (StringUtils.isEmpty(key)) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            key = builder.toString();
            PreferencesUtils.putString(context, CommonShareInfo.SP_COMMON, KEY_WORKPLUS_ENCRYPTED_KEY, key);
        }
        sKey = key;
        return key;
    }
}
