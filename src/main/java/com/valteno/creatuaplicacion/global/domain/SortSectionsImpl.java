/*
 * Orders sections by their order value, ascending, and returns a new list so the caller's list is
 * left as it was.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.usecase.SortSections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortSectionsImpl implements SortSections {
    @Override
    public List<Section> sort(List<Section> sections) {
        // Sorts a copy by order, lowest first; equal orders keep their relative position.
        List<Section> sorted = new ArrayList<>(sections);
        // Collections.sort is a stable sort, which is why sections with equal orders keep their
        // input sequence.
        Collections.sort(sorted, new Comparator<Section>() {
            @Override
            public int compare(Section lhs, Section rhs) {
                // Comparing with < and == gives -1, 0 or 1 without any subtraction, so no overflow
                // can occur whatever the range of order values.
                return lhs.getOrder() < rhs.getOrder() ? -1 : lhs.getOrder() == rhs.getOrder() ? 0 : 1;
            }
        });
        return sorted;
    }
}
