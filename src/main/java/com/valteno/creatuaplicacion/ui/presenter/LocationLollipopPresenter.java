/*
 * Fetches the company for a map screen and drives its address box. initialize attaches the map
 * fragment and asks the repository for the company; on success it stores it, hands it to the view
 * and shows the box. Later marker callbacks from the view toggle or hide the box. Navigation taps
 * send coordinates to the navigator, taken either from the stored company or from the tapped
 * marker. The view and navigator must be set before initialize, since the callbacks use both.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.google.android.gms.maps.model.Marker;

/**
 * Location screen from Lollipop on: a map fragment draws the company's marker, and an address box
 * with the company's name, address and a navigate button slides in and out when the marker is
 * tapped.
 */
public class LocationLollipopPresenter
        extends Presenter<LocationLollipopPresenter.MVPView, LocationLollipopPresenter.Navigator> {

    /**
     * Used only in initialize, for the single company lookup.
     */
    UserRepository userRepository;

    /**
     * Empty until getCompany answers, so a navigate tap before then does nothing.
     */
    Company company = new Company();

    public LocationLollipopPresenter(Context context, UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * The address box is shown as soon as the company is known, so navigating does not depend on
     * the map being able to draw its marker.
     */
    @Override public void initialize() {
        view.attachMapFragment();
        userRepository.getCompany(new GetCompany.Listener() {
            @Override public void onSuccess(Company obj) {
                // Replacing the empty placeholder here is what lets onNavigateClicked find real
                // coordinates from now on.
                company = obj;
                view.notifyCompanyInfo(obj);
                view.showAddressBox();
            }

            @Override public void onError(Exception exception) {
                // The screen has no error widget; the box stays hidden.
            }

            // Without a connection, company stays the empty placeholder, so onNavigateClicked
            // keeps doing nothing until a later initialize succeeds.
            @Override public void onNoInternetAvailable() {
            }
        });
    }

    @Override public void resume() {
    }

    @Override public void pause() {
    }

    @Override public void destroy() {
    }

    /**
     * Coordinates may have been geocoded by the map fragment on the same Company object.
     */
    public void onNavigateClicked() {
        if (company.hasValidCoordinates()) {
            navigator.launchNavigationIntent(company.getLatitude(), company.getLongitude());
        }
    }

    /**
     * A marker tap toggles the address box.
     */
    public void onMarkerClicked(boolean infoOpen) {
        // The view reports whether the info is currently open; true hides the box and false shows
        // it, so each tap flips whatever state the view reports.
        if (infoOpen) {
            view.hideAddressBox();
        } else {
            view.showAddressBox();
        }
    }

    public void onMarkerClosed() {
        view.hideAddressBox();
    }

    /**
     * Uses the marker's own position and skips the hasValidCoordinates check, so it can navigate
     * even while company is still the empty placeholder.
     */
    public void onMarkerInfoWindowClicked(Marker marker) {
        navigator.launchNavigationIntent(marker.getPosition().latitude, marker.getPosition().longitude);
    }

    /**
     * Title and address come from the view and go straight back into the box; the stored company
     * is not read here.
     */
    public void onCompanyInfoReceived(String title, String address) {
        view.fillAddressBox(title, address);
    }

    /**
     * attachMapFragment is called once per initialize, and notifyCompanyInfo once per successful
     * company lookup.
     */
    public interface MVPView extends AbsMVPView {
        void attachMapFragment();

        void showAddressBox();

        void hideAddressBox();

        void fillAddressBox(String title, String address);

        void notifyCompanyInfo(Company company);
    }

    /**
     * Receives plain degrees, either from the stored company or from a tapped marker.
     */
    public interface Navigator extends AbsNavigator {
        void launchNavigationIntent(double latitude, double longitude);
    }
}
