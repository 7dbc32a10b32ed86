/*
 * Fills the properties fragment's empty-case text, empty-case image and recycler view fields after
 * the parent binder has run, and nulls them on unbind. Every view is required, so a layout missing
 * one of these ids fails during bind, and the error names the field.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class PropertiesFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.PropertiesFragment> extends com.valteno.creatuaplicacion.ui.fragment.RecyclerFragment$$ViewBinder<T> {

    /** {@inheritDoc} */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, com.valteno.creatuaplicacion.R.id.properties_tv_empty_case, "field 'tvEmptyCase'");
        target.tvEmptyCase = finder.castView(view, com.valteno.creatuaplicacion.R.id.properties_tv_empty_case, "field 'tvEmptyCase'");
        view = finder.findRequiredView(source, com.valteno.creatuaplicacion.R.id.properties_iv_empty_case, "field 'ivEmptyCase'");
        target.ivEmptyCase = finder.castView(view, com.valteno.creatuaplicacion.R.id.properties_iv_empty_case, "field 'ivEmptyCase'");
        view = finder.findRequiredView(source, com.valteno.creatuaplicacion.R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, com.valteno.creatuaplicacion.R.id.recyclerView, "field 'recyclerView'");
    }

    /** {@inheritDoc} */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields lets the fragment drop its view references once it is unbound.
        target.tvEmptyCase = null;
        target.ivEmptyCase = null;
        target.recyclerView = null;
    }

}
