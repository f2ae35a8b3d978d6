package com.priverex.railway.app.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Single emptiness test used across the utilities: null, text that is blank after trim, an empty
 * Collection or Map, and a zero-length array of any component type count as empty; every other
 * object counts as non-empty.
 */
public class EmptyUtil {

    /**
     * null、空白字符串、空集合、空 Map、空数组为空
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return object.toString().trim().length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map) object).isEmpty();
        }
        // Array.getLength handles primitive arrays such as int[] as well as object arrays, which
        // an Object[] cast could not.
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }
}
