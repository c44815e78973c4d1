/*
 * Two small list helpers: a test that treats null like an empty collection, and a one-item
 * ArrayList that callers can still add to or remove from.
 */
package com.selnotro.db.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> List<T> makeSingleList(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }
}
