/*
 * Contract for ordering notification lists, either by a default order or by a supplied raw
 * Comparator, each returning a list.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.CNotification;

import java.util.Comparator;
import java.util.List;

public interface SortNotifications {

    List<CNotification> sort(List<CNotification> notifications);

    List<CNotification> sort(List<CNotification> notifications, Comparator comparator);

}
