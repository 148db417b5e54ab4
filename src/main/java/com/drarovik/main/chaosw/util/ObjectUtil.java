/*
 * Emptiness checks for common container types, and joining items into one string.
 */
package com.drarovik.main.chaosw.util;

import java.util.Collection;
import java.util.Map;

public class ObjectUtil {

    /**
     * True for null, an empty string, collection, map or array.
     */
    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null)
            return true;
        if (obj instanceof CharSequence)
            return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection)
            return ((Collection) obj).isEmpty();
        if (obj instanceof Map)
            return ((Map) obj).isEmpty();
        // Primitive arrays such as an empty int[] are not Object[], so they fall through and count
        // as non-empty, as does a whitespace-only string.
        if (obj instanceof Object[])
            return ((Object[]) obj).length == 0;
        return false;
    }

    public static String join(String separator, Collection<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            // The separator goes before every item but the first; an empty collection gives "".
            if (sb.length() > 0)
                sb.append(separator);
            sb.append(item);
        }
        return sb.toString();
    }
}
