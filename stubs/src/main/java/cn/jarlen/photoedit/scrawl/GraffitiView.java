/*
 * Stand-in for the photo-edit library's drawing layer (cn.jarlen.photoedit, not served): the view
 * the image-edit layout places over the picture to draw on. Only the layout inflates it.
 */
package cn.jarlen.photoedit.scrawl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GraffitiView extends View {

    public GraffitiView(Context context) {
        super(context);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
