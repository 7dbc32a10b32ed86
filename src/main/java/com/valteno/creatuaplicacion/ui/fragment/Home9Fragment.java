/*
 * Shows a home screen with only the central logo, using the same presenter setup as the
 * button-based home fragments. In onCreateView the fragment builds the presenter, registers itself
 * as view and navigator, starts it and requests data. Of the view callbacks, only showError and
 * loadAppCentralLogo act; the section and paint callbacks are empty because no section buttons are
 * bound here.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

public class Home9Fragment extends AbsHomeFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    /**
     * rootView anchors the error snackbar, and ivCentralLogo receives the logo image.
     */
    @Bind(R.id.recycler_root) View rootView;
    @Bind(R.id.iv_central_logo) ImageView ivCentralLogo;

    HomePresenter presenter;
    ShowError showError;
    UserRepository userRepository;


    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // rootView is read right after this call, so it must already be bound when the parent
        // returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        // View and navigator are registered before initialize and onDataRequested, because the
        // presenter can call back into this fragment during those calls.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onDataRequested();

        return v;
    }


    @Override protected int getLayoutId() {
        return R.layout.fragment_home_9;
    }


    //region View methods
    @Override public void stopRefreshing() {
        /* Nothing to do */
    }


    @Override public void showError(String error) {

        showError.showError(error);
    }

    @Override public void clearSections() {
        /* Nothing to do */
    }


    /**
     * Sections from the presenter are dropped, so this screen offers no path to
     * presenter.onRowClicked.
     */
    @Override public void addSection(Section section) {
        /* Nothing to do */
    }


    @Override public void addSectionUsingDesign(Section section, Design design) {
        /* Nothing to do */
    }


    /**
     * Picasso fetches the image in the background and sets it on the logo view once it has loaded.
     */
    @Override public void loadAppCentralLogo(String imageUrl) {
        Picasso.with(getContext()).load(imageUrl).into(ivCentralLogo);
    }

    @Override
    public void paintButtons(String colorActive, String colorText) {
        /* Nothing to do */
    }

    @Override
    public void paintButtonsJellyBean(String colorActive, String colorText) {
        /* Nothing to do */
    }

    @Override
    public void paintButtonsLegacy(String colorActive, String colorText) {
        /* Nothing to do */
    }
    //endregion
}
