/*
 * Keys for reading the Matomo server URL and site id from domain settings.
 */
package com.w6s.analyticslib

const val ENV_MATOMO_API_URL = "ENV_MATOMO_API_URL"
const val ENV_MATOMO_SITE_ID = "ENV_MATOMO_SITE_ID"
