/*
 * Tells which customer's build this is, by the domain id the BeeWorks settings give (and, for the
 * test or release variant, by their profile), for the few places where a customer's screens
 * differ.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks;

/**
 * Every check reads the current configuration on each call, so results follow any change to it
 * without caching.
 */
public class CustomerHelper {

    /**
     * Each constant is a prefix matched against the lower-cased domain id.
     */
    private static final String HCBM = "hcbm";
    private static final String RFCHINA = "rfchina";
    private static final String RUYUAN = "ruyuan";
    private static final String BMW = "bmw";

    private static String domainId() {
        BeeWorks.BeeWorksConfig config = BeeWorks.getInstance().config;
        // A missing config or domain id gives "", which starts with none of the prefixes, so every
        // customer check is then false.
        return config == null || config.domainId == null ? "" : config.domainId;
    }

    private static String profile() {
        BeeWorks.BeeWorksConfig config = BeeWorks.getInstance().config;
        return config == null || config.profile == null ? "" : config.profile;
    }

    private static boolean isCustomer(String customer) {
        // Only the domain id is lower-cased, so "RFChina-Prod" becomes "rfchina-prod" and matches
        // the rfchina prefix.
        return domainId().toLowerCase().startsWith(customer);
    }

    public static boolean isHcbm(Context context) {
        return isCustomer(HCBM);
    }

    public static boolean isHcbmTest(Context context) {
        // Matches "test" anywhere in the lower-cased profile, so "uat-Test" counts as a test
        // build.
        return isHcbm(context) && profile().toLowerCase().contains("test");
    }

    public static boolean isBMW(Context context) {
        // True for its own prefix and also for every domain that isHcbm accepts.
        return isCustomer(BMW) || isHcbm(context);
    }

    public static boolean isRfchina(Context context) {
        return isCustomer(RFCHINA);
    }

    public static boolean isRfChinaTest(Context context) {
        return isRfchina(context) && profile().toLowerCase().contains("test");
    }

    public static boolean isRfChinaRelease(Context context) {
        // Any profile without "test", an empty or missing one included, counts as release.
        return isRfchina(context) && !profile().toLowerCase().contains("test");
    }

    public static boolean isRuYuan(Context context) {
        return isCustomer(RUYUAN);
    }
}
