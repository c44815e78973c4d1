/*
 * One app of an admin's app list, as the list result keeps it beside the parsed apps.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

class QueryAppItemResultByAdmin
