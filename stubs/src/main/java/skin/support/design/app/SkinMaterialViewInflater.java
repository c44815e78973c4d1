/*
 * Stand-in for the skin-support library's Material components inflater (see skin.support.SkinCompatManager):
 * the library makes skinnable copies of these views; here they inflate as the plain views, so it
 * creates none and leaves each tag to the next inflater.
 */
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
