/*
 * Stand-in for JustifiedTextView (com.codesgood.views, not served by a registry here): a TextView
 * whose lines are stretched to the full width between words, through the platform's inter-word
 * justification (API 26 and up; older platforms keep the text left-aligned).
 */
package com.codesgood.views;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifiedTextView extends AppCompatTextView {

    public JustifiedTextView(Context context) {
        this(context, null);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
