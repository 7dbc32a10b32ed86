/*
 * Joins strings with a separator.
 */
package com.valteno.creatuaplicacion.global.util;

import java.util.List;

public class StringUtil {

    /**
     * Joins the items with the separator between them. An empty list gives "".
     */
    public static String join(String separator, List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The separator goes only between items, so ["a","b","c"] with ", " gives "a, b, c"; a
            // null item is appended as "null".
            if (i > 0) sb.append(separator);
            sb.append(items.get(i));
        }
        return sb.toString();
    }
}
