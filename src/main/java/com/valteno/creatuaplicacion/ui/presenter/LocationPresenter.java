package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.AbsGeocoder;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.google.android.gms.maps.model.LatLng;

public class LocationPresenter
        extends
        Presenter<LocationPresenter.MVPView, LocationPresenter.Navigator> {

    /*
        This is the class responsible to handle location screen logic.
    */

    Context context;

    UserRepository userRepository;
    AbsGeocoder geocoder;

    /**
     * This marker color is used whenever the design has no header color, including before
     * getDesign has delivered one.
     */
    private static final String DEFAULT_COLOR = "#0453d4";

    Company company = new Company();
    /**
     * Replaced by the result of getDesign. The marker in onMapReady uses whichever design is
     * current at that moment.
     */
    Design design = new Design();

    // Maps params!
    LatLng mapCenter;

    public LocationPresenter(Context context,
                             UserRepository userRepository,
                             AbsGeocoder geocoder) {
        this.context = context;
        this.userRepository = userRepository;
        this.geocoder = geocoder;
    }

    /**
     * The map is requested before the design, so loading the map does not wait for getDesign.
     */
    @Override
    public void initialize() {
        // Start MapView since user is in location screen now
        view.loadGoogleMap();
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                design = obj;
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onMapReady(int sdkVersion, int screenHeight) {
        // Set default center coordinates (geocoding and getting company coordinates
        // will make it possible to move camera to a better position rather than this one)
        LatLng defaultCoordinates = new LatLng(CT.DEFAULT_LAT, CT.DEFAULT_LON);
        // Move camera to mapCenter if it is set, otherwise to the default center
        if (mapCenter == null || mapCenter.latitude == 0 || mapCenter.longitude == 0) {
            // A latitude or longitude of exactly 0 counts as unset, so a center on the equator or
            // the prime meridian also falls back to the default. Zoom 14 is used for every camera
            // move in this class.
            view.moveCamera(defaultCoordinates.latitude, defaultCoordinates.longitude, CT.DEFAULT_ZOOM);
        } else {
            view.moveCamera(mapCenter.latitude, mapCenter.longitude, CT.DEFAULT_ZOOM);
        }
        // Different location layout for sdk < lollipop
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            // Resize mapview so informational layout will appear visible over map view.
            // Map view takes 75% of the screen height.
            float percentage = 0.75f;
            // The cast truncates: a 1001 px screen gives 750.75, so the map gets 750 px.
            view.resizeMapView((int) (screenHeight * percentage));
        }
        view.configureGoogleMapSettings();
        // Get company data (needed to display marker and also its info when user clicks on it)
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company obj) {
                // company and obj are the same object from here on. Geocoded coordinates written
                // below are therefore also what onInfoLayoutClicked reads later.
                company = obj;
                if (company.hasAddress()) {
                    view.showCompanyInfo(obj.getName(), obj.getAddress());
                } else {
                    view.showAddressNotAvailable();
                }
                if (obj.hasTwoDifferentSchedules()) {
                    // Two sets of schedule
                    view.showCompanySchedules(obj.getTimetableFirstDay(),
                            obj.getTimetableLastDay());
                } else if (obj.hasSchedules()){
                    // One single set of schedule
                    view.showCompanySchedule(obj.getTimetableFirstDay());
                } else {
                    // Don't show anything - not a single schedule is being displayed
                    view.showNoSchedulesAvailable();
                }
                // Get coordinates of company and move map to its location
                if (obj.hasValidCoordinates()) {
                    view.moveCamera(obj.getLatitude(), obj.getLongitude(), CT.DEFAULT_ZOOM);
                } else if (!obj.hasValidCoordinates() && obj.hasAddress()){
                    // Geocode the address
                    CustomAddress address = geocoder.getLocationFromAddress(obj.getCompleteAddress());
                    // If geocoding finds nothing, the camera stays where it was and the
                    // coordinates are left unchanged.
                    if (address != null) {
                        obj.setLatitude(address.getLatitude());
                        obj.setLongitude(address.getLongitude());
                        view.moveCamera(obj.getLatitude(), obj.getLongitude(), CT.DEFAULT_ZOOM);
                    }

                }
                // Draw marker
                if (design.hasHeaderColor()) {
                    // The marker uses the coordinates as they stand after the steps above,
                    // including any geocoded ones.
                    view.drawMarkerOnMap(obj.getLatitude(),
                            obj.getLongitude(), obj.getName(),
                            obj.getAddress(), design.getHeaderColor());
                } else {
                    view.drawMarkerOnMap(obj.getLatitude(),
                            obj.getLongitude(), obj.getName(),
                            obj.getAddress(), DEFAULT_COLOR);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    /**
     * A SecurityException from map setup is accepted and ignored here.
     */
    public void onSecurityExceptionConfiguringMaps(SecurityException e) {
        // Nothing is done here
    }

    /**
     * Navigation starts only when the company has valid coordinates. A click before the company
     * loads is checked against the initial empty Company.
     */
    public void onInfoLayoutClicked() {
        if (company != null && company.hasValidCoordinates()) {
            navigator.launchNavigationIntent(company.getLatitude(), company.getLongitude());
        }
    }

    public interface MVPView extends AbsMVPView {

        void loadGoogleMap();

        void configureGoogleMapSettings();

        void moveCamera(double latitude, double longitude, float zoom);

        void resizeMapView(int newMapsHeight);

        void resizeBottomLayout(int newInfoLayoutHeight);

        void showCompanyInfo(String name, String address);

        void showCompanySchedule(Schedule schedule);

        void showCompanySchedules(Schedule firstSchedule, Schedule secondSchedule);

        void showNoSchedulesAvailable();

        void showAddressNotAvailable();

        void showError(String message);

        void drawMarkerOnMap(double latitude, double longitude, String name,
                             String address, String headerColor);

    }

    public interface Navigator extends AbsNavigator {

        void launchNavigationIntent(double latitude, double longitude);

    }
}
