/*
 * Stand-in for the skin-support library's inflater hook (see skin.support.SkinCompatManager).
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
