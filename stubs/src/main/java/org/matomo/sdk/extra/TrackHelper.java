/*
 * Stand-in for the Matomo Android SDK (not served by a registry): builds a screen view or an
 * event hit and hands it to a Tracker; a null tracker drops the hit.
 */
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class Screen {
        private final Map<String, String> mParams = new LinkedHashMap<>();

        Screen(String path) {
            mParams.put("url", path);
        }

        public Screen title(String title) {
            mParams.put("action_name", title);
            return this;
        }

        public void with(Tracker tracker) {
            if (null != tracker) {
                tracker.track(mParams);
            }
        }
    }

    public static class EventBuilder {
        private final Map<String, String> mParams = new LinkedHashMap<>();

        EventBuilder(String category, String action) {
            mParams.put("e_c", category);
            mParams.put("e_a", action);
        }

        public void with(Tracker tracker) {
            if (null != tracker) {
                tracker.track(mParams);
            }
        }
    }
}
