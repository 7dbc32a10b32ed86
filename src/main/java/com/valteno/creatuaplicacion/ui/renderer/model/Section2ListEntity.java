/*
 * Pairs one Section with the weak Design link inherited from DesignListEntity. Both the section
 * and the design link can be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;

import java.lang.ref.WeakReference;

public class Section2ListEntity extends DesignListEntity {

    Section section;

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    /**
     * Passes null up, so getDesignWeakRef returns null until setDesignWeakRef supplies a
     * reference.
     */
    public Section2ListEntity(Section section) {
        super(null);
        this.section = section;
    }

    public Section2ListEntity(Section section, WeakReference<Design> designRef) {
        super(designRef);
        this.section = section;
    }
}
