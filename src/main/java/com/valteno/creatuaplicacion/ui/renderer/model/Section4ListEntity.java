/*
 * Pairs one Section with the weak Design link inherited from DesignListEntity. Both can be
 * replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Section;

import java.lang.ref.WeakReference;

public class Section4ListEntity extends DesignListEntity {

    Section section;

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    /**
     * Passes null up, so getDesignWeakRef returns null until setDesignWeakRef is called.
     */
    public Section4ListEntity(Section section) {
        super(null);
        this.section = section;
    }

    public Section4ListEntity(Section section, WeakReference designRef) {
        super(designRef);
        this.section = section;
    }
}
