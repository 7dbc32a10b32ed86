/*
 * Gives every screen fragment the same onCreateView: it inflates the subclass's layout without
 * attaching it to the container, then binds the subclass's annotated view fields.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every screen fragment: it inflates getLayoutId() and binds the subclass's views, so
 * they are set as soon as super.onCreateView returns.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout parameters here, because the fragment manager
        // attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
