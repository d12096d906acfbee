/*
 * Null-tolerant helpers for lists and arrays. repeatList de-duplicates a list in place: keyOf
 * gives each element an identity key, and a HashSet drops any element whose key it has already
 * seen.
 */
package com.lorretec.common.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 列表与数组工具
 */
public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    /** Integer列表转int数组（null元素记为0） */
    public static int[] toArray(List<Integer> list) {
        // A null list gives an empty array, never null, so callers can loop over the result
        // without a check.
        if (list == null) {
            return new int[0];
        }
        int[] arr = new int[list.size()];
        for (int i = 0; i < arr.length; i++) {
            Integer v = list.get(i);
            arr[i] = v == null ? 0 : v;
        }
        return arr;
    }

    /**
     * 就地去掉重复元素，保留第一次出现的位置。
     * 元素有公开的 userID 字段时按该字段判断重复（同一人员的不同对象），否则按 equals。
     */
    public static <T> void repeatList(List<T> list) {
        if (list == null || list.size() < 2) {
            return;
        }
        // The list must support Iterator.remove. Removing through the iterator keeps the walk
        // valid, so [a, b, a] becomes [a, b].
        Set<Object> seen = new HashSet<Object>();
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            T item = it.next();
            Object key = keyOf(item);
            if (!seen.add(key)) {
                it.remove();
            }
        }
    }

    private static Object keyOf(Object item) {
        if (item == null) {
            return "null";
        }
        try {
            Field f = item.getClass().getField("userID");
            // The key pairs the runtime class with the userID value. Two objects of one class with
            // equal userID collide, while objects of different classes never do.
            List<Object> key = new ArrayList<Object>(2);
            key.add(item.getClass());
            key.add(f.get(item));
            return key;
        } catch (Exception e) {
            // Elements without a public userID field, such as strings, are their own key, so
            // equals and hashCode decide duplicates.
            return item;
        }
    }
}
