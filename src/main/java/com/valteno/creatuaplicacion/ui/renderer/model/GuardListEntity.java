/*
 * Wraps one Guard as a list row. Unlike most row types here, it keeps no Design link, so the
 * guard, which can be replaced, is its only state.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

public class GuardListEntity extends ListEntity {
    Guard guard;

    public Guard getGuard() {
        return guard;
    }

    public void setGuard(Guard guard) {
        this.guard = guard;
    }

    public GuardListEntity(Guard guard) {
        this.guard = guard;
    }
}
