/*
 * Colors and links text that is already shown in a TextView, and applies a bold style. The
 * highlight methods read the view's current text and find the last case-insensitive match of each
 * key. Each match is wrapped in a ForegroundColorSpan using a skin color resolved from resId, and
 * the spannable is written back to the view. For an EditText, the cursor is then moved to the end.
 * highlightKey can also attach a click span that opens the first given URL in WebViewActivity.
 */
package com.selnotro.atwork.utils;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.infrastructure.model.WebViewControlAction;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.app.activity.WebViewActivity;
import com.selnotro.atwork.modules.richtext.component.moretextview.MyLinkClickSpan;

import java.util.List;

public class TextViewHelper {

    /**
     * Only the last match is styled. For example, content "Abc abc" with key "ABC" matches at
     * offset 4, so characters 4 to 7 are colored. Nothing happens when the key is empty, the text
     * is empty, or there is no match.
     */
    public static void highlightKey(final TextView textView, String key, int resId, final String ...url) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        int color = SkinThemeResource.getColor(textView.getContext(), resId);
        String content = textView.getText().toString();
        if (!StringUtils.isEmpty(content)) {
            int matchOffset = content.toLowerCase().lastIndexOf(key.toLowerCase());
            if (matchOffset != -1) {
                int endIndex = matchOffset + key.length();
                SpannableString style = new SpannableString(content);

                style.setSpan(new ForegroundColorSpan(color), matchOffset, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only url[0] is used; any further arguments are ignored. The movement method is
                // set so that the view passes taps on to the click span.
                if (null != url && url.length > 0) {

                    MyLinkClickSpan clickSpan = new MyLinkClickSpan(textView.getContext()) {
                        @Override
                        public void onSpanClick(View view) {

                            WebViewControlAction webViewControlAction = WebViewControlAction.newAction()
                                    .setUrl(url[0]);

                            final Intent intent = WebViewActivity.getIntent(textView.getContext(), webViewControlAction);
                            textView.getContext().startActivity(intent);
                        }
                    };

                    style.setSpan(clickSpan, matchOffset, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }

                textView.setText(style);

                //set cursor at end
                if(textView instanceof EditText){
                    ((EditText)textView).setSelection(textView.length());
                }

            }

        }
    }


    /**
     * Spans for all keys go onto one SpannableString, so each key's last match is colored and
     * overlapping matches keep both spans. Unlike highlightKey, the text is written back even when
     * no key matched.
     */
    public static void highlightKeys(TextView view, List<String> keys, int resId) {
        if (ListUtil.isEmpty(keys)) {
            return;
        }


        int color = SkinThemeResource.getColor(view.getContext(), resId);
        String content = view.getText().toString();
        SpannableString style = new SpannableString(content);

        for (String key : keys) {
            if (!StringUtils.isEmpty(content)) {
                int matchOffset = content.toLowerCase().lastIndexOf(key.toLowerCase());
                if (matchOffset != -1) {
                    int endIndex = matchOffset + key.length();

                    style.setSpan(new ForegroundColorSpan(color), matchOffset, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }

        view.setText(style);

        //set cursor at end
        if(view instanceof EditText){
            ((EditText)view).setSelection(view.length());
        }
    }

    /**
     * Fake bold is applied to the paint on every version. Below API 21 the current typeface is
     * made bold. From 21 on, the typeface is replaced with a bold sans-serif-thin one, which drops
     * any previous font family.
     */
    public static void mediumBold(TextView textView) {

        textView.getPaint().setFakeBoldText(true);
        if (21 > Build.VERSION.SDK_INT) {
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
        } else {
            Typeface typeface = Typeface.create("sans-serif-thin", Typeface.BOLD);
            textView.setTypeface(typeface);
        }
    }
}
