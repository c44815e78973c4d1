/*
 * Stand-in for the skin-support library's CardView inflater (see skin.support.SkinCompatManager):
 * the library makes skinnable copies of these views; here they inflate as the plain views, so it
 * creates none and leaves each tag to the next inflater.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;


public class SkinCardViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
