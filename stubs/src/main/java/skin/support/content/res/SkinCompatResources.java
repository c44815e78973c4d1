/*
 * Stand-in for the skin-support library's resource lookup (see skin.support.SkinCompatManager):
 * a color or drawable comes from the loaded skin strategy when it has one for the resource, else
 * from the app's own resources.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

/**
 * One shared instance holds the strategy and skin name that setStrategy stores, and the static
 * getters read both from it. A skin color found for getColorStateList becomes a list with that one
 * color for every state.
 */
public class SkinCompatResources {

    private static final SkinCompatResources sInstance = new SkinCompatResources();

    private SkinCompatManager.SkinLoaderStrategy mStrategy;

    private String mSkinName = "";

    public static SkinCompatResources getInstance() {
        return sInstance;
    }

    public void setStrategy(SkinCompatManager.SkinLoaderStrategy strategy, String skinName) {
        mStrategy = strategy;
        mSkinName = skinName;
    }

    public SkinCompatManager.SkinLoaderStrategy getStrategy() {
        return mStrategy;
    }

    public static int getColor(Context context, int resId) {
        SkinCompatManager.SkinLoaderStrategy strategy = sInstance.mStrategy;
        if (null != strategy) {
            Integer color = strategy.getColor(context, sInstance.mSkinName, resId);
            if (null != color) {
                return color;
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        SkinCompatManager.SkinLoaderStrategy strategy = sInstance.mStrategy;
        if (null != strategy) {
            Integer color = strategy.getColor(context, sInstance.mSkinName, resId);
            if (null != color) {
                return ColorStateList.valueOf(color);
            }
        }
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        SkinCompatManager.SkinLoaderStrategy strategy = sInstance.mStrategy;
        if (null != strategy) {
            Drawable drawable = strategy.getDrawable(context, sInstance.mSkinName, resId);
            if (null != drawable) {
                return drawable;
            }
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
