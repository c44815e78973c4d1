/*
 * Stand-in for the Matomo Android SDK (not served by a registry): builds a Tracker for a tracking
 * endpoint URL and a site id.
 */
package org.matomo.sdk;

public class TrackerBuilder {

    private final String mApiUrl;

    private final int mSiteId;

    private TrackerBuilder(String apiUrl, int siteId) {
        mApiUrl = apiUrl;
        mSiteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(mApiUrl, mSiteId);
    }
}
