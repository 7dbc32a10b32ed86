/*
 * Fills the product-families fragment's spinner, go-to-top button and recycler view fields after
 * the parent binder has bound its own views, and clears them again on unbind. Every lookup is
 * required, so a layout without one of these ids fails during bind, and the error names the quoted
 * field.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class ProductFamiliesFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.ProductFamiliesFragment> extends com.valteno.creatuaplicacion.ui.fragment.RecyclerFragment$$ViewBinder<T> {

    /** {@inheritDoc} */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, com.valteno.creatuaplicacion.R.id.spn_families, "field 'spnFamilies'");
        target.spnFamilies = finder.castView(view, com.valteno.creatuaplicacion.R.id.spn_families, "field 'spnFamilies'");
        view = finder.findRequiredView(source, com.valteno.creatuaplicacion.R.id.product_families_btn_go_up, "field 'btnGoToTop' and method 'onClickGoToTop'");
        target.btnGoToTop = finder.castView(view, com.valteno.creatuaplicacion.R.id.product_families_btn_go_up, "field 'btnGoToTop'");
        // Taps reach onClickGoToTop through a debouncing listener, so a burst of quick taps
        // reaches the fragment once rather than once per tap.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                android.view.View p0
            ) {
                target.onClickGoToTop(p0);
            }
        });
        view = finder.findRequiredView(source, com.valteno.creatuaplicacion.R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, com.valteno.creatuaplicacion.R.id.recyclerView, "field 'recyclerView'");
    }

    /** {@inheritDoc} */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        // The parent binder clears its own fields first; clearing these fields lets the views be
        // released once the fragment's view is gone.
        target.spnFamilies = null;
        target.btnGoToTop = null;
        target.recyclerView = null;
    }

}
