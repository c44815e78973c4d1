/*
 * Stand-in for the photo-edit library's text layer (cn.jarlen.photoedit, not served): the view the
 * image-edit layout places over the picture for the words typed on it. Only the layout inflates it.
 */
package cn.jarlen.photoedit.operate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MultiInputTextView extends FrameLayout {

    public MultiInputTextView(Context context) {
        super(context);
    }

    public MultiInputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
