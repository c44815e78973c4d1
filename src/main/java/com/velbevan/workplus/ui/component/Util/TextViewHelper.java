/*
 * Restyles a TextView in place: highlightKey recolours the first match of a keyword and replaces
 * the text, while mediumBold makes text bold through both the paint and the typeface.
 */
package com.velbevan.workplus.ui.component.Util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

/**
 * textview相关功能类
 * */
public class TextViewHelper {


    /**
     * 高亮关键词
     * @param textView 高亮TexView
     * @param key 关键词
     * @param colorId 关键词高亮颜色
     * */
    public static void highlightKey(TextView textView, String key, int colorId) {
        // The colour is resolved through the application-wide context, not the view's own.
        Context context = BaseApplicationLike.baseContext;
        int unitColor = context.getResources().getColor(colorId);

        String fullString = textView.getText().toString();
        if (!StringUtils.isEmpty(fullString)) {
            // Only the first match is coloured: in "abab" with key "ab" the span covers indices 0
            // to 2 (end exclusive).
            int keyIndex = fullString.indexOf(key);
            if (keyIndex != -1) {
                int keyEndIndex = keyIndex + key.length();
                // Built from toString(), so any spans already on the text are dropped when it is
                // replaced.
                SpannableString spannableString = new SpannableString(fullString);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(unitColor);
                spannableString.setSpan(foregroundColorSpan, keyIndex, keyEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }

    public static void mediumBold(TextView textView) {
        //加粗
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
        // Below API 21 bold derives from the current typeface; from 21 on it becomes bold
        // sans-serif-thin, dropping the existing typeface.
        if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT) {
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.create("sans-serif-thin", Typeface.BOLD));
        }
    }



}
