/*
 * Stand-in for the skin-support library (not served by the registry): only the calls the app
 * makes. It keeps the added loader strategy and view inflaters, loads a skin by telling
 * SkinCompatResources which strategy to read colors and drawables from, and tells registered
 * observers when the skin changes.
 */
package skin.support;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;

public class SkinCompatManager {

    /**
     * Where a skin's resources come from. A null answer leaves the app's own resource in place.
     */
    public interface SkinLoaderStrategy {
        String loadSkinInBackground(Context context, String skinName);

        Integer getColor(Context context, String skinName, int resId);

        Drawable getDrawable(Context context, String skinName, int resId);

        int getType();
    }

    public interface SkinObserver {
        void updateSkin();
    }

    private static volatile SkinCompatManager sInstance;

    private final Application mApplication;

    private final List<SkinLoaderStrategy> mStrategies = new ArrayList<>();

    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();

    private final List<SkinObserver> mObservers = new ArrayList<>();

    private SkinCompatManager(Application application) {
        mApplication = application;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (null == sInstance) {
            synchronized (SkinCompatManager.class) {
                if (null == sInstance) {
                    sInstance = new SkinCompatManager(application);
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        mStrategies.add(strategy);
        return this;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    /**
     * Loads the skin of the strategy of the given type; the skin's resources are read through
     * SkinCompatResources from then on.
     */
    public void loadSkin(String skinName, int strategyType) {
        for (SkinLoaderStrategy strategy : mStrategies) {
            if (strategy.getType() == strategyType) {
                strategy.loadSkinInBackground(mApplication, skinName);
                SkinCompatResources.getInstance().setStrategy(strategy, skinName);
                notifyUpdateSkin();
                return;
            }
        }
    }

    public void addObserver(SkinObserver observer) {
        mObservers.add(observer);
    }

    public void notifyUpdateSkin() {
        for (SkinObserver observer : new ArrayList<>(mObservers)) {
            observer.updateSkin();
        }
    }
}
