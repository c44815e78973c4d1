/*
 * Caps what can be typed into an EditText. The char cap counts a full-width character (Chinese,
 * Japanese, emoji...) as two and any other as one; the string cap counts every character as one.
 * Input past the cap is refused, optionally with a toast (the given tip, else the default one).
 */
package com.selnotro.atwork.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.velbevan.workplus.ui.component.AtworkToast;
import com.selnotro.atwork.R;

/**
 * Installs input filters that cap an EditText's length, each setter replacing every filter the
 * view had before; the char cap measures text with charLength and trims oversized input to the
 * longest prefix that fits.
 */
public class EditTextUtil {

    public static void setEditTextMaxCharLengthInput(EditText editText, int size, boolean needToastTip, String toastTip) {
        editText.setFilters(new InputFilter[]{new CharLengthFilter(size, needToastTip, toastTip)});
    }

    public static void setEditTextMaxStringLengthInput(EditText editText, int size, boolean needToastTip) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // LengthFilter returns null when the input fits unchanged, so the toast shows only
                // when input is trimmed or refused.
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (null != result && needToastTip) {
                    AtworkToast.showResToast(R.string.input_over_max_length);
                }
                return result;
            }
        }});
    }

    public static void clearMaxInput(EditText editText) {
        editText.setFilters(new InputFilter[0]);
    }

    /**
     * Two for a character outside the Latin-1 range, one otherwise.
     */
    static int charLength(CharSequence text) {
        int length = 0;
        for (int i = 0; i < text.length(); ) {
            int codePoint = Character.codePointAt(text, i);
            // For example "a中" counts 1 + 2 = 3; an emoji stored as a surrogate pair is one code
            // point above 0xff and counts 2.
            length += codePoint > 0xff ? 2 : 1;
            i += Character.charCount(codePoint);
        }
        return length;
    }

    private static class CharLengthFilter implements InputFilter {

        private final int mMax;
        private final boolean mNeedToastTip;
        private final String mToastTip;

        CharLengthFilter(int max, boolean needToastTip, String toastTip) {
            mMax = max;
            mNeedToastTip = needToastTip;
            mToastTip = toastTip;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Width of the text that survives the edit: everything in dest before and after the
            // replaced range dstart..dend.
            int kept = charLength(dest.subSequence(0, dstart)) + charLength(dest.subSequence(dend, dest.length()));
            // Room can be negative when dest already exceeds the cap; the loop below then keeps
            // nothing.
            int room = mMax - kept;
            CharSequence input = source.subSequence(start, end);
            if (charLength(input) <= room) {
                // Null tells the framework to accept the source unchanged.
                return null;
            }
            if (mNeedToastTip) {
                if (TextUtils.isEmpty(mToastTip)) {
                    AtworkToast.showResToast(R.string.input_over_max_length);
                } else {
                    AtworkToast.showToast(mToastTip);
                }
            }
            // Keeps the longest prefix that fits, stepping by code point so a surrogate pair is
            // never split; with room 2 and input "ab中", a and b use 2 and 中 would need 4, so "ab"
            // is returned.
            int used = 0;
            int i = 0;
            while (i < input.length()) {
                int codePoint = Character.codePointAt(input, i);
                int width = codePoint > 0xff ? 2 : 1;
                if (used + width > room) {
                    break;
                }
                used += width;
                i += Character.charCount(codePoint);
            }
            return input.subSequence(0, i);
        }
    }
}
