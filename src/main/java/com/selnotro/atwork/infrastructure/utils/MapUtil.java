/*
 * Map helpers.
 */
package com.selnotro.atwork.infrastructure.utils;

import java.util.Map;

public class MapUtil {

    public static boolean isEmpty(Map<?, ?> map) {
        // A null map reads as empty, as ListUtil.isEmpty does for collections.
        return null == map || map.isEmpty();
    }
}
