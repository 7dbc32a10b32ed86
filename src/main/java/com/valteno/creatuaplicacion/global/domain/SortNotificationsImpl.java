/*
 * Returns sorted copies of notification lists, newest first by default, and never reorders the
 * caller's list.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.usecase.update.SortNotifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortNotificationsImpl implements SortNotifications {
    @Override
    public List<CNotification> sort(List<CNotification> list) {
        // The input is copied before sorting, so the caller's list keeps its order and may even be
        // unmodifiable.
        List<CNotification> cn = new ArrayList<>(list);
        Collections.sort(cn, new CNotificationComparator());
        return cn;
    }

    @Override
    public List<CNotification> sort(List<CNotification> list, Comparator cmp) {
        List<CNotification> cn = new ArrayList<>(list);
        Collections.sort(cn, cmp);
        return cn;
    }

    public static class CNotificationComparator implements Comparator<CNotification>{

        @Override
        public int compare(CNotification lhs, CNotification rhs) {
            // Sorts by date, descending, with nulls last: for dates 5 and 9, Long(9).compareTo(5)
            // is greater than 0, so 9 sorts first; a null lhs gives 1 and a null rhs gives -1.
            return lhs == null && rhs == null ? 0 : rhs == null ? -1 : lhs == null ? 1 : new Long(rhs.getDate()).compareTo(lhs.getDate());
        }
    }
}
