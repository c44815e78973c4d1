/*
 * Collection helpers.
 */
package com.selnotro.atwork.infrastructure.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtil {

    public static boolean isEmpty(Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null check.
        return null == collection || collection.isEmpty();
    }

    public static <T> List<T> makeSingleList(T item) {
        // The result is a mutable ArrayList, so callers may add to it; a null item is kept as one
        // element.
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }
}
