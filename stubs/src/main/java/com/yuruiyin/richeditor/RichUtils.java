/*
 * Stand-in for the rich-editor fork's RichUtils (com.yuruiyin.richeditor, not served by a
 * registry): turns a style button of a RichEditText on or off; a selection takes or loses the style
 * at once, and text typed next follows the button.
 */
package com.yuruiyin.richeditor;

import android.text.Editable;
import android.text.Spannable;
import android.text.style.CharacterStyle;

import com.yuruiyin.richeditor.model.StyleBtnVm;

public class RichUtils {
    private final RichEditText editText;

    RichUtils(RichEditText editText) {
        this.editText = editText;
    }

    public void toggleStyleFromClickBtn(String type) {
        StyleBtnVm vm = editText.getStyleBtnVmList().get(type);
        if (null == vm) {
            return;
        }
        vm.setLight(!vm.isLight());
        showIcon(vm);
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        Editable editable = editText.getEditableText();
        if (start >= 0 && start < end) {
            for (CharacterStyle span : editable.getSpans(start, end, CharacterStyle.class)) {
                if (type.equals(RichEditText.typeOf(span))) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    editable.removeSpan(span);
                    // the parts of the span outside the selection keep the style
                    if (spanStart < start) {
                        editable.setSpan(RichEditText.newSpan(type), spanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (spanEnd > end) {
                        editable.setSpan(RichEditText.newSpan(type), end, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            if (vm.isLight()) {
                editable.setSpan(RichEditText.newSpan(type), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (null != editText.getListener()) {
            editText.getListener().richTypeChangeSingle(vm);
        }
    }

    void showIcon(StyleBtnVm vm) {
        if (null != vm.getIvIcon() && vm.getIconNormalResId() != 0) {
            vm.getIvIcon().setImageResource(vm.isLight() ? vm.getIconLightResId() : vm.getIconNormalResId());
        }
    }
}
